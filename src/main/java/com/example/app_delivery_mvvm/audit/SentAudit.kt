package com.example.app_delivery_mvvm.audit

// Marca el registro como enviado y deja constancia del envío en la auditoría.
// Si no hay estado para esa referencia no se hace nada.
internal suspend fun sentAudit(dao: AuditDao, type: String, ref: String, origin: String) {
    val entity = dao.stateByRef(type, ref) ?: return
    dao.markSent(entity.uniqueId, System.currentTimeMillis())
    // Uses the entity read before markSent, so stored attempts 2 logs "attempt 3". The log time is
    // a separate clock read from the sent mark.
    Audit.writeLog(
        category = "ENVIO",
        action = "ENVIO_OK",
        title = "${Audit.label(entity.type)} ${entity.docCode} enviado",
        result = "OK",
        detail = "Enviado en el intento ${entity.attempts + 1}",
        origin = origin,
        liquidationId = entity.liquidationId,
        recordType = entity.type,
        recordId = entity.uniqueId,
        clientCode = entity.clientCode,
        null,
        System.currentTimeMillis()
    )
}
