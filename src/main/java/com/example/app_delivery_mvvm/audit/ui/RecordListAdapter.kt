/*
 * Feeds a RecyclerView from a list of RecordRow values that mixes liquidation group headers with
 * record rows, using a separate holder for each kind. The adapter keeps no selection or collapse
 * state of its own: every click goes to RecordActions with a liquidation id or a record, and a
 * change appears only when a new list is submitted. pendingMode is fixed at construction and
 * chooses between checkboxes, select-all and send buttons on one side and a state badge on the
 * other. sendEnabled is the only mutable flag, and every bind reads it.
 */
package com.example.app_delivery_mvvm.audit.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.RecordStateEntity
import com.example.app_delivery_mvvm.databinding.ItemAuditGroupBinding
import com.example.app_delivery_mvvm.databinding.ItemAuditRecordBinding

/**
 * RecordListAdapter — lista agrupada por liquidación con filas colapsables
 * y (en modo pendientes) selección múltiple por checkbox.
 */
class RecordListAdapter(
    private val pendingMode: Boolean,
    private val actions: RecordActions,
) : ListAdapter<RecordRow, RecyclerView.ViewHolder>(DIFF) {

    /** Cuando es false, los botones de envío se desactivan. */
    var sendEnabled = true
        set(value) {
            // This redraws all rows because each holder reads sendEnabled only while binding;
            // setting the same value again causes no redraw.
            if (field != value) { field = value; notifyDataSetChanged() }
        }

    /**
     * onCreateViewHolder and the casts in onBindViewHolder both depend on this mapping: 0 is a
     * group header and 1 is a record row.
     */
    override fun getItemViewType(position: Int) =
        if (getItem(position) is RecordRow.Group) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inf = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            GroupHolder(ItemAuditGroupBinding.inflate(inf, parent, false))
        } else {
            ItemHolder(ItemAuditRecordBinding.inflate(inf, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = getItem(position)) {
            is RecordRow.Group -> (holder as GroupHolder).bind(row)
            is RecordRow.Item -> (holder as ItemHolder).bind(row)
        }
    }

    inner class GroupHolder(private val b: ItemAuditGroupBinding) :
        RecyclerView.ViewHolder(b.root) {
        fun bind(g: RecordRow.Group) {
            b.tvGroupId.text = g.title
            b.tvGroupDate.text = g.date
            b.tvGroupSub.text = g.sub
            b.tvGroupPills.text = g.pills
            // Holders are recycled, so visibility and text are both set on every bind; otherwise a
            // hidden notice from one group would stay hidden on the next.
            b.tvGroupCobros.isVisible = g.cobros != null
            b.tvGroupCobros.text = g.cobros
            b.tvGroupAviso.isVisible = g.aviso != null
            b.tvGroupAviso.text = g.aviso

            b.tvSelectAll.isVisible = pendingMode
            b.tvSelectAll.text = g.selectLabel
            b.tvToggle.isVisible = g.collapsible
            // For example, a closed group with count 5 reads "Ver 5 registros", and an open one
            // reads "Ocultar".
            b.tvToggle.text = if (g.open) "Ocultar" else "Ver ${g.count} registros"
            b.btnSendGroup.isVisible = pendingMode
            b.btnSendGroup.isEnabled = sendEnabled
            // The tint follows sendEnabled, so a disabled button also looks disabled.
            b.btnSendGroup.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    b.root.context,
                    if (sendEnabled) R.color.audit_primary else R.color.audit_disabled_bg
                )
            )

            // Each bind replaces the listeners, so they always act on the group currently shown in
            // this holder.
            b.tvSelectAll.setOnClickListener { actions.onSelectGroup(g.liquidationId) }
            b.tvToggle.setOnClickListener { actions.onToggleGroup(g.liquidationId) }
            b.btnSendGroup.setOnClickListener { actions.onSendGroup(g.liquidationId) }
        }
    }

    inner class ItemHolder(private val b: ItemAuditRecordBinding) :
        RecyclerView.ViewHolder(b.root) {
        fun bind(row: RecordRow.Item) {
            val r = row.state
            b.tvRecordId.text = r.docCode
            b.tvRecordAmount.text = AuditFormat.money(r.amount)
            b.tvRecordLine2.text = row.line2
            b.tvRecordLine3.text = row.line3
            // A checked row gets the selected background, and all other rows get the plain card
            // colour.
            b.rowRoot.setBackgroundColor(
                ContextCompat.getColor(
                    b.root.context,
                    if (row.checked) R.color.audit_selected else R.color.audit_card
                )
            )
            b.cbSelect.isVisible = pendingMode
            b.btnSendOne.isVisible = pendingMode
            b.tvBadge.isVisible = !pendingMode
            b.tvBadge.text = AuditFormat.stateLabel(r.state)
            val failed = r.state == "RECHAZADO" || r.state == "PERDIDO"
            b.tvBadge.setTextColor(
                ContextCompat.getColor(
                    b.root.context,
                    if (failed) R.color.audit_error else R.color.audit_primary_dark
                )
            )
            b.tvRecordLine3.setTextColor(
                ContextCompat.getColor(
                    b.root.context,
                    if (r.state == "ENVIADO") R.color.audit_muted else R.color.audit_error
                )
            )

            // The listener is detached before the recycled checkbox is set; otherwise isChecked
            // would fire onToggleItem for the new row during binding. The new listener ignores the
            // checked value and only reports a toggle, so the caller's list decides the state.
            b.cbSelect.setOnCheckedChangeListener(null)
            b.cbSelect.isChecked = row.checked
            b.cbSelect.setOnCheckedChangeListener { _, _ -> actions.onToggleItem(r.uniqueId) }
            b.btnSendOne.isEnabled = sendEnabled
            b.btnSendOne.setTextColor(
                ContextCompat.getColor(
                    b.root.context,
                    if (sendEnabled) R.color.audit_primary else R.color.audit_subtle
                )
            )
            // In pendingMode the send button sends just this record, while a tap anywhere on the
            // row opens it.
            b.btnSendOne.setOnClickListener { actions.onSendItem(r) }
            b.rowRoot.setOnClickListener { actions.onOpenItem(r) }
        }
    }

    companion object {
        /**
         * Rows count as the same item when their keys match. A row is rebound when == with its old
         * version is false.
         */
        private val DIFF = object : DiffUtil.ItemCallback<RecordRow>() {
            override fun areItemsTheSame(a: RecordRow, b: RecordRow) = a.key == b.key
            override fun areContentsTheSame(a: RecordRow, b: RecordRow) = a == b
        }
    }
}
