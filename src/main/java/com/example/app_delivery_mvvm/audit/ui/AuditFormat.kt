/*
 * Turns raw audit values into Spanish display text: amounts, times, dates, day headers and labels
 * for stored category, state and type codes. Dates use the es-DO locale while amounts use US
 * separators, and dayLabel relies on startOfDay and DAY_MS to decide whether a timestamp falls
 * today or yesterday.
 */
package com.example.app_delivery_mvvm.audit.ui

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Helpers de presentación compartidos por las pantallas de auditoría. */
object AuditFormat {

    private val es = Locale("es", "DO")
    // Locale.US → separadores con coma de miles + punto decimal, independiente del locale del dispositivo.
    private val moneyFmt = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US))

    /**
     * Example: 1234.5 becomes "RD$ 1,234.50"; the prefix is added outside the number pattern.
     */
    fun money(value: Double) = "RD$ " + moneyFmt.format(value)

    fun time(ms: Long) = SimpleDateFormat("HH:mm", es).format(Date(ms))

    fun dateTime(ms: Long) = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", es).format(Date(ms))

    /** "Sáb 30 may" → primera letra mayúscula. */
    fun shortDate(ms: Long): String {
        // A new formatter is built on every call, so no date formatter state is shared between
        // calls.
        val s = SimpleDateFormat("EEE d MMM", es).format(Date(ms))
        return s.replaceFirstChar { it.uppercase() }
    }

    /** Encabezado largo de un día: "Hoy · sábado 30 may" / "Ayer · ..." / "Lunes 18 may" */
    fun dayLabel(ms: Long): String {
        val today = startOfDay(System.currentTimeMillis())
        val day = startOfDay(ms)
        val datePart = SimpleDateFormat("EEEE d MMM", es).format(Date(ms))
        // Both values are midnights from startOfDay, so any time within the same calendar day
        // matches; only the older-day branch capitalizes, since "Hoy" or "Ayer" already leads the
        // text.
        return when (day) {
            today -> "Hoy · $datePart"
            today - DAY_MS -> "Ayer · $datePart"
            else -> datePart.replaceFirstChar { it.uppercase() }
        }
    }

    /**
     * Midnight is computed in the device's default time zone.
     */
    fun startOfDay(ms: Long): Long = Calendar.getInstance().apply {
        timeInMillis = ms
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    const val DAY_MS = 24L * 60 * 60 * 1000

    fun categoryLabel(category: String) = when (category) {
        "SESION" -> "Sesión"
        "ENVIO" -> "Envíos"
        "VISITA" -> "Visitas"
        "OPERACION" -> "Operaciones"
        "LIQUIDACION" -> "Liquidación"
        "SINCRONIZACION" -> "Sincronización"
        "RED" -> "Red"
        "ADMIN" -> "Administración"
        else -> "Sistema"
    }

    /**
     * Unknown states fall through unchanged, unlike categoryLabel and typeLabel, which map any
     * unknown code to a fixed label.
     */
    fun stateLabel(state: String) = when (state) {
        "PENDIENTE" -> "Pendiente"
        "ENVIADO" -> "Enviado"
        "ANULADO" -> "Anulado"
        "RECHAZADO" -> "Rechazado"
        "ELIMINADO" -> "Eliminado"
        "PERDIDO" -> "No está en el equipo"
        else -> state
    }

    fun typeLabel(type: String) = when (type) {
        "ENTREGA" -> "Entrega"
        "DEVOLUCION" -> "Devolución"
        else -> "Cobro"
    }

    fun typeLabelPlural(type: String, n: Int) = when (type) {
        "ENTREGA" -> if (n == 1) "entrega" else "entregas"
        "DEVOLUCION" -> if (n == 1) "devolución" else "devoluciones"
        else -> if (n == 1) "cobro" else "cobros"
    }

    /**
     * Zero takes the many form: plural(0, "envío", "envíos") gives "0 envíos".
     */
    fun plural(n: Int, one: String, many: String) = "$n " + if (n == 1) one else many
}
