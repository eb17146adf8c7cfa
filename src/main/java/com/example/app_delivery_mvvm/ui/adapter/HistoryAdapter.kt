/*
 * Lists the history of actions taken on documents: deliveries, receipts, and full or partial
 * returns. Each row's icon, colour and title come from its action code, and an empty code shows a
 * "no data" placeholder. set supplies the rows and, optionally, the user configuration, which
 * decides whether each row shows a delete button. setInvoice stores the current invoice in a
 * LiveData that is exposed through invoice and read when the row-click and delete callbacks fire.
 * Row clicks are wired once per holder in onCreateViewHolder, while the delete button is rewired
 * on every bind. Because the placeholder changes the icon and title style, each bind first puts
 * them back.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.databinding.CardHistoryBinding
import com.example.app_delivery_mvvm.domain.model.configurationByUser.ConfigurationUserDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain

class HistoryAdapter(private val callback: OnHistoryDocumentClickListener): RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    interface OnHistoryDocumentClickListener {
        fun onHistoryDocumentClick(historyDocument: HistoryDocumentDomain, invoice: InvoiceDomain?)
        fun onPrintHistoryDocument(historyDocument: HistoryDocumentDomain, invoice: InvoiceDomain?)
        fun onDeleteHistoryDocument(historyDocument: HistoryDocumentDomain, position: Int, invoice: InvoiceDomain?)
    }

    /**
     * Null until set receives a non-null config. While it is null, no row shows the delete button.
     */
    private var configurationApp: ConfigurationUserDomain? = null
    /**
     * Sizes the list for getItemCount, while rows are bound from filteredhistoryList. set fills
     * both with the same contents, so their indices match.
     */
    private var historyList = mutableListOf<HistoryDocumentDomain>()
    private var filteredhistoryList = mutableListOf<HistoryDocumentDomain>()
    /**
     * Holds null until setInvoice is called, and the callbacks receive null until then.
     */
    private val _invoice = MutableLiveData<InvoiceDomain>()
    val invoice: LiveData<InvoiceDomain> = _invoice

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = CardHistoryBinding.bind(itemView)
        // The title as the layout gives it, for rows bound after the placeholder
        val titleGravity = binding.txtTitle.gravity
        /**
         * Kept as a ColorStateList, so restoring it also brings back any state-dependent colours.
         * The placeholder, by contrast, sets a single colour.
         */
        val titleColors = binding.txtTitle.textColors
    }

    override fun getItemCount(): Int = historyList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.card_history, parent, false)
        val viewHolder = HistoryViewHolder(view)

        // adapterPosition is read at tap time, so the row is taken from filteredhistoryList as it
        // stands when tapped. The invoice passed is whatever _invoice holds at that moment.
        view.setOnClickListener {
            val clickedPosition = viewHolder.adapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onHistoryDocumentClick(filteredhistoryList[clickedPosition], _invoice.value)
            }
        }

        return viewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    fun set(hisList: List<HistoryDocumentDomain>, config: ConfigurationUserDomain? = null) {
        // A null config leaves the stored one in place, so set(list) after set(list, config) keeps
        // the earlier configuration. set cannot clear it back to null.
        if(config != null){
            configurationApp = config
        }

        historyList = hisList.toMutableList()
        filteredhistoryList = hisList.toMutableList()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setInvoice(invoice: InvoiceDomain){
        // This uses LiveData's setValue, so it must run on the main thread. All rows are redrawn
        // afterwards.
        _invoice.value = invoice
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int){
        val historyDocument = filteredhistoryList[position]

        // Replaced on every bind. The listener captures this bind's document and position, but
        // reads _invoice.value only when the button is tapped.
        holder.binding.btnDelete.setOnClickListener {
            callback.onDeleteHistoryDocument(historyDocument, position, _invoice.value)
        }

        // A holder that showed the placeholder gets its icon and title style back first.
        holder.binding.iconHistory.visibility = View.VISIBLE
        holder.binding.txtTitle.gravity = holder.titleGravity
        holder.binding.txtTitle.setTextColor(holder.titleColors)
        // Codes are matched as exact strings. Each branch sets the icon, tint, title, subtitle and
        // state, and decides whether the delete button shows.
        when (historyDocument.accion){
            "E" ->{
                holder.binding.iconHistory.setImageDrawable(ContextCompat.getDrawable(holder.binding.iconHistory.context, R.drawable.ic_delivery_complete))
                holder.binding.iconHistory.setColorFilter(ContextCompat.getColor(holder.binding.txtTitle.context, R.color.darkGreen))
                holder.binding.txtTitle.text = holder.binding.root.context.getString(R.string.documentDelivery)
                // The subtitle is "El " followed by the document's fecha text.
                holder.binding.txtSubTitle.text = "El ${historyDocument.fecha}"
                holder.binding.txtState.text = historyDocument.estado

                // Delete shows only when a configuration exists and its flag for this action is
                // true. Here the flag is cancelDelivery; receipts use cancelVoucher.
                if(configurationApp != null && configurationApp!!.cancelDelivery){
                    holder.binding.btnDelete.visibility = View.VISIBLE
                }else{
                    holder.binding.btnDelete.visibility = View.GONE
                }
            }

            "R" ->{
                holder.binding.iconHistory.setImageDrawable(ContextCompat.getDrawable(holder.binding.iconHistory.context, R.drawable.ic_money))
                holder.binding.iconHistory.setColorFilter(ContextCompat.getColor(holder.binding.txtTitle.context, R.color.lightBlue))
                holder.binding.txtTitle.text = holder.binding.root.context.getString(R.string.receiptGenerated)
                holder.binding.txtSubTitle.text = "El ${historyDocument.fecha}"
                holder.binding.txtState.text = historyDocument.estado

                if(configurationApp != null && configurationApp!!.cancelVoucher){
                    holder.binding.btnDelete.visibility = View.VISIBLE
                }else{
                    holder.binding.btnDelete.visibility = View.GONE
                }
            }

            "DC" ->{
                holder.binding.iconHistory.setImageDrawable(ContextCompat.getDrawable(holder.binding.iconHistory.context, R.drawable.ic_return_document))
                holder.binding.iconHistory.setColorFilter(ContextCompat.getColor(holder.binding.txtTitle.context, R.color.redFigma))
                holder.binding.txtTitle.text = holder.binding.root.context.getString(R.string.returnComplete)
                holder.binding.txtSubTitle.text = "El ${historyDocument.fecha}"
                holder.binding.txtState.text = historyDocument.estado

                // Full returns are gated by cancelReturn, the same flag as partial returns below.
                if(configurationApp != null && configurationApp!!.cancelReturn){
                    holder.binding.btnDelete.visibility = View.VISIBLE
                }else{
                    holder.binding.btnDelete.visibility = View.GONE
                }
            }

            "DP" ->{
                holder.binding.iconHistory.setImageDrawable(ContextCompat.getDrawable(holder.binding.iconHistory.context, R.drawable.ic_return_product))
                holder.binding.iconHistory.setColorFilter(ContextCompat.getColor(holder.binding.txtTitle.context, R.color.redFigma))
                holder.binding.txtTitle.text = holder.binding.root.context.getString(R.string.returnDocumentPartial)
                holder.binding.txtSubTitle.text = "El ${historyDocument.fecha}"
                holder.binding.txtState.text = historyDocument.estado

                // Partial returns share cancelReturn with full returns, so one setting controls
                // delete on both.
                if(configurationApp != null && configurationApp!!.cancelReturn){
                    holder.binding.btnDelete.visibility = View.VISIBLE
                }else{
                    holder.binding.btnDelete.visibility = View.GONE
                }
            }

            // Empty action marks the placeholder row shown when there is no history
            "" ->{
                // The icon, title gravity and colour set here are restored before the next bind.
                holder.binding.iconHistory.visibility = View.GONE
                // The placeholder never offers delete, whatever the configuration says.
                holder.binding.btnDelete.visibility = View.GONE
                holder.binding.txtTitle.text = holder.binding.root.context.getString(R.string.nodataToDisplay)
                holder.binding.txtTitle.gravity = Gravity.CENTER
                holder.binding.txtTitle.setTextColor(ContextCompat.getColor(holder.binding.txtTitle.context, R.color.lightGray))
                // Subtitle and state are cleared, so a recycled holder does not keep text from the
                // row it showed before.
                holder.binding.txtSubTitle.text = ""
                holder.binding.txtState.text = ""
            }

        }
    }

}
