/*
 * Resends a caller-chosen batch of pending deliveries, returns and collection vouchers, one
 * document at a time, and reports how many were sent, failed or not found. resend loads each
 * type's pending records once into maps keyed by unique id, sorts the requested items by type, and
 * hands each one to sendDelivery, sendReturn or sendVoucher. Each sender posts a one-element list
 * through the sync use case, marks the local record as sent only after confirmation, and logs the
 * result to Audit. A connection error code stops the batch early.
 */
package com.example.app_delivery_mvvm.audit

import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.ReturnWithDetail
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.toSummary
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DeliveryInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherInvoicesDomain

import javax.inject.Inject

/**
 * Reenvía las facturas pendientes indicadas.
 *
 * Por cada factura:
 *   1. Se busca en los datos recargados (entregas, devoluciones y cobros).
 *   2. Se envía con `SaveDeliveryInvoice` / `SaveAllReturns` / `SaveVoucherAndDetail`.
 *   3. SOLO si el backend confirma éxito (nuevo o devuelto en data_list) se marca como enviada.
 *      Si falla, se registra el evento en la auditoría.
 *
 * Errores de conexión (code -1/-2): se aborta todo el lote.
 * El orden es fijo: ENTREGA → DEVOLUCION → COBRO.
 */
class ResendPendingUseCase @Inject constructor(
    private val sync: DownloadSincronizeUseCase
) {

    /**
     * NO_CONNECTION is produced only by fail for codes -1 or -2, and it makes resend return
     * immediately.
     */
    enum class Outcome { SENT, FAILED, NO_CONNECTION }

    /**
     * type is matched against "ENTREGA" and "DEVOLUCION"; any other value, including unknown ones,
     * is looked up among the vouchers.
     */
    data class Item(val uniqueId: String, val type: String)

    /**
     * On an aborted run, failed also includes every item that was never attempted.
     */
    data class Summary(
        val sent: Int,
        val failed: Int,
        val notFound: Int,
        val aborted: Boolean,
        val abortReason: String?
    )

    /**
     * done is the number of items already handled, so it lags the item named in current by one.
     */
    data class Progress(val done: Int, val total: Int, val current: String)

    suspend fun resend(items: List<Item>, onProgress: suspend (Progress) -> Unit): Summary {
        // Recarga una sola vez los datos de cada tipo.
        val deliveryMap = (sync.getAllDeliveryInvoiceByLiquidation(false, null).orEmpty())
            .associateBy { it.uniqueId }
        /**
         * Returns are keyed by the unique id of their inner entity, so an Item's uniqueId must
         * match that field.
         */
        val returnMap = (sync.getAllReturn(false, null).orEmpty())
            .associateBy { it.returnEntity.uniqueId }
        val voucherMap = (sync.getVoucherNotSending(false, null).orEmpty())
            .associateBy { it.uniqueId }

        // Orden fijo por tipo.
        val ordered = items.sortedBy { order(it.type) }

        var sent = 0
        var failed = 0
        var notFound = 0

        for ((index, item) in ordered.withIndex()) {
            // Reported before sending, so the first call has done = 0.
            onProgress(Progress(index, ordered.size, item.uniqueId))

            // A null result means the id was not among the reloaded pending records, for example
            // because it was already sent or belongs to another type.
            val outcome = when (item.type) {
                "ENTREGA" -> deliveryMap[item.uniqueId]?.let { sendDelivery(it) }
                "DEVOLUCION" -> returnMap[item.uniqueId]?.let { sendReturn(it) }
                else -> voucherMap[item.uniqueId]?.let { sendVoucher(it) }
            }

            when (outcome) {
                null -> notFound++
                Outcome.SENT -> sent++
                Outcome.FAILED -> failed++
                Outcome.NO_CONNECTION -> {
                    // Example: with 5 items and a connection error at index 1 after one success,
                    // failed is 1 plus 5 - 1 - 1 = 3, so the summary reports 1 sent and 4 failed.
                    // The final progress call is skipped.
                    failed++
                    return Summary(sent, ordered.size - index - 1 + failed, notFound, true, "Sin conexión")
                }
            }
        }
        /**
         * Final tick with done equal to total and an empty current, sent only when the loop
         * finishes without aborting.
         */
        onProgress(Progress(ordered.size, ordered.size, ""))
        return Summary(sent, failed, notFound, false, null)
    }

    // ── Confirmación por factura ──────────────────────────────────────────────
    // Confirmado si el backend guardó algo (totalSave >= 1) o devolvió el documento en data_list.
    private fun confirmed(totalSave: Int, inDataList: Boolean) = totalSave >= 1 || inDataList

    /**
     * Ranks used by the stable sort in resend, so items of the same type keep their requested
     * order.
     */
    private fun order(type: String) = when (type) {
        "ENTREGA" -> 0
        "DEVOLUCION" -> 1
        else -> 2
    }

    // Registra el fallo; los códigos -1 y -2 se tratan como falta de conexión.
    private fun fail(type: String, ref: String, message: String?, code: Int?): Outcome {
        // A null message is logged as "Sin respuesta del servidor"; this path passes false as the
        // last flag, while server rejections pass true.
        Audit.sendFailed(type, ref, message ?: "Sin respuesta del servidor", false)
        return if (code == -1 || code == -2) Outcome.NO_CONNECTION else Outcome.FAILED
    }

    // ── Envío por tipo ────────────────────────────────────────────────────────

    private suspend fun sendDelivery(item: DeliveryInvoiceDomain): Outcome {
        val ref = Audit.refOf(item.movSecuencia, item.idLiquidacion)
        // Each document is sent on its own, so totalSave and dataList refer to this single item
        // only.
        when (val r = sync.SaveDeliveryInvoice(listOf(item))) {
            is Either.Success -> {
                val ok = r.value.success
                // Matched on both sequence and liquidation id, since either one alone may not
                // identify the delivery.
                val inList = r.value.dataList.orEmpty().any {
                    it.movSecuencia == item.movSecuencia && it.idLiquidacion == item.idLiquidacion
                }
                if (ok && confirmed(r.value.totalSave, inList)) {
                    // The local flag changes only after success plus confirmation, so a rejected
                    // invoice stays pending for a later resend.
                    sync.updateDeliveryInvoice(listOf(item.movSecuencia to item.idLiquidacion), isEnviada = true)
                    Audit.sent("ENTREGA", ref)
                    return Outcome.SENT
                }
                // A null or blank server message is replaced with "Rechazado por el servidor".
                Audit.sendFailed("ENTREGA", ref, r.value.message?.ifBlank { "Rechazado por el servidor" } ?: "Rechazado por el servidor", true)
                return Outcome.FAILED
            }
            is Either.Fail -> {
                // The failure is read as an ApiException to get the code that decides between
                // NO_CONNECTION and FAILED.
                val f = r.value as AppException.ApiException
                return fail("ENTREGA", ref, f.message, f.code)
            }
        }
    }

    private suspend fun sendReturn(item: ReturnWithDetail): Outcome {
        val ret = item.returnEntity
        val ref = Audit.refOf(ret.uniqueId, ret.idLiquidacion)
        when (val r = sync.SaveAllReturns(listOf(item.toSummary()))) {
            is Either.Success -> {
                val ok = r.value.success
                // Unlike deliveries and vouchers, the return is matched in dataList by uniqueId
                // alone.
                val inList = r.value.dataList.orEmpty().any { it.uniqueId == ret.uniqueId }
                if (ok && confirmed(r.value.totalSave, inList)) {
                    sync.updateReturn(ret.uniqueId, ret.idLiquidacion, isEnviada = true)
                    Audit.sent("DEVOLUCION", ref)
                    return Outcome.SENT
                }
                Audit.sendFailed("DEVOLUCION", ref, r.value.message?.ifBlank { "Rechazado por el servidor" } ?: "Rechazado por el servidor", true)
                return Outcome.FAILED
            }
            is Either.Fail -> {
                val f = r.value as AppException.ApiException
                return fail("DEVOLUCION", ref, f.message, f.code)
            }
        }
    }

    private suspend fun sendVoucher(item: VoucherInvoicesDomain): Outcome {
        val ref = Audit.refOf(item.uniqueId, item.idLiquidacion)
        when (val r = sync.SaveVoucherAndDetail(listOf(item))) {
            is Either.Success -> {
                val ok = r.value.success
                val inList = r.value.dataList.orEmpty().any {
                    // Both uniqueId and idLiquidacion must match, mirroring the key pair passed to
                    // updateVoucher below.
                    it.uniqueId == item.uniqueId && it.idLiquidacion == item.idLiquidacion
                }
                if (ok && confirmed(r.value.totalSave, inList)) {
                    sync.updateVoucher(item.uniqueId, item.idLiquidacion, isEnviada = true)
                    Audit.sent("COBRO", ref)
                    return Outcome.SENT
                }
                Audit.sendFailed("COBRO", ref, r.value.message?.ifBlank { "Rechazado por el servidor" } ?: "Rechazado por el servidor", true)
                return Outcome.FAILED
            }
            is Either.Fail -> {
                val f = r.value as AppException.ApiException
                return fail("COBRO", ref, f.message, f.code)
            }
        }
    }
}
