package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.common.utils.errorMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.infoMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.showWarningMessageMainContext
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.ui.interfaces.Counters
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.Sentry
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class DownloadSincronizeViewModel @Inject constructor(
    private val getDownloadSincronizeUseCase: DownloadSincronizeUseCase,
    private val getClientListOrderUseCase: ClientListOrderUseCase
) : ViewModel() {

    private val _apiStateLocation = MutableStateFlow<ApiState>(ApiState.Empty)
    private val progressLocation = MutableLiveData<Int>()
    private val totalCountProgressBarLocation = MutableLiveData(0)
    private val countOfCountLocation = MutableLiveData("0/0")
    private var connectionLost = false

    suspend fun saveLocationClient(context: Context) {
        val counts = Counters(0, 0)
        try {
            _apiStateLocation.value = ApiState.Loading
            val listCustomerUpdateLocationDomain = getClientListOrderUseCase.getCustomerUpdateLocation()
            // With nothing pending, the step counts as successful without calling the server.
            if (listCustomerUpdateLocationDomain.isNullOrEmpty()) {
                _apiStateLocation.value = ApiState.Success
                countOfCountLocation.postValue("0 / 0")
                return
            }
            counts.totalCount = listCustomerUpdateLocationDomain.size
            when (val save = getDownloadSincronizeUseCase.saveCustomerUpdateLocation(listCustomerUpdateLocationDomain)) {
                is Either.Success -> {
                    totalCountProgressBarLocation.postValue(save.value.totalSave)
                    // Local rows are deleted only when the server reports success and confirms at
                    // least as many saves as were sent; otherwise every row stays queued for the
                    // next send.
                    if (save.value.success && save.value.totalSave >= listCustomerUpdateLocationDomain.size) {
                        counts.totalRegister += listCustomerUpdateLocationDomain.size
                        // Borramos las ubicaciones ya enviadas.
                        val sentIds = listCustomerUpdateLocationDomain.map { it.id }
                        // Only the ids read and sent are deleted, so locations stored after the
                        // read are kept.
                        getClientListOrderUseCase.deleteCustomerUpdateLocation(sentIds)
                        AuditSend.stepOk(
                            "Ubicaciones", sentIds.size
                        )
                    } else {
                        // Server devolvió success=false o totalSave incompleto.
                        val errMsg = save.value.message.orNotConfirmed()
                        AuditSend.stepFailed(
                            step = "Ubicaciones",
                            reason = errMsg,
                            pendingCount = listCustomerUpdateLocationDomain.size,
                            serverRejected = true
                        )
                        infoMessageShowMainContext(errMsg, context, "Envio de Localizaciones:")
                    }
                }
                is Either.Fail -> {
                    // The cast assumes Fail always carries an ApiException; any other type throws
                    // here and is handled by the catch below.
                    val e = save.value as AppException.ApiException
                    AuditSend.stepFailed(
                        step = "Ubicaciones",
                        reason = e.message,
                        pendingCount = listCustomerUpdateLocationDomain.size
                    )
                    // Codes -1 and -2 mark the connection as lost and return early, skipping the
                    // final tally; other API errors fall through to it.
                    if (e.code == -1 || e.code == -2) {
                        connectionLost = true
                        showWarningMessageMainContext(e.message, context, true)
                        ErrorLocationClient(counts)
                        return
                    } else {
                        errorMessageShowMainContext(e.message, context)
                        ErrorLocationClient(counts)
                    }
                }
            }
            // An empty batch never reaches here, so totalCount > 0 holds; any unconfirmed batch
            // leaves totalRegister short and ends as an error.
            if (counts.totalCount == counts.totalRegister && counts.totalCount > 0) {
                _apiStateLocation.value = ApiState.Success
                progressLocation.postValue(counts.totalRegister)
                // Example: 5 locations sent and confirmed show "5 / 5".
                countOfCountLocation.postValue("${counts.totalCount} / ${counts.totalRegister}")
            } else {
                ErrorLocationClient(counts)
            }
        } catch (e: Exception) {
            // Only the message is forwarded to Sentry; the original exception is not attached as
            // the cause.
            Sentry.captureException(RuntimeException("Error al actualizar ubicaciones de clientes: ${e.message}"))
            // Reportar a Audit.
            Audit.caught("el envío de ubicaciones", e)
            errorMessageShowMainContext(e.message.toString(), context)
            ErrorLocationClient(counts)
        }
    }

}
