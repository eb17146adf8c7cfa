package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.toSummary
import com.example.app_delivery_mvvm.Data.model.liquidationModel.SaveResult
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.AuditSend
import com.example.app_delivery_mvvm.common.utils.errorMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.infoMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.showWarningMessageMainContext
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.LiquidationDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.toDomain
import com.example.app_delivery_mvvm.ui.interfaces.Counters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class DownloadSincronizeViewModel @Inject constructor(
    private val getDownloadSincronizeUseCase: DownloadSincronizeUseCase,
    private val saveRequestAndResult: SaveCountByItems) : ViewModel() {


    /**
     * Set on a connection-type failure; while true, every remaining liquidation in the loop is
     * skipped.
     */
    private var connectionLost = false
    private val stateScreenSuccess: MutableLiveData<Boolean> =
        MutableLiveData()


    private val _apiStateLiq = MutableStateFlow<ApiState>(ApiState.Loading)
    private val progressBarLiq: MutableLiveData<Int> = MutableLiveData()
    private val totalCountProgressBarLiq: MutableLiveData<Int> = MutableLiveData()
    private val countOfCountLiq: MutableLiveData<String> = MutableLiveData()
    private val listLiquidationSave: MutableList<LiquidationDomain> = mutableListOf()
    private val closedLiquidations: MutableSet<Int> = mutableSetOf()


    /**
     * Sends the given liquidations one by one and closes each one locally after the server
     * confirms it. Request and response counts are recorded in saveRequestAndResult.
     */
    suspend fun SaveLiquidation(context: Context,idsLiquidation: List<Int>, message: suspend (String) -> Unit) {
        val counters = Counters(0, 0)
        try {
            _apiStateLiq.value = ApiState.Loading
            val liquidationsToSave = getDownloadSincronizeUseCase.getAllToDayLiquidation(false,idsLiquidation).orEmpty()
            listLiquidationSave.addAll(liquidationsToSave.map { it.liquidationEntity.toDomain() })
            val summaries = liquidationsToSave.map { it.toSummary() }

            if (summaries.isEmpty()) {
                ErrorLiq(counters)
                AuditSend.stepFailed(
                    canal = "Liquidación",
                    razon = "No se encontró ninguna liquidación por enviar",
                    idLiquidacion = idsLiquidation.firstOrNull()
                )
                errorMessageShowMainContext(context.getString(R.string.noLiquidationFound), context)
                return
            }

            counters.totalCount += summaries.size
            totalCountProgressBarLiq.postValue(summaries.size)

            // When this check fails, nothing has been sent yet, so totalRegister is recorded as 0.
            if (!VerifyCountsSave()) {
                ErrorLiq(counters)
                AuditSend.stepFailed(
                    canal = "Liquidación",
                    razon = "No se cerró la liquidación porque quedaron cobros, devoluciones o entregas sin confirmar",
                    idLiquidacion = idsLiquidation.firstOrNull()
                )
                saveRequestAndResult.itemVisit.requestItem = counters.totalCount
                saveRequestAndResult.itemVisit.responceItem = counters.totalRegister
                return
            }

            // Each liquidation is sent in its own request, so a failure or a pending check only
            // affects that one liquidation.
            summaries.chunked(1).forEach { chunk ->

                // Once the connection is lost, the remaining chunks are skipped
                if (!connectionLost) {
                    // A liquidation with unconfirmed vouchers, returns or deliveries is never
                    // sent, and so it is never counted in totalRegister.
                    val pending = getPendingByLiquidation(chunk.map { it.id }).firstOrNull()
                    if (pending != null && pending.total > 0) {
                        val mensaje = "No se cerró: quedaron ${pending.vouchers} cobros, " +
                                "${pending.returns} devoluciones y ${pending.deliveries} entregas sin confirmar"
                        AuditSend.stepFailed(
                            canal = "Liquidación",
                            razon = mensaje,
                            idLiquidacion = pending.idLiquidacion
                        )
                        infoMessageShowMainContext(
                            "Liquidación ${pending.idLiquidacion}: $mensaje",
                            context,
                            "Envio de Rutas:"
                        )
                        // return@forEach only skips to the next liquidation; the method keeps
                        // going and the final count check catches the shortfall.
                        return@forEach
                    }
                } else {
                    return@forEach
                }

                when (val responseSave = getDownloadSincronizeUseCase.SaveLiquidation(chunk)) {
                    is Either.Fail -> {
                        // A Fail holding any other AppException type throws ClassCastException
                        // here, which lands in the catch block below.
                        val error = responseSave.value as AppException.ApiException
                        AuditSend.stepFailed(
                            canal = "Liquidación",
                            razon = error.message,
                            idLiquidacion = chunk.firstOrNull()?.id
                        )
                        // Codes -1 and -2 set connectionLost, so every later liquidation is
                        // skipped without calling the server. ErrorLiq is not called here; the
                        // final count check does that.
                        if (error.code == -1 || error.code == -2) {
                            connectionLost = true
                            showWarningMessageMainContext(error.message.toString(), context, true)
                        } else {
                            errorMessageShowMainContext(error.message.toString(), context)
                            ErrorLiq(counters)
                        }                    }

                    is Either.Success -> {
                        val responseSaveData = responseSave.value as SaveResult
                        // A save counts only if the server reports success and saved at least as
                        // many records as were sent. Otherwise the liquidation stays open and is
                        // reported as pending.
                        if (responseSaveData.success && responseSaveData.totalSave >= chunk.size) {
                            chunk.forEach { summary ->
                                getDownloadSincronizeUseCase.UpdateStateByLiquidation(summary.id, "4", true)
                                getDownloadSincronizeUseCase.updateVisitByIds(true, summary.visits.map { it.id })
                                closedLiquidations.add(summary.id)
                                Audit.log(
                                    tag = "LIQUIDACION",
                                    event = "LIQUIDACION_ENVIADA",
                                    details = "Liquidación ${summary.id} enviada y cerrada",
                                    idEntidad = summary.id
                                )
                            }
                            // totalRegister grows only after a confirmed save, after the local
                            // state and visits are updated.
                            counters.totalRegister += chunk.size
                            totalCountProgressBarLiq.postValue(responseSaveData.totalSave)
                            message("Envio de datos Exitoso!")
                            stateScreenSuccess.postValue(false)
                        }else{
                            AuditSend.stepFailed(
                                canal = "Liquidación",
                                razon = orNotConfirmed(responseSaveData.message),
                                idLiquidacion = chunk.firstOrNull()?.id,
                                pendiente = true
                            )
                            infoMessageShowMainContext(orNotConfirmed(responseSaveData.message), context, "Envio de Rutas:")

                        }
                    }
                }
            }

            // Any skipped, pending or failed liquidation leaves totalRegister below totalCount.
            // For example, 3 found and 2 saved gives 3 != 2, which is an error. A total of 0 is
            // also treated as an error.
            if (counters.totalCount != counters.totalRegister || counters.totalCount <= 0) {
                ErrorLiq(counters)
            } else {
                _apiStateLiq.value = ApiState.Success
                progressBarLiq.postValue(counters.totalRegister)
                countOfCountLiq.postValue("${counters.totalCount} / ${counters.totalRegister}")
            }
        } catch (e: Exception) {
            Audit.caught("el envío de la liquidación", e)
            errorMessageShowMainContext(e.message.toString(), context)
        }
        // These lines also run after a caught exception. The early return for an empty list skips
        // them, while the count-check return sets them itself.
        saveRequestAndResult.itemVisit.requestItem = counters.totalCount
        saveRequestAndResult.itemVisit.responceItem = counters.totalRegister
    }


}
