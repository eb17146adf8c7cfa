package com.example.app_delivery_mvvm.audit.ui

import android.content.Context
import android.content.Intent

/** Navegación interna a las herramientas de auditoría. */
object AuditNav {
    /** Pendientes de envío. */
    fun pending(context: Context) {
        context.startActivity(Intent(context, PendingSendActivity::class.java))
    }

    /** Historial de envíos. [query] viaja como extra "query". */
    fun history(context: Context, query: String? = null) {
        // A null query is still stored under "query", and the receiving screen reads it back as
        // null.
        context.startActivity(Intent(context, SendHistoryActivity::class.java)
            .putExtra(SendHistoryActivity.EXTRA_QUERY, query))
    }

    /** Bitácora técnica completa. [query] viaja como extra "query". */
    fun log(context: Context, query: String? = null) {
        // Null handling is the same as in history.
        context.startActivity(Intent(context, AuditLogActivity::class.java)
            .putExtra(AuditLogActivity.EXTRA_QUERY, query))
    }
}
