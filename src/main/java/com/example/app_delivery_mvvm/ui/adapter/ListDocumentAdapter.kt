/*
 * Shows a client's invoices as cards in a RecyclerView, each card giving its settlement ids,
 * amounts, payment type and a coloured status bar. A colour for each ciaCodigo is set in init and
 * extended by updateList, and onBindViewHolder reads it to tint each card. The optional visit and
 * each invoice's liquidation decide whether a card is available. A tap on an available card goes
 * to listener, while a long press always goes to listenerMenu with the pressed view. Cards still
 * to be delivered whose detail list is empty and that are not loading are dimmed, and the rest of
 * the binding is skipped for them.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView

import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.funtions.verifyCxcInvoiceExpired
import com.example.app_delivery_mvvm.databinding.CardInvoiceBinding
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientVisitDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.ui.interfaces.OnPopupMenuClickListener
import com.example.app_delivery_mvvm.ui.view.viewsRoute.OnDocumentClickListener

class ListDocumentAdapter(
    private var invoiceList: List<InvoiceDomain>,
    private val visit: ClientVisitDomain?,
    private val listener: OnDocumentClickListener,
    private val listenerMenu: OnPopupMenuClickListener
) : RecyclerView.Adapter<ListDocumentAdapter.DocumentListViewHolder>() {

    class DocumentListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = CardInvoiceBinding.bind(itemView)
    }

    /**
     * Entries are only ever added, never removed, so a company keeps the same colour across every
     * updateList call.
     */
    private val colorMap = mutableMapOf<String, Int>() // Almacena el color por ciaCodigo
    private val colors = listOf(
        "#FFFFFF".toColorInt(),
        "#F6EDC1".toColorInt(),
        "#C2E1F0".toColorInt(),
        "#B6F2B6".toColorInt(),
        "#DD9F9A".toColorInt(),
        "#DB8FD3".toColorInt(),
        "#8F99DC".toColorInt(),
        "#77CC77".toColorInt(),
    )

    init {
        var colorIndex = 0
        // Each company takes the next colour the first time its ciaCodigo appears, wrapping after
        // the eight entries: codes A, B, A, C map to colours 0, 1, 0, 2, and a ninth distinct code
        // reuses colour 0.
        invoiceList.forEach { invoice ->
            if (!colorMap.containsKey(invoice.ciaCodigo)) {
                colorMap[invoice.ciaCodigo] = colors[colorIndex % colors.size]
                colorIndex++
            }
        }
    }

    override fun getItemCount(): Int {
        return invoiceList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_invoice, parent, false)
        return DocumentListViewHolder(view)
    }

    fun updateList(newList: List<InvoiceDomain>){
        this.invoiceList = newList
        // Companies not seen before take the next colours, as in init.
        newList.forEach { if (!colorMap.containsKey(it.ciaCodigo)) colorMap[it.ciaCodigo] = colors[colorMap.size % colors.size] }
        // Every row is rebound, because the old and new lists are not compared and may differ in
        // size and order.
        notifyDataSetChanged()
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DocumentListViewHolder, position: Int) {
        val invoiceModel = invoiceList[position]
        val cxcRelacionCobro = invoiceModel.liquidation?.cxcRelacionCobroId?.toString()
        val packinglist = invoiceModel.liquidation?.facturaPacklistId?.toString()
        val cxcFacturas = mutableListOf<CxcInvoiceDomain>()
        // Only documents with a positive balance that verifyCxcInvoiceExpired accepts are kept.
        // This list is used only to choose between the two credit labels below.
        cxcFacturas.addAll(invoiceModel.cxcFacturas?.filter { it.factBalance > 0 && verifyCxcInvoiceExpired(it) } ?: emptyList())
        val idLiquidacion = invoiceModel.docLiquidation?.idLiquidacion

        val vRel = if (!cxcRelacionCobro.isNullOrEmpty()) "Cobro: $cxcRelacionCobro" else ""
        val vPac = if (!packinglist.isNullOrEmpty())"Packinglist: $packinglist" else ""

        // With cobro 12 and no packing list, this reads "Liq: 7 Rel. Cobro: 12  ", and the empty
        // part leaves trailing spaces.
        holder.binding.tvLiq.text = buildString {
            append("Liq: ")
            append(idLiquidacion)
            append(" Rel. ")
            append(vRel)
            append("  ")
            append(vPac)
        }

        holder.binding.titleDoc.text = invoiceModel.movCodigo
        holder.binding.tvDateDoc.text = invoiceModel.movFecha
        holder.binding.tvMonto.text = "RD$ ${GlobalDataProvider.continueDecimalFormat.format(invoiceModel.movMonto)}"// add monto y balance
        holder.binding.tvBalance.text = "RD$ ${GlobalDataProvider.continueDecimalFormat.format(invoiceModel.balance)}"
        // Unlike cxcFacturas above, this sums the balance of every document, filtered or not. A
        // null list gives 0.
        holder.binding.tvInitBalance.text = GlobalDataProvider.continueDecimalFormat.format(invoiceModel.cxcFacturas?.sumOf { it.factBalance } ?: 0.0)
        // movCrecon is trimmed first, so " 2 " counts as 2. A null or blank value is treated like
        // 1, and any other value shows "--".
        holder.binding.tvTypeDoc.text =
            if (invoiceModel.movCrecon?.trim() == "1" || invoiceModel.movCrecon.isNullOrBlank())
                if(cxcFacturas.isNotEmpty()) "A Presentación" else "A Credito"
            else if (invoiceModel.movCrecon?.trim() == "2") "A Contado"
            else "--"

        // Configurar Long Click para cada factura
        holder.itemView.setOnLongClickListener {
            // Returning true consumes the long press, so the normal click does not also fire. The
            // menu opens even on cards that are not available.
            listenerMenu.onPopupMenuClick(invoiceModel, it)
            true
        }


        if (invoiceModel.docLiquidation?.cobrar == true) {
            holder.binding.layoutCobrar.visibility = View.VISIBLE
        } else holder.binding.layoutCobrar.visibility = View.GONE

        if (invoiceModel.docLiquidation?.entregar == true) {
            holder.binding.layoutEntregar.visibility = View.VISIBLE
        } else holder.binding.layoutEntregar.visibility = View.GONE

        val shouldDisplayDocument = invoiceModel.detailList?.let { items ->
            //  Verifica si todos los ítems de la factura ya fueron entregados
            items.all { detail ->
                detail.cantidadEntregada == detail.itemCantidad - detail.cantidadDevolver
            }
        } ?: false

        //valdiar si esta factura fue devuelta para marcarla
        var available = true

        // The branches are checked in order and the first match sets the bar colour. A sent or
        // not-started visit comes first, then a sent liquidation, and both block taps. A return
        // only turns the bar red and stays tappable. The gray case also catches a null
        // docLiquidation, since null != false.
        if (visit != null && (visit.enviada || !visit.inicioFin)) {
            available = false
            holder.binding.indicatorInvoice.setBackgroundColor(ContextCompat.getColor(holder.binding.titleDoc.context, R.color.ligntOrange))

        } else if (invoiceModel.liquidation?.enviada == true) {
            available = false
            holder.binding.indicatorInvoice.setBackgroundColor(ContextCompat.getColor(holder.binding.titleDoc.context, R.color.ligntOrange))

        } else if(invoiceModel.devolucion){
            holder.binding.indicatorInvoice.setBackgroundColor(ContextCompat.getColor(holder.binding.titleDoc.context, R.color.redFigma))

        } else if (!invoiceModel.entrega && invoiceModel.docLiquidation?.entregar != false){ holder.binding.indicatorInvoice.setBackgroundColor(ContextCompat.getColor(holder.binding.titleDoc.context, R.color.lightGray))
        } else  holder.binding.indicatorInvoice.setBackgroundColor(ContextCompat.getColor(holder.binding.titleDoc.context, R.color.darkGreen))


        // available is captured at bind time. The listener is replaced on every bind, so a
        // recycled view never keeps an earlier invoice.
        holder.itemView.setOnClickListener {
            if (available) listener.onDocumentClick(invoiceModel)
        }

        // Asignar color de fondo según la empresa
        val cardColor = colorMap[invoiceModel.ciaCodigo] ?: Color.WHITE
        holder.binding.cardDocuments.setCardBackgroundColor(cardColor)


        // Verificar si la factura a entregar aún no tiene detalles y no está cargando
        val isEntregarAndNotLoading = invoiceModel.docLiquidation?.entregar == true && invoiceModel.detailList.isNullOrEmpty() && !invoiceModel.isLoading
        // isLoading is false inside this branch, so the progress bar ends up hidden. The return
        // skips the opacity block below and leaves the card at 50%.
        if (isEntregarAndNotLoading) {
            holder.binding.cardDocuments.isEnabled = false
            holder.binding.cardDocuments.alpha = 0.5f // Opacidad al 50%
            holder.binding.progressBar.visibility = if (invoiceModel.isLoading) View.VISIBLE else View.GONE
            return
        }

        // Aplicar opacidad a los elementos NO tocables
        if (!available) {
            holder.binding.cardDocuments.isEnabled = false
            holder.binding.cardDocuments.alpha = 0.6f // Opacidad al 60%
        } else {
            // Full opacity and enabling must be restored here, because a recycled holder may still
            // be dimmed from an earlier invoice.
            holder.binding.cardDocuments.alpha = 1.0f // Opacidad al 100%
            holder.binding.cardDocuments.isEnabled = true
        }

        holder.binding.progressBar.visibility = if (invoiceModel.isLoading) View.VISIBLE else View.GONE
    }
}
