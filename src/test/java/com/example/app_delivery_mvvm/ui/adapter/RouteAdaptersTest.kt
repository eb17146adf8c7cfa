/*
 * Exercises the route screens' list adapters directly under Robolectric, binding holders by hand
 * or through a laid-out RecyclerView, and checks what each row shows and which taps reach the
 * listener. The history adapter is checked for cancel buttons driven by the user configuration and
 * for holders reused after a placeholder row. The option adapter is checked for disabled options,
 * the payment adapter for receivables outside the liquidation, and the document adapter for
 * documents of a sent liquidation. A last test inflates the route layouts and menus and looks up
 * the ids the screens read, all through one themed context and one parent view.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.app.Application
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.domain.model.configurationByUser.ConfigurationUserDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientVisitDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceAndColor
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DocLiquidationDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ItemOptionDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.LiquidationDomain
import com.example.app_delivery_mvvm.ui.interfaces.OnPopupMenuClickListener
import com.example.app_delivery_mvvm.ui.view.viewsRoute.OnDocumentClickListener
import com.example.app_delivery_mvvm.ui.view.viewsRoute.OnOptionClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteAdaptersTest {
    private val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App_Delivery_Mvvm)
    /**
     * Serves only as the parent passed to createViewHolder and to the popup menu; nothing is
     * attached to it.
     */
    private val parent = FrameLayout(ctx)

    @Test
    fun historyShowsCancelOnlyForTheActionsTheUserConfigurationAllows() {
        // The listener does nothing, since only what each row displays is checked.
        val adapter = HistoryAdapter(object : HistoryAdapter.OnHistoryDocumentClickListener {
            override fun onHistoryDocumentClick(historyDocument: HistoryDocumentDomain, invoice: InvoiceDomain?) {}
            override fun onPrintHistoryDocument(historyDocument: HistoryDocumentDomain, invoice: InvoiceDomain?) {}
            override fun onDeleteHistoryDocument(historyDocument: HistoryDocumentDomain, position: Int, invoice: InvoiceDomain?) {}
        })
        // One history row per type, all other fields equal; of the three cancel flags only
        // cancelVoucher is true.
        adapter.set(listOf("E", "R", "DC").map { HistoryDocumentDomain(1, it, 7, "2026-12-17", "Activo", false) },
            ConfigurationUserDomain(cancelDelivery = false, cancelVoucher = true, cancelReturn = false))
        // Each position gets a new holder, so no state carries over from an earlier bind.
        val visible = (0..2).map { pos ->
            val holder = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, pos) }
            holder.binding.btnDelete.visibility
        }
        // Only the R row at position 1 shows its delete button, matching the one flag that is set,
        // cancelVoucher.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), visible)
        assertEquals(ctx.getString(R.string.receiptGenerated), adapter.createViewHolder(parent, 0)
            .also { adapter.bindViewHolder(it, 1) }.binding.txtTitle.text)

        // a holder that showed the placeholder row, bound again for a delivery
        val fresh = adapter.createViewHolder(parent, 0).binding.txtTitle
        // A row with id 0 and an empty type acts as the placeholder; binding it gives the holder
        // placeholder styling.
        adapter.set(listOf(HistoryDocumentDomain(0, "", 0, "", "", false)))
        val recycled = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, 0) }
        adapter.set(listOf(HistoryDocumentDomain(1, "E", 7, "2026-12-17", "Activo", false)))
        // Rebinding the same holder for a delivery must undo that styling: the icon shows again
        // and the title's gravity and color equal the fresh holder's.
        adapter.bindViewHolder(recycled, 0)
        assertEquals(View.VISIBLE, recycled.binding.iconHistory.visibility)
        assertEquals(listOf(fresh.gravity, fresh.currentTextColor), recycled.binding.txtTitle.run { listOf(gravity, currentTextColor) })
    }

    @Test
    fun aDisabledOptionIgnoresTheTap() {
        val clicked = mutableListOf<Int>()
        // Both options start enabled; identificador is what the listener records.
        val adapter = OptionBottomAdapter(mutableListOf(
            ItemOptionDomain(1, "Entregar", null, Color.GREEN, Color.BLACK, true),
            ItemOptionDomain(2, "Cobrar", null, Color.BLUE, Color.BLACK, true)
        ), object : OnOptionClickListener { override fun onOptionClick(option: ItemOptionDomain) { clicked += option.identificador } })
        // Disables the option whose identificador is 2, the second row.
        adapter.updateStateOption(2, false)
        (0..1).forEach { pos -> adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, pos) }.binding.contentOption.performClick() }
        // Both rows were clicked, yet only option 1 reached the listener.
        assertEquals(listOf(1), clicked)
    }

    @Test
    fun aReceivableOutsideTheLiquidationIsMarkedAndATapHandsOverItsRow() {
        val edited = mutableListOf<String>()
        val adapter = DocumentSelectedForPayAdapter(object : DocumentSelectedForPayAdapter.ActionCallback {
            override fun onEdit(position: Int, cxcInvoice: CxcInvoiceAndColor) { edited += cxcInvoice.cxcInvoice.factCodigo }
        })
        // Two receivables that differ only in notLiquidation; their codes become "10false" and
        // "10true", so the rows can be told apart.
        adapter.set(listOf(false, true).map { out ->
            CxcInvoiceAndColor(CxcInvoiceDomain("01", "FA", "10$out", "1", "2026-12-01", "2026-12-31", 500.0, 200.0, 1, "1", notLiquidation = out), Color.WHITE)
        })
        // Holders come from a RecyclerView measured and laid out at 480 by 800 rather than from
        // createViewHolder, so both rows are attached and hold adapter positions when tapped.
        val list = RecyclerView(ctx).apply {
            layoutManager = LinearLayoutManager(ctx); this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 800)
        }
        val holders = (0..1).map { list.findViewHolderForAdapterPosition(it) as DocumentSelectedForPayAdapter.DocumentSelectedForPayViewHolder }
        holders[1].itemView.performClick()
        // The upload icon shows only on the row with notLiquidation set.
        assertEquals(listOf(View.GONE, View.VISIBLE), holders.map { it.binding.ivUpload.visibility })
        // The code shown joins the document type and the code: "FA" plus "10true".
        assertEquals("FA10true", holders[1].binding.tvInvoiceCode.text)
        // The tap on the second row hands that row's receivable to onEdit.
        assertEquals(listOf("10true"), edited)
    }

    @Test
    fun documentsOfASentLiquidationIgnoreTheTapAndADeliveryOnlyDocumentShowsNoReceivables() {
        // Builds an invoice whose liquidation is sent or not per [sent], marked entregar but not
        // cobrar, with one detail line.
        fun invoice(seq: Int, sent: Boolean) = InvoiceDomain(seq, "01", "1", "FAC$seq", "FA", "2026-12-17", null, "", 100.0, 100.0, 0.0, 0.0,
            "2", "C1", DocLiquidationDomain(9, seq, entregar = true, cobrar = false), LiquidationDomain(9, "01", "R1", "", sent, null, null), null,
            detailList = listOf(InvoiceDetailDomain("01", "FAC$seq", "P1", 1, 1, 2.0, 50.0, 0.0, 0.0, "=", "UND", null)))
        val visit = ClientVisitDomain(1, 9, "01", "C1", "2026-12-17", "08:00:00", null, null, true, 3)
        val tapped = mutableListOf<Int>()
        // Invoice 1 belongs to an unsent liquidation and invoice 2 to a sent one; the popup
        // listener is not used here.
        val adapter = ListDocumentAdapter(listOf(invoice(1, false), invoice(2, true)), visit,
            object : OnDocumentClickListener { override fun onDocumentClick(invoice: InvoiceDomain) { tapped += invoice.movSecuencia } },
            object : OnPopupMenuClickListener { override fun onPopupMenuClick(invoice: InvoiceDomain, view: View) {} })
        val holders = (0..1).map { pos -> adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, pos); it.itemView.performClick() } }
        // Both holders were clicked, but only sequence 1, from the unsent liquidation, reached the
        // listener.
        assertEquals(listOf(1), tapped)
        // The delivery-only document shows zero as its balance, formatted by the same shared
        // formatter the app uses.
        assertEquals(GlobalDataProvider.continueDecimalFormat.format(0.0), holders[0].binding.tvInitBalance.text)
        assertEquals("A Contado", holders[0].binding.tvTypeDoc.text)
    }

    @Test
    fun routeScreenLayoutsAndMenusHoldWhatTheScreensLookUp() {
        // Each layout is inflated under parent without attaching, and every listed id must be
        // found in the inflated tree.
        mapOf(
            R.layout.activity_route_visits to listOf(R.id.rvlistClients),
            R.layout.activity_client_view to listOf(R.id.tvNameClient, R.id.tvAdressClient, R.id.btnContinue),
            R.layout.activity_client_list_order to listOf(R.id.tvNameClient, R.id.tvCountDocument, R.id.tvTotalDocument, R.id.rvClientOrder),
            R.layout.activity_product_delivered to listOf(R.id.rvProduct, R.id.btnCheckAll, R.id.tvTotal, R.id.signature_pad, R.id.btnClear, R.id.btnDeliveryConfirm),
            R.layout.activity_payment_method to listOf(R.id.rvDocumentPay, R.id.tvTotalAmount, R.id.cashAmount, R.id.checkAmount, R.id.transferAmount, R.id.tvNote, R.id.btnPay),
            R.layout.activity_client_document_return to listOf(R.id.rvReason, R.id.editOtherReason, R.id.signature_pad, R.id.btnClear, R.id.btnCreateReturn),
            R.layout.item_image to listOf(R.id.imageView)
        ).forEach { (layout, ids) -> LayoutInflater.from(ctx).inflate(layout, parent, false).let { root -> ids.forEach { assertNotNull(root.findViewById(it)) } } }
        // Menus are inflated through a PopupMenu, which supplies a Menu to search by item id.
        mapOf(R.menu.option_route_menu to listOf(R.id.nav_sincronize, R.id.nav_settings),
            R.menu.options_client_from_list_order to listOf(R.id.btnFinalizar, R.id.btnCancel, R.id.btnLocation)
        ).forEach { (menu, ids) -> PopupMenu(ctx, parent).apply { inflate(menu) }.menu.let { m -> ids.forEach { assertNotNull(m.findItem(it)) } } }
    }
}
