/*
 * Reverses the actions recorded in an invoice's history. invoke walks the history entries and
 * passes each to cancellationOneAction. That method marks the history row cancelled, undoes the
 * action through UpdateRepository according to its action code, and writes an audit record. If any
 * step throws, the error goes to Audit and Sentry, the row's flag is set back to false, and the
 * exception is rethrown. Entries cancelled earlier in the same list stay cancelled.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase.cancellingTheActions

import com.example.app_delivery_mvvm.Data.UpdateRepository
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain

import io.sentry.Sentry

import javax.inject.Inject

/**
 * Holds no state beyond the injected repository, so one instance can serve any number of invoices.
 */
class CancellingTheActionsUseCase @Inject constructor(
    private val repository: UpdateRepository
) {
    suspend operator fun invoke(
        listHistory: List<HistoryDocumentDomain>,
        document: InvoiceDomain
    ) {
        // Entries are cancelled one by one in list order, and an empty list does nothing. A
        // failing entry stops the rest, as each call rethrows its failure.
        listHistory.forEach { history ->
            cancellationOneAction(history, document)
        }
    }

    suspend fun cancellationOneAction(
        history: HistoryDocumentDomain,
        document: InvoiceDomain
    ) {
        try {
            // Only deliveries, receipts and returns are cancelled; other actions are skipped
            if (history.accion == "E" || history.accion == "R" || history.accion == "DC" || history.accion == "DP") {
                // This flag is set before the action-specific steps. If one of them throws, the
                // catch below clears it again.
                repository.cancellationHistoryDocument(true, history.id)
            } else {
                return
            }
            when (history.accion) {
                "E" -> {
                    // For an entry with identificador 7 on an invoice with movSecuencia 120, this
                    // calls cancellingDeliveryInvoice(120, false), then cancellationDelivery(7,
                    // true).
                    repository.cancellingDeliveryInvoice(document.movSecuencia, false)
                    cancellationDelivery(history.identificador, true)
                    // The reference is a prefix plus the identificador, so identificador 7 gives
                    // "FAC-7". movCodigo is trimmed so padding does not reach the log.
                    Audit.cancelled(
                        "ENTREGA",
                        "FAC-${history.identificador}",
                        document.movCodigo.trim()
                    )
                }
                "R" -> {
                    // A receipt updates only its voucher record; no invoice-level repository call
                    // is made.
                    cancellationVoucher(history.identificador, true)
                    Audit.cancelled(
                        "COBRO",
                        "REC-${history.identificador}",
                        document.movCodigo.trim()
                    )
                }
                "DC" -> {
                    // "DC" and "DP" run the same two calls, and both are audited as DEVOLUCION
                    // with a DEV- reference.
                    repository.cancellingReturnInvoice(document.movSecuencia, false)
                    cancellationReturn(history.identificador, true)
                    Audit.cancelled(
                        "DEVOLUCION",
                        "DEV-${history.identificador}",
                        document.movCodigo.trim()
                    )
                }
                "DP" -> {
                    repository.cancellingReturnInvoice(document.movSecuencia, false)
                    cancellationReturn(history.identificador, true)
                    Audit.cancelled(
                        "DEVOLUCION",
                        "DEV-${history.identificador}",
                        document.movCodigo.trim()
                    )
                }
            }
        } catch (e: Exception) {
            // The audit and Sentry entries are written before the flag is reset. If that reset
            // throws, its exception escapes instead of e.
            Audit.log("OPERACION", "CANCELACION_ERROR",
                "No se pudo cancelar (${history.accion} ${history.identificador})", "ERROR",
                "Factura ${document.movCodigo.trim()} · ${e.message}")
            Sentry.captureException(
                Exception("Error al cancelar entrega, cobro o devolucion: " +
                        "${history.accion} with id: ${history.id}", e)
            )
            // The history row stays active and the caller is told.
            repository.cancellationHistoryDocument(false, history.id)
            throw e
        }
    }

    /**
     * These three wrappers pass their arguments straight to the repository; cancellationOneAction
     * always calls them with cancel set to true.
     */
    suspend fun cancellationDelivery(movSecuencia: Int, cancel: Boolean) {
        repository.cancellationDelivery(movSecuencia, cancel)
    }

    suspend fun cancellationVoucher(id: Int, cancel: Boolean) {
        repository.cancellationVoucher(id, cancel)
    }

    suspend fun cancellationReturn(id: Int, cancel: Boolean) {
        repository.cancellationReturn(id, cancel)
    }
}
