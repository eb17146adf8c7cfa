package com.example.app_delivery_mvvm.audit.ui

import com.example.app_delivery_mvvm.audit.AuditEventEntity

/** Fila de la lista: cabecera de día o evento (con clave estable para DiffUtil). */
internal sealed interface LogRow {
    val key: String

    /** Nodo divisor de día con su etiqueta y resumen agregado. */
    data class Day(val label: String, val summary: String) : LogRow {
        /**
         * Prefixes "d" and "e" keep day and event keys apart; days with equal labels share a key.
         */
        override val key: String get() = "d$label"
    }

    /** Fila que envuelve al evento de auditoría. */
    data class Event(val e: AuditEventEntity) : LogRow {
        override val key: String get() = "e${e.seq}"
    }
}
