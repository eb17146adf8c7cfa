package com.example.app_delivery_mvvm.audit.ui

import com.example.app_delivery_mvvm.audit.RecordStateEntity

/** Fila de la lista de auditoría: cabecera de liquidación o registro individual. */
sealed interface RecordRow {
    /**
     * Row identity; it must be unique across both kinds, since headers and items share one list.
     */
    val key: String

    data class Group(
        val liquidationId: Int,
        val title: String,
        val date: String,
        val sub: String,
        val pills: String,
        /** "Monto en cobros  $X" — null si la suma de cobros de la hoja no es positiva. */
        val cobros: String?,
        val aviso: String?,
        val open: Boolean,
        val collapsible: Boolean,
        /**
         * Texto del checkbox: contador explícito o "Todo seleccionado".
         * "Seleccionar todo" solo sin nada marcado.
         */
        val selectLabel: String,
        /** Total de registros de la hoja. */
        val count: Int,
    ) : RecordRow {
        /**
         * The "g" prefix keeps a header key apart from record uniqueIds.
         */
        override val key get() = "g$liquidationId"
    }

    data class Item(
        val state: RecordStateEntity,
        val checked: Boolean,
        val line2: String,
        val line3: String,
    ) : RecordRow {
        /**
         * This is the same id the selection set holds.
         */
        override val key get() = state.uniqueId
    }
}
