/*
 * Gathers the app's local deliveries, returns and collection vouchers as audit snapshots and
 * compares them with what has been marked as sent, passing both to Audit.reconcile with an
 * optional loss reason. Each record kind is fetched twice from the sync use case: the false call
 * yields snapshots, and the true call yields "TYPE|ref" keys for the sent set. Everything runs
 * inside one try, so a failure is logged through Audit.caught while cancellation is rethrown.
 */
package com.example.app_delivery_mvvm.audit

import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.MethodVoucher
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Reconciliación lógica. Compara lo local contra lo que el servidor
 * confirmó y registra en la bitácora los registros que probablemente
 * se perdieron.
 *
 * IMPORTANTE — esto NO reenvía nada. Solo detecta y avisa.
 */
class AuditReconcileUseCase @Inject constructor(
    private val sync: DownloadSincronizeUseCase
) {

    /**
     * Names each payment form whose amount is above zero, joined by " + ". Cash 10 and transfer 5
     * give "Efectivo + Transferencia", no positive amounts give null, and any exception while
     * parsing the JSON also gives null.
     */
    private fun methodsOf(json: String?): String? = runCatching {
        val m = Gson().fromJson(json, MethodVoucher::class.java)
        listOfNotNull(
            "Efectivo".takeIf { m.efectivo.monto > 0 },
            "Cheque".takeIf { m.cheque.monto > 0 },
            "Transferencia".takeIf { m.transferencia.monto > 0 }
        ).joinToString(" + ").ifBlank { null }
    }.getOrNull()

    /**
     * Null input, or text that does not match this pattern with milliseconds, becomes 0L, so
     * createdAt is zero for such records.
     */
    private fun parse(date: String?): Long = runCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).parse(date)?.time
    }.getOrNull() ?: 0L

    private fun snapshotOf(
        tipo: String, uniqueId: String, ref: String, codigo: String, cliCode: String, cliName: String,
        total: Double, liquidationId: Int, fechaSync: String?, metodoPago: String? = null
    ) = Audit.Snapshot(
        ref = ref,
        type = tipo, uniqueId = uniqueId, docCode = codigo, amount = total,
        clientCode = cliCode, clientName = cliName, method = metodoPago,
        liquidationId = liquidationId, createdAt = parse(fechaSync)
    )

    suspend fun run(lostReason: String? = null) {
        // Todo envuelto: la reconciliación nunca debe interrumpir al
        // llamador; sus errores quedan en la bitácora y la cancelación sigue.
        try {
            val locales = mutableListOf<Audit.Snapshot>()
            // Keys carry the type prefix, so a delivery and a return with the same ref stay
            // distinct.
            val enviadas = mutableSetOf<String>()

            sync.getAllDeliveryInvoiceByLiquidation(false, null).orEmpty().forEach { d ->
                locales += snapshotOf("ENTREGA", d.uniqueId, Audit.refOf(d.movSecuencia, d.idLiquidacion),
                    "FAC-${d.movSecuencia}", d.clieCodigo, d.clieCodigo,
                    d.totalAmount, d.idLiquidacion, d.fechaSincronizacion)
            }
            sync.getAllDeliveryInvoiceByLiquidation(true, null).orEmpty().forEach {
                enviadas += "ENTREGA|${Audit.refOf(it.movSecuencia, it.idLiquidacion)}"
            }

            sync.getAllReturn(false, null).orEmpty().forEach { r ->
                val rr = r.returnEntity
                // Returns build their ref from uniqueId, unlike deliveries, which use
                // movSecuencia.
                locales += snapshotOf("DEVOLUCION", rr.uniqueId, Audit.refOf(rr.uniqueId, rr.idLiquidacion),
                    "DEV-${rr.id}", rr.clieCodigo, rr.clieCodigo,
                    rr.total, rr.idLiquidacion, rr.fechaSincronizacion)
            }
            sync.getAllReturn(true, null).orEmpty().forEach {
                val rr = it.returnEntity
                enviadas += "DEVOLUCION|${Audit.refOf(rr.uniqueId, rr.idLiquidacion)}"
            }

            // Vouchers are the only snapshots that are given a payment method.
            sync.getVoucherNotSending(false, null).orEmpty().forEach { v ->
                locales += snapshotOf("COBRO", v.uniqueId, Audit.refOf(v.uniqueId, v.idLiquidacion),
                    "REC-${v.id}", v.clieCodigo, v.clieNombre,
                    v.monto, v.idLiquidacion, v.fechaSincronizacion, methodsOf(v.formasPago))
            }
            sync.getVoucherNotSending(true, null).orEmpty().forEach {
                enviadas += "COBRO|${Audit.refOf(it.uniqueId, it.idLiquidacion)}"
            }

            Audit.reconcile(locales, enviadas, lostReason)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the Throwable catch
            // below.
            throw e
        } catch (e: Throwable) {
            // No interrumpir por errores de reconciliación propios.
            Audit.caught("la conciliación de la bitácora", e)
        }
    }
}
