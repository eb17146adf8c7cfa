package com.example.app_delivery_mvvm.audit.ui

import com.example.app_delivery_mvvm.audit.RecordStateEntity

/** Construye las filas de la pestaña — un cambio de selección es un filter+build, no IO. */
object RecordRows {

    /**
     * @param expanded grupos desplegados; null = todos desplegados.
     */
    fun build(
        records: List<RecordStateEntity>, expanded: Set<Int>?,
        selected: Set<String>, pendingMode: Boolean,
    ): List<RecordRow> {
        val out = ArrayList<RecordRow>()

        // Highest liquidation id comes first.
        val groups = records.groupBy { it.liquidationId }.toSortedMap(compareByDescending { it })
        for ((id, recs) in groups) {
            // La cabecera y el aviso usan la fecha más antigua de la hoja.
            val fecha = recs.minOf { it.createdAt }
            // A null set means every group is open.
            val abierto = expanded == null || id in expanded
            val cntSel = recs.count { it.uniqueId in selected }
            val todo = recs.isNotEmpty() && cntSel == recs.size

            // Pill order is fixed; other types are not counted and zero counts are dropped.
            val porTipo = listOf(
                "ENTREGA", "DEVOLUCION", "COBRO",
            ).map { t -> t to recs.count { it.type == t } }.filter { it.second > 0 }

            // Only COBRO amounts add up, e.g. 10.5 and 4.5 give 15.0.
            val suma = recs.asSequence()
                .filter { it.type == "COBRO" }.sumOf { it.amount }

            // Subtítulo: info de la hoja (sin su "· " inicial) y cantidad de registros; se omiten
            // las partes en blanco.
            val sub = listOf(
                recs.firstNotNullOfOrNull { it.liquidationInfo }?.removePrefix("· ") ?: "",
                AuditFormat.plural(recs.size, "registro", "registros"),
            ).filter { it.isNotBlank() }.joinToString(" · ")

            out += RecordRow.Group(
                liquidationId = id,
                title = "Liquidación $id",
                date = AuditFormat.shortDate(fecha),
                sub = sub,
                // Cantidad y nombre en plural de cada tipo presente en la hoja.
                pills = porTipo.joinToString(separator = " · ") { (t, n) ->
                    "$n ${AuditFormat.typeLabelPlural(t, n)}"
                },
                cobros = if (suma > 0.0) "Monto en cobros  ${AuditFormat.money(suma)}" else null,
                // Solo en Pendientes: avisa si la hoja lleva más de 3 días sin enviar.
                aviso = if (pendingMode && System.currentTimeMillis() - fecha > 3 * AuditFormat.DAY_MS) "Más de 3 días sin enviar" else null,
                open = abierto,
                collapsible = pendingMode,
                selectLabel = when {
                    // This is checked first; e.g. 2 marked of 5 gives "2 de 5 seleccionados".
                    cntSel == 0 -> "Seleccionar todo"
                    todo -> "Todo seleccionado"
                    else -> "$cntSel de ${recs.size} seleccionados"
                },
                count = recs.size,
            )
            // A collapsed group emits only its header; open ones list records newest first.
            if (abierto) recs.sortedByDescending { it.createdAt }.forEach { r ->
                out += item(r, r.uniqueId in selected)
            }
        }
        return out
    }

    private fun item(r: RecordStateEntity, checked: Boolean): RecordRow.Item {
        val line2 = if (r.type == "COBRO") {
            // A blank method is dropped rather than shown as empty parentheses.
            val metodo = r.method?.takeIf { it.isNotBlank() }?.let { " ($it)" } ?: ""
            "Cobro$metodo · ${r.clientName}"
        } else "${AuditFormat.typeLabel(r.type)} · ${r.clientName}"

        val hora = AuditFormat.time(r.createdAt)
        // State checks come before attempts, so ENVIADO and PERDIDO rows ignore the attempt count.
        val line3 = when {
            r.state == "ENVIADO" -> "Enviado ${r.sentAt?.let { AuditFormat.dateTime(it) }.orEmpty()}"
            r.state == "PERDIDO" -> "${r.lastError ?: "No está en el equipo"} · $hora"
            r.attempts == 0 -> "Sin intentos de envío · $hora"
            else -> "${r.lastError ?: "Sin enviar"} · ${
                AuditFormat.plural(r.attempts, "intento", "intentos")
            } · $hora"
        }
        return RecordRow.Item(r, checked, line2, line3)
    }
}
