/*
 * Marks every open audit state outside the excepted liquidations as deleted, then writes one
 * system log saying how many were still unsent of each type.
 */
package com.example.app_delivery_mvvm.audit

internal suspend fun AuditDao.openDeleted(
    action: String,
    title: String,
    exceptLiquidations: Collection<Int>
) {
    val now = System.currentTimeMillis()
    val open = openStates().filter { it.liquidationId !in exceptLiquidations }

    open.forEach { st ->
        setState(st.uniqueId, "ELIMINADO", title)
    }

    // For example, two open ENTREGA states and one COBRO give counts 2, 0 and 1, in ENTREGA,
    // DEVOLUCION, COBRO order.
    val detail = if (open.isEmpty()) {
        "No había nada sin enviar"
    } else {
        "Sin enviar al borrar: " + listOf(
            "ENTREGA",
            "DEVOLUCION",
            "COBRO"
        ).joinToString(", ") { "${open.count { st -> st.type == it }} ${Audit.label(it).lowercase()}" }
    }

    Audit.writeLog(
        "SISTEMA",
        action,
        title,
        if (open.isEmpty()) "INFO" else "WARN",
        detail,
        "MANUAL",
        null,
        null,
        null,
        null,
        null,
        now
    )
}
