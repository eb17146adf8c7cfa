/*
 * Shows invoice documents chosen for payment as cards and reports a tap on a card through
 * ActionCallback.onEdit, passing the tapped position and item. set replaces the adapter's two
 * lists with copies of the input and redraws every row. Rows are counted, bound and clicked from
 * filteredCxcInvoice. Each card's colour and upload icon depend on the invoice's notLiquidation
 * flag.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.databinding.CardDocumentSelectedForPayBinding
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceAndColor

class DocumentSelectedForPayAdapter(private val callback: ActionCallback):RecyclerView.Adapter<DocumentSelectedForPayAdapter.DocumentSelectedForPayViewHolder>(), Filterable  {
    /**
     * Full list as last given to set; held as its own copy, so later changes to the caller's list
     * do not shift rows.
     */
    private var cxcInvoiceList = mutableListOf<CxcInvoiceAndColor>()
    /**
     * Rows are counted, bound and clicked from this list. set fills it with the same contents as
     * cxcInvoiceList.
     */
    private var filteredCxcInvoice = mutableListOf<CxcInvoiceAndColor>()
    /**
     * Starts at NO_POSITION. Every assignment redraws all rows, even if the value has not changed.
     */
    var selectedPosition = RecyclerView.NO_POSITION
        @SuppressLint("NotifyDataSetChanged")
        set(selectedPosition) {
            field = selectedPosition
            notifyDataSetChanged()
        }

    class DocumentSelectedForPayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CardDocumentSelectedForPayBinding = CardDocumentSelectedForPayBinding.bind(itemView)
    }

    interface ActionCallback {
        fun onEdit(position: Int, cxcInvoice: CxcInvoiceAndColor)
    }

    override fun getFilter(): Filter {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int = filteredCxcInvoice.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentSelectedForPayViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.card_document_selected_for_pay, parent, false)
        val viewHolder = DocumentSelectedForPayViewHolder(view)

        // The listener is attached once per holder. It reads adapterPosition at tap time, so it
        // follows the row as it moves, and ignores taps while the position is NO_POSITION (for
        // example, while the row is being removed).
        view.setOnClickListener {
            val clickedPosition = viewHolder.adapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(clickedPosition, filteredCxcInvoice[clickedPosition])
            }
        }
        return viewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    fun set(invoice: List<CxcInvoiceAndColor>) {
        cxcInvoiceList = invoice.toMutableList()
        filteredCxcInvoice = invoice.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DocumentSelectedForPayViewHolder, position: Int) {
        val cxcInvoice = filteredCxcInvoice[position]
        // Type and code are joined with no separator; for example, type "FT" and code 123 show as
        // "FT123".
        holder.binding.tvInvoiceCode.text = "${cxcInvoice.cxcInvoice.factTipo}${cxcInvoice.cxcInvoice.factCodigo}"
        holder.binding.tvDateDocument.text = cxcInvoice.cxcInvoice.factFecha
        holder.binding.checkPay.isChecked = cxcInvoice.cxcInvoice.check
        // Balance and amount both use the shared format held by GlobalDataProvider.
        holder.binding.tvBalance.text = GlobalDataProvider.continueDecimalFormat.format(cxcInvoice.cxcInvoice.factBalance)
        holder.binding.tvDateExpiration.text = cxcInvoice.cxcInvoice.factVence
        holder.binding.tvAmount.text = GlobalDataProvider.continueDecimalFormat.format(cxcInvoice.cxcInvoice.factMonto)

        // Both branches set the background and the upload icon, so a recycled card never keeps the
        // previous row's look.
        if(cxcInvoice.cxcInvoice.notLiquidation){
            holder.binding.cardContent.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.notLiquidationCard))
            holder.binding.ivUpload.visibility = View.VISIBLE
        }else{
            holder.binding.cardContent.setCardBackgroundColor(cxcInvoice.companyColor)
            holder.binding.ivUpload.visibility = View.GONE
        }
    }
}
