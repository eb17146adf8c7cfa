package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.toSummary
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.audit.AuditSend
import com.example.app_delivery_mvvm.common.utils.errorMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.infoMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.showWarningMessageMainContext
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.ui.interfaces.Counters

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class DownloadSincronizeViewModel @Inject constructor(
    private val getDownloadSincronizeUseCase: DownloadSincronizeUseCase
) : ViewModel() {

    // ---- RESULTADO DE OPERACIONES ----
    private val _apiStateReturn = MutableStateFlow<ApiState?>(null)
    val apiStateReturn: StateFlow<ApiState?> get() = _apiStateReturn

    // ---- Progreso de envío de DEVOLUCIONES ----
    val progressBarReturn = MutableLiveData<Int>()
    val totalCountProgressBarReturn = MutableLiveData<Int>()
    val countOfCountReturn = MutableLiveData<String>()

    // ---- Conteo de solicitados y respondidos del envío ----
    private val saveRequestAndResult = SaveCountByItems()

    // Tras perder la conexión, los lotes pendientes se saltan.
    private var connectionLost = false

    /**
     * Envía las DEVOLUCIONES por lotes. Devuelve true si el envío terminó sin fallos.
     */
    suspend fun SaveReturns(context: Context, idsLiquidation: List<Int>): Boolean {
        var success = false
        var failed = false
        _apiStateReturn.value = ApiState.Loading
        val counters = Counters(0, 0)

        val returns = getDownloadSincronizeUseCase.getAllReturn(false, idsLiquidation)
        // With nothing to send, 0 requested and 0 answered are recorded and true is returned.
        if (returns.isNullOrEmpty()) {
            success = true
            saveRequestAndResult.getItemReturn().setRequestItem(counters.totalCount)
            saveRequestAndResult.getItemReturn().setResponceItem(counters.totalRegister)
            return success && !failed
        }
        counters.totalCount += returns.size
        totalCountProgressBarReturn.postValue(returns.size)

        val summary = returns.map { it.toSummary() }
        // Returns are sent in batches of 10, so 23 returns go out as 10, 10 and 3.
        val batches = summary.chunked(10)

        batches.forEach { batch ->
            // Sin conexión: se saltan los lotes restantes.
            if (connectionLost) return@forEach

            when (val result = getDownloadSincronizeUseCase.SaveAllReturns(batch)) {
                is Either.Fail -> {
                    val error = result.value as AppException.ApiException
                    AuditSend.batchFailed("DEVOLUCION", batch, error.message) { it.uniqueId }
                    // Any Fail makes the final result false, even if later batches succeed.
                    failed = true
                    when (error.code) {
                        -1, -2 -> {
                            connectionLost = true
                            showWarningMessageMainContext(
                                error.message.toString(),
                                context, true
                            )
                        }
                        else -> {
                            errorMessageShowMainContext(
                                error.message.toString(),
                                context
                            )
                            ErrorReturns(counters)
                            success = false
                        }
                    }
                }

                is Either.Success -> {
                    val data = result.value
                    if (data.success) {
                        // This replaces the progress maximum posted before the loop with the
                        // latest batch's totalSave.
                        totalCountProgressBarReturn.postValue(data.totalSave)
                        // El API es la fuente de verdad de qué ítems persistió.
                        val returnsSaveApi = data.dataList.orEmpty()
                        val returnsNewRegister = returnsSaveApi.map { it.uniqueId }.toSet()
                        // Only the items the response confirms are counted and marked as sent.
                        // Unconfirmed items keep their unsent flag.
                        val returnsLocal = confirmedOf(batch, data.totalSave, returnsNewRegister) { it.uniqueId }
                        counters.totalRegister += returnsLocal.size
                        // Se marcan como enviados solo los ítems confirmados por el backend.
                        returnsLocal.forEach {
                            getDownloadSincronizeUseCase.updateReturn(it.uniqueId, it.idLiquidacion, true)
                        }
                        AuditSend.batchAnswered("DEVOLUCION", batch, returnsLocal) { it.uniqueId }
                        success = true
                    } else {
                        AuditSend.batchRejected("DEVOLUCION", batch, data.message) { it.uniqueId }
                        // El API rechazó el lote: se muestra la causa.
                        infoMessageShowMainContext(
                            data.message.orNotConfirmed(), context, "Envio de Devoluciones:"
                        )
                        // A rejected batch adds nothing to totalRegister. The count check then
                        // fails and ErrorReturns runs, but the result stays true unless a Fail
                        // also happened.
                        success = true
                    }
                }
            }
        }

        // Success needs every return to be confirmed. For example, 23 sent and 20 confirmed takes
        // the error branch.
        return if (counters.totalCount == counters.totalRegister && counters.totalCount > 0) {
            _apiStateReturn.value = ApiState.Success
            progressBarReturn.postValue(counters.totalRegister)
            // Both sides show totalCount because this branch requires it to equal totalRegister.
            countOfCountReturn.postValue("${counters.totalCount} / ${counters.totalCount}")
            saveRequestAndResult.getItemReturn().setRequestItem(counters.totalCount)
            saveRequestAndResult.getItemReturn().setResponceItem(counters.totalRegister)
            success && !failed
        } else {
            ErrorReturns(counters)
            saveRequestAndResult.getItemReturn().setRequestItem(counters.totalCount)
            saveRequestAndResult.getItemReturn().setResponceItem(counters.totalRegister)
            success && !failed
        }
    }
}
