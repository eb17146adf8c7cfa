package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.SaveResult
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.AuditSend
import com.example.app_delivery_mvvm.common.utils.errorMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.infoMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.showWarningMessageMainContext
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DocLiquidationDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.LiquidationDomain
import com.example.app_delivery_mvvm.ui.interfaces.Counters
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.Sentry
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class DownloadSincronizeViewModel @Inject constructor(
    private val getDownloadSincronizeUseCase: DownloadSincronizeUseCase,
    private val getClientDocumentDetailUseCase: ClientDocumentDetialUseCase,
    private val getLiquidationUseCase: GetLiquidationUseCase
): ViewModel() {

        /**
         * Once a -1 or -2 failure sets this, every later batch is skipped. Nothing here clears it
         * again.
         */
        private var connectionLost = false

    private val _apiStateVisit = MutableStateFlow<ApiState>(ApiState.Idle)
        val apiStateVisit = _apiStateVisit
        private val progressVisit = MutableLiveData<Int>()
        private val totalCountProgressBarVisit = MutableLiveData<Int>()
        private val countOfCountVisit = MutableLiveData<String>()
        /**
         * Gathers the documents of each liquidation and finds the client of each invoice. It then
         * sends that client's unsent visits in batches of ten and reports success only when every
         * batch is confirmed.
         */
        suspend fun SaveVisit(context: Context, liquidations: List<LiquidationDomain>, message: suspend (String) -> Unit){
            val count = Counters(0,0)
            try {
            _apiStateVisit.value = ApiState.Loading
                val clientCodes = mutableListOf<String>()
                val docLiquidation = mutableListOf<DocLiquidationDomain>()
               liquidations.forEach { liquidation ->
                   val docliquidation = getLiquidationUseCase.getFilterDocLiquidationDB(liquidation.id, liquidation.ciaCodigo)
            // A null result counts as a liquidation with no documents.
            docLiquidation.addAll(docliquidation ?: emptyList())
        }   
            docLiquidation.forEach{doc ->
                val facturas = getLiquidationUseCase.getInvoice(doc.codigoDocumento)
                // Invoices or clients that cannot be found are skipped without any message.
                if(facturas!= null){
                    val unicvisita = getClientDocumentDetailUseCase.getUniClientByInvoice(facturas.movCliesupl, facturas.ciaCodigo)
                    unicvisita?.let {clientCodes.add(it.clieCodigo)}
                }
            }
            // A client reached through several invoices is queried only once.
            val distinctCodigoInterno = clientCodes.distinct()
            // Only visits not yet sent are kept. A null result is treated like an empty list.
            val listaEnviarVisita = getDownloadSincronizeUseCase.getVisitByClientList(distinctCodigoInterno)?.filter { !it.enviada }
            // Having nothing to send counts as success and shows "0 / 0".
            if (listaEnviarVisita.isNullOrEmpty()){
                 _apiStateVisit.value = ApiState.Success
                countOfCountVisit.postValue("0 / 0")
                return
            }
            count.totalCount = listaEnviarVisita.size
            totalCountProgressBarVisit.postValue(listaEnviarVisita.size)
            // For example, 23 visits are sent as batches of 10, 10 and 3. The early return skips
            // only the current batch, but the flag stays set, so all later batches are skipped
            // too.
            listaEnviarVisita.chunked(10).forEach { visits ->
                if (connectionLost) return@forEach
                val result = getDownloadSincronizeUseCase.SaveVisit(visits)
                when (result) {
                    is Either.Success -> {
                        val saveResult: SaveResult = result.value
                        // A batch counts only when the server reports success and saved at least
                        // as many visits as were sent.
                        if (saveResult.success && saveResult.totalSave >= visits.size) {
                            totalCountProgressBarVisit.postValue(saveResult.totalSave)
                            count.totalRegister = count.totalRegister + visits.size
                            val ids = mutableListOf<Int>()
                            visits.forEach{ visit ->  ids.add(visit.id)}
                            // Visits are marked sent only after confirmation, so any unconfirmed
                            // ones still pass the filter on the next call.
                            getDownloadSincronizeUseCase.updateVisitByIds(true, ids)
                            AuditSend.stepOk("Visitas", visits.size)
                        } else {
                            AuditSend.stepFailed("Visitas", saveResult.message.orNotConfirmed(), visits.size, isWarning = true)
                            infoMessageShowMainContext(
                                saveResult.message.orNotConfirmed(),
                                context,
                                "Envio de Visitas:"
                            )
                        }
                    }

                    is Either.Fail -> {
                        // Any other exception type makes this cast throw, which the catch below
                        // handles.
                        val exception = (result.value as AppException.ApiException)
                        AuditSend.stepFailed("Visitas", exception.message, visits.size)
                        when (exception.code) {
                            // lost connection: the remaining batches are skipped
                            -1, -2 -> {
                                connectionLost = true
                                showWarningMessageMainContext(exception.message.toString(), context, true)
                            }
                            else -> {
                                errorMessageShowMainContext(exception.message.toString(), context)
                                ErrorVisit(count)
                            }
                        }
                    }
                }
            }
                // Any failed or skipped batch leaves totalRegister short. If the second of three
                // batches fails, 13 does not equal 23.
                if (count.totalCount == count.totalRegister){
                    _apiStateVisit.value = ApiState.Success
                    progressVisit.postValue(count.totalRegister)
                    countOfCountVisit.postValue("${count.totalCount} / ${count.totalCount}")
                }else {
                    ErrorVisit(count)
                }
            }
            catch (e: Exception) {
                Sentry.captureException(
                    RuntimeException("Error al actualizar visitas: ${e.message}")
                )
                Audit.caught("el envío de visitas", e)
                ErrorVisit(count)
            }
        }

}
