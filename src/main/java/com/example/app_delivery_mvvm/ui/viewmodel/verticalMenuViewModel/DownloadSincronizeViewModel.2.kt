package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.LiquidationInfoModel
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase
import com.example.app_delivery_mvvm.audit.AuditSend
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.ui.interfaces.Counters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class DownloadSincronizeViewModel @Inject constructor(
    private val getDownloadSincronizeUseCase: DownloadSincronizeUseCase,
    private val auditReconcile: AuditReconcileUseCase
) : ViewModel() {
    private var connectionLost: Boolean = false
    private val _apiStateVisit = MutableStateFlow<ApiState>(ApiState.Loading)
    private val _apiStateDelivery = MutableStateFlow<ApiState>(ApiState.Loading)
    private val progressBarDelivery = MutableLiveData<Int>()
    private val countOfCountDelivery = MutableLiveData<String>()
    private val _apiStateLocation = MutableStateFlow<ApiState>(ApiState.Loading)
    private val saveRequestAndResult = SaveCountByItems()
    private val closedLiquidations: MutableSet<Int> = mutableSetOf()

    private suspend fun sendLiquidations(
        context: Context,
        liquidationInfo: List<LiquidationInfoModel>,
        message: suspend (String) -> Unit, // <--- callback para enviar mensajes
    ) {
        // Cada envío empieza con el estado de envío en cero.
        resetSendState()

        val liqIds = liquidationInfo.map { it.liquidation.id }
        val liquidations = liquidationInfo.map { it.liquidation }

        // Reconcile runs both before and after the send, so the audit reflects the state on each
        // side of it.
        auditReconcile.run()
        // Only the first liquidation id is attached, and it is null when the list is empty.
        Audit.log(
            "ENVIO", "ENVIO_INICIADO",
            "Envío de liquidaciones iniciado", "INFO",
            detail = "Liquidaciones: ${liqIds.joinToString()}",
            deliveryId = liqIds.firstOrNull()
        )
        // This is declared outside the try so the final trace can read it. It is assigned exactly
        // once, inside the try.
        val returnsOk: Boolean
        try {

        // Flujo secuencial: devoluciones, entregas y cobros se envían antes de
        // cerrar la liquidación.

        // 1) Devoluciones: si fallan, no se intentan entregas ni cierre.
        returnsOk = SaveReturns(context, liqIds)
        if (!returnsOk) {
            AuditSend.stepFailed(
                "Envío",
                "Se detuvo en las devoluciones; entregas, cobros, visitas y liquidación no se intentaron",
                liquidationId = liqIds.firstOrNull()
            )
        } else {

            // 2) Entregas y cobros; ubicaciones y visitas solo si no se perdió la conexión.
            SaveDelivery(context, liqIds)
            SaveVoucher(context, liqIds)
            // connectionLost is checked again before each step, so once it turns true the
            // remaining steps are skipped.
            if (!connectionLost) saveLocationClient(context)
            if (!connectionLost) SaveVisit(context, liquidations,message)

            // Con la conexión perdida se marcan en error las tarjetas que seguían
            // cargando y la liquidación no se cierra.
            if (connectionLost) {
                // Only cards still in Loading are switched to error. Cards that already finished
                // keep their result.
                if (_apiStateLocation.value == ApiState.Loading) ErrorLocationClient(Counters(0,0))
                if (_apiStateVisit.value == ApiState.Loading) ErrorVisit(Counters(0,0))
                ErrorLiq(Counters(0,0))
                AuditSend.stepFailed(
                    "Envío",
                    "Se perdió la conexión; lo que faltaba por enviar no se intentó y la liquidación no se cerró",
                    liquidationId = liqIds.firstOrNull()
                )
            } else {
                SaveLiquidation(context, liqIds, message)
            }
        }

        } catch (e: Throwable) {
            Audit.caught("el envío de liquidaciones", e)
            // The exception is rethrown after auditing, so the final trace and the second
            // reconcile below never run for a failed send.
            throw e
        }

        // Rastro final del envío: cuántos ítems confirmó la API y cuántas acciones
        // quedan pendientes en el equipo. Si no se pueden leer los pendientes, el
        // total queda como desconocido.
        val pending = runCatching {
            // Any failure reading pending actions becomes null, which the trace prints as "?".
            getPendingByLiquidation(liqIds).sumOf { it.total }
        }.getOrNull()
        val closed = closedLiquidations.containsAll(liqIds)
        // The run counts as OK only if returns succeeded, the counts verify, every given
        // liquidation was closed and the pending total is exactly zero. An unreadable total (null)
        // therefore logs WARN. With an empty id list, containsAll is true.
        val ok = returnsOk && VerifyCountsSave() && closed && pending == 0
        Audit.log(
            "ENVIO", "ENVIO_TERMINADO",
            "Envío de liquidaciones terminado", if (ok) "OK" else "WARN",
            detail = "Devoluciones ${saveRequestAndResult.itemReturn.responceItem}" +
                    "/${saveRequestAndResult.itemReturn.requestItem} · " +
                    "Entregas ${saveRequestAndResult.itemDelivery.responceItem}" +
                    "/${saveRequestAndResult.itemDelivery.requestItem} · " +
                    "Cobros ${saveRequestAndResult.itemVoucher.responceItem}" +
                    "/${saveRequestAndResult.itemVoucher.requestItem} · " +
                    "Liquidaciones cerradas ${closedLiquidations.size}/${liqIds.size} · " +
                    "Pendientes en el equipo: ${pending ?: "?"}",
            deliveryId = liqIds.firstOrNull()
        )
        auditReconcile.run()
    }

    /**
     * The checks run in order and stop at the first non-empty result. A null list counts as having
     * no pending items.
     */
    private suspend fun tieneAccionesRealizadas(idsLiquidacion: List<Int>): Boolean {
        // Devuelve true en cuanto encuentra devoluciones, entregas o cobros sin
        // enviar para las liquidaciones dadas.
        if (!getDownloadSincronizeUseCase.getAllReturn(false, idsLiquidacion).isNullOrEmpty()) return true
        if (!getDownloadSincronizeUseCase.getAllDeliveryInvoiceByLiquidation(false, idsLiquidacion).isNullOrEmpty()) return true
        return !getDownloadSincronizeUseCase.getVoucherNotSending(false, idsLiquidacion).isNullOrEmpty()
    }

    fun ErrorDelivery(counts: Counters) {
        _apiStateDelivery.value = ApiState.Error("No se guardaron todos los cambios")
        progressBarDelivery.postValue(counts.totalRegister)
        countOfCountDelivery.postValue("${counts.totalCount} / ${counts.totalCount}")
    }


}
