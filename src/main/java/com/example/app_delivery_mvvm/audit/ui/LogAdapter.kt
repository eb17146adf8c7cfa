/*
 * Shows a RecyclerView list that mixes day headers with audit-event rows. Submitted lists are
 * diffed through DIFF. getItemViewType maps Day rows to 0 and all other rows to 1, and
 * onCreateViewHolder inflates the holder for that type. onBindViewHolder then casts the holder by
 * row type, so the type mapping and the casts must stay in step. Event rows get a coloured dot and
 * a click callback.
 */
package com.example.app_delivery_mvvm.audit.ui

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.AuditEventEntity
import com.example.app_delivery_mvvm.databinding.ItemAuditDayBinding
import com.example.app_delivery_mvvm.databinding.ItemAuditEventBinding

/**
 * Adaptador de la lista heterogénea (cabeceras de día + filas de evento).
 *
 * Cada fila enlaza un [AuditEventEntity] con un punto de color según su
 * resultado (OK / WARN / ERROR) y al pulsarla dispara [onOpen].
 */
internal class LogAdapter(
    private val onOpen: (AuditEventEntity) -> Unit
) : ListAdapter<LogRow, RecyclerView.ViewHolder>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<LogRow>() {
            // Identity comes from the key, "d"+label or "e"+seq, so two Day rows with the same
            // label count as the same item.
            override fun areItemsTheSame(a: LogRow, b: LogRow) = a.key == b.key
            // Data-class equality, so an Event row is redrawn whenever its wrapped entity's equals
            // differs.
            override fun areContentsTheSame(a: LogRow, b: LogRow) = a == b
        }
    }

    /** Cabecera de un día: etiqueta y resumen agregado. */
    class DayHolder(val b: ItemAuditDayBinding) :
        RecyclerView.ViewHolder(b.root)

    /** Fila de un evento individual: dot semántico + título + meta. */
    inner class EventHolder(private val b: ItemAuditEventBinding) :
        RecyclerView.ViewHolder(b.root) {

        fun bind(e: AuditEventEntity) {
            val ctx = b.root.context
            b.tvTime.text = AuditFormat.time(e.createdAt)
            b.tvAction.text = e.title
            b.tvDetail.text = e.detail ?: ""
            // Blank text such as "  " is still set but hidden, so the row collapses.
            b.tvDetail.visibility =
                if (e.detail.isNullOrBlank()) View.GONE else View.VISIBLE
            // With origin "AUTO" and result "ERROR" this gives "<category> · Automático · Error";
            // any other origin shows "Manual".
            b.tvMeta.text = AuditFormat.categoryLabel(e.category) +
                " · " + (if (e.origin == "AUTO") "Automático" else "Manual") +
                (if (e.result == "ERROR") " · Error" else "")

            // Any other result, including null, falls back to the muted colour.
            val colorRes = when (e.result) {
                "OK" -> R.color.audit_primary
                "WARN" -> R.color.audit_warn
                "ERROR" -> R.color.audit_error
                else -> R.color.audit_muted
            }
            b.viewDot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(ctx, colorRes))
            }

            // The listener is set again on every bind, so a recycled view opens its current event,
            // not the one it showed before.
            b.rowRoot.setOnClickListener { onOpen(e) }
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is LogRow.Day) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            DayHolder(ItemAuditDayBinding.inflate(inflater, parent, false))
        } else {
            EventHolder(ItemAuditEventBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = getItem(position)) {
            is LogRow.Day -> {
                // This cast holds only because view type 0 always creates a DayHolder.
                val b = (holder as DayHolder).b
                b.tvDay.text = row.label
                b.tvDaySummary.text = row.summary
            }
            is LogRow.Event -> (holder as EventHolder).bind(row.e)
        }
    }
}
