package com.example.app_delivery_mvvm.audit

/**
 * La app intentó enviar el registro y falló. Se anota el intento con su
 * error y el nuevo estado (RECHAZADO o PENDIENTE).
 *
 * El envío fallido también queda en la bitácora.
 */
suspend fun AuditDao.sendFailed(type: String, ref: String, error: String, rejected: Boolean, origin: String) {
    // An unknown type/ref records nothing and writes no log.
    val rec = stateByRef(type, ref) ?: return
    val now = System.currentTimeMillis()
    // Only the stored error is cut to 300 characters; the log keeps the full text.
    markAttempt(rec.uniqueId, now, error.take(300),
        if (rejected) "RECHAZADO" else "PENDIENTE")
    val action = if (rejected) "ENVIO_RECHAZADO" else "ENVIO_SIN_RESPUESTA"
    // rec was read before markAttempt, so 2 earlier attempts log as "intento 3".
    Audit.writeLog("ENVIO", action,
        "${Audit.label(rec.type)} ${rec.docCode} ${if (rejected) "rechazado" else "sin enviar"}",
        "ERROR",
        "$error · intento ${rec.attempts + 1}", origin,
        rec.liquidationId, rec.type,
        rec.uniqueId, rec.clientCode, null, now)
}
