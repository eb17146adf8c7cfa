/*
 * Shows each liquidation with a header and counts of its pending deliveries and collections, taken
 * from its warnings. set replaces the whole list and redraws every row. Ticking a checkbox writes
 * the pick into the item object itself and then calls onClick, so the caller finds the picks in
 * the same objects it passed in.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.Data.model.liquidationModel.LiquidationInfoModel

/** Rows of the liquidations offered for sending (row item_liquidacion): ticking one toggles its select flag. */
class WarningLiquidationAdapter(private val onClick: (LiquidationInfoModel) -> Unit) :
    RecyclerView.Adapter<WarningLiquidationAdapter.Row>() {

    private var items: List<LiquidationInfoModel> = emptyList()

    class Row(view: View) : RecyclerView.ViewHolder(view)

    fun set(list: List<LiquidationInfoModel>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_liquidacion, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        val view = holder.itemView
        // The warnings of all groups are pooled; a liquidation with null advertencias counts 0 of
        // each kind.
        val warnings = item.advertencias.orEmpty().flatMap { it.listAdvertencia }
        view.findViewById<TextView>(R.id.tvLiq).text =
            item.advertencias?.firstOrNull()?.headerText ?: "Liquidación ${item.liquidation.id}"
        // A warning counts when its message contains this text; for messages "Entrega pendiente A"
        // and "Cobro pendiente B", each line shows 1.
        view.findViewById<TextView>(R.id.tv_entregas).text = "Entregas pendientes: ${warnings.count { "Entrega pendiente" in it.message }}"
        view.findViewById<TextView>(R.id.tv_cobros).text = "Cobros pendientes: ${warnings.count { "Cobro pendiente" in it.message }}"
        view.findViewById<CheckBox>(R.id.cbSelect).apply {
            // The old listener is cleared first, so setting isChecked on a recycled row does not
            // fire the callback for the item the row showed before.
            setOnCheckedChangeListener(null)
            isChecked = item.select
            setOnCheckedChangeListener { _, checked ->
                item.select = checked
                onClick(item)
            }
        }
    }
}
