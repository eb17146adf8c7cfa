package com.example.app_delivery_mvvm.audit

/**
 * Cruza los registros pendientes de la base principal con la bitácora:
 *
 *  • Un registro abierto en la bitácora que desapareció de la principal sin
 *    que se confirmara su envío queda PERDIDO.
 *  • Un pendiente de la auditoría que la principal declaró enviado es un
 *    ENVÍO VERIFICADO POR EL EQUIPO: se cierra con ese criterio.
 *  • Lo que la bitácora nunca vio se incorpora como PENDIENTE.
 */
suspend fun AuditDao.reconcile(mainPending: List<Audit.Snapshot>, mainSentKeys: Set<String>, lostReason: String?) {
    val now = System.currentTimeMillis()
    // Keys use the same "type|ref" form as mainSentKeys, e.g. type "A" and ref "7" give "A|7", so
    // both sets compare directly.
    val pendingKeys = mainPending.map { snap -> "${snap.type}|${snap.ref}" }.toSet()

    for (rec in openStates()) {
        val key = "${rec.type}|${rec.ref}"
        // Still pending in the main base, so the open state is left as it is.
        if (key in pendingKeys) continue

        // This runs only after the pending check, so a key found in both sets stays open.
        if (key in mainSentKeys) {
            markSent(rec.uniqueId, now)
            Audit.writeLog("ENVIO", "ENVIO_VERIFICADO",
                "${Audit.label(rec.type)} ${rec.docCode} figura enviado en el equipo",
                "WARN",
                "La bitácora no vio la confirmación del servidor; se tomó la marca del equipo",
                "AUTO",
                rec.liquidationId,
                rec.type,
                rec.uniqueId,
                rec.clientCode, null, now)
        } else {
            // A caller-supplied lostReason replaces the default text for every record lost in this
            // pass.
            val reason = lostReason ?: "No está en la base principal y nunca se confirmó su envío"
            setState(rec.uniqueId, "PERDIDO", reason)
            Audit.writeLog("ENVIO", "REGISTRO_PERDIDO",
                "${Audit.label(rec.type)} ${rec.docCode} desapareció sin enviarse",
                "ERROR",
                "Estaba pendiente en la bitácora y ya no existe en la base principal · $reason",
                "AUTO",
                rec.liquidationId,
                rec.type,
                rec.uniqueId,
                rec.clientCode, null, now)
        }
    }

    mainPending.forEach { snap ->
        if (stateById(snap.uniqueId) == null) {
            // Existing states of any status are never overwritten. A createdAt of zero or below
            // falls back to now.
            upsertState(RecordStateEntity(
                uniqueId = snap.uniqueId,
                type = snap.type, ref = snap.ref, docCode = snap.docCode,
                amount = snap.amount, clientCode = snap.clientCode,
                clientName = snap.clientName,
                method = snap.method,
                liquidationId = snap.liquidationId,
                liquidationInfo = Audit.liquidationNameOf(snap.liquidationId),
                createdAt = snap.createdAt.takeIf { it > 0 } ?: now,
                "PENDIENTE"))
        }
    }
}
