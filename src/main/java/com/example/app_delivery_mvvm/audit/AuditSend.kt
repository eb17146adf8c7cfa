package com.example.app_delivery_mvvm.audit

import java.text.Normalizer

object AuditSend {

    /**
     * NFD splits accents into separate marks, which are then stripped. "Cobros crédito" becomes
     * "COBROS_CREDITO".
     */
    private fun code(paso: String): String =
        Normalizer.normalize(paso, Normalizer.Form.NFD)
            .replace("\\p{M}+".toRegex(), "")
            .uppercase().replace(' ', '_')

    /**
     * Concilia respuesta vs envío item por item para un lote.
     *
     * Regla: por cada item del lote → sent si el servidor lo confirmó
     * (por ref), failed (rejected=true → NO reintentable) si no.
     */
    fun <T> batchAnswered(
        type: String,
        chunk: List<T>,
        confirmed: List<T>,
        refOf: (T) -> String
    ) {
        // Matching is by ref only. Confirmed items absent from the chunk are ignored, and repeated
        // refs in the chunk are each logged.
        val okRefs = confirmed.map(refOf).toSet()
        chunk.forEach { item ->
            val r = refOf(item)
            if (r in okRefs) {
                Audit.sent(type = type, ref = r)
            } else {
                Audit.sendFailed(
                    type = type, ref = r,
                    error = "El servidor respondió pero no confirmó este registro",
                    rejected = true
                )
            }
        }
    }

    /** El lote falló en la COMUNICACIÓN (no hubo respuesta): nada confirmado. */
    fun <T> batchFailed(type: String, chunk: List<T>, message: String?, refOf: (T) -> String) {
        // With no response, every item is marked rejected=false, unlike an explicit rejection.
        chunk.forEach {
            Audit.sendFailed(type = type, ref = refOf(it),
                error = message ?: "Sin respuesta del servidor", rejected = false)
        }
    }

    /** El lote recibió un rechazo explícito del servidor. */
    fun <T> batchRejected(type: String, chunk: List<T>, message: String?, refOf: (T) -> String) {
        chunk.forEach {
            Audit.sendFailed(type = type, ref = refOf(it),
                error = message ?: "Rechazado por el servidor", rejected = true)
        }
    }

    /**
     * Paso que falló completo (no por registro).
     * Queda en la bitácora general con categoría de envío y resultado error.
     */
    fun stepFailed(paso: String, message: String?, count: Int = 0, liquidationId: Int? = null, rejected: Boolean = false) {
        // A count of 3 with message "timeout" gives "3 registros · timeout". A zero count with a
        // null message leaves detail null.
        Audit.log(
            category = "ENVIO",
            action = "ENVIO_${code(paso)}_ERROR",
            title = "$paso ${if (rejected) "rechazadas por el servidor" else "sin enviar"}",
            result = "ERROR",
            detail = listOfNotNull(if (count > 0) "$count registros" else null, message)
                .joinToString(" · ").ifBlank { null },
            liquidationId = liquidationId
        )
    }

    /** Resumen de un paso enviado con éxito. */
    fun stepOk(paso: String, count: Int) {
        Audit.log(
            category = "ENVIO",
            action = "ENVIO_${code(paso)}_OK",
            title = "$paso enviadas",
            result = "OK",
            detail = "$count registros"
        )
    }
}
