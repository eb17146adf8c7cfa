package com.example.app_delivery_mvvm.ui.adapter

import android.app.Application
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.PopupMenu
import android.view.View
import android.widget.FrameLayout
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.domain.model.configurationByUser.ConfigurationUserDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ItemOptionDomain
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
    private val parent = FrameLayout(ctx)

    @Test
    fun historyShowsCancelOnlyForTheActionsTheUserConfigurationAllows() {
        val adapter = HistoryAdapter(object : HistoryAdapter.OnHistoryDocumentClickListener {
            override fun onHistoryDocumentClick(historyDocument: HistoryDocumentDomain, invoice: InvoiceDomain?) {}
            override fun onPrintHistoryDocument(historyDocument: HistoryDocumentDomain, invoice: InvoiceDomain?) {}
            override fun onDeleteHistoryDocument(historyDocument: HistoryDocumentDomain, position: Int, invoice: InvoiceDomain?) {}
        })
        adapter.set(listOf("E", "R", "DC").map { HistoryDocumentDomain(1, it, 7, "2026-12-17", "Activo", false) },
            ConfigurationUserDomain(cancelDelivery = false, cancelVoucher = true, cancelReturn = false))
        val visible = (0..2).map { pos ->
            val holder = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, pos) }
            holder.binding.btnDelete.visibility
        }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), visible)
        assertEquals(ctx.getString(R.string.receiptGenerated), adapter.createViewHolder(parent, 0)
            .also { adapter.bindViewHolder(it, 1) }.binding.txtTitle.text)
    }

    @Test
    fun aDisabledOptionIgnoresTheTap() {
        val clicked = mutableListOf<Int>()
        val adapter = OptionBottomAdapter(mutableListOf(
            ItemOptionDomain(1, "Entregar", null, Color.GREEN, Color.BLACK, true),
            ItemOptionDomain(2, "Cobrar", null, Color.BLUE, Color.BLACK, true)
        ), object : OnOptionClickListener { override fun onOptionClick(option: ItemOptionDomain) { clicked += option.identificador } })
        adapter.updateStateOption(2, false)
        (0..1).forEach { pos -> adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, pos) }.binding.contentOption.performClick() }
        assertEquals(listOf(1), clicked)
    }

    @Test
    fun routeScreenLayoutsAndMenusHoldWhatTheScreensLookUp() {
        mapOf(
            R.layout.activity_route_visits to listOf(R.id.rvlistClients),
            R.layout.activity_client_view to listOf(R.id.tvNameClient, R.id.tvAdressClient, R.id.btnContinue),
            R.layout.activity_client_list_order to listOf(R.id.tvNameClient, R.id.tvCountDocument, R.id.tvTotalDocument, R.id.rvClientOrder),
            R.layout.activity_product_delivered to listOf(R.id.rvProduct, R.id.btnCheckAll, R.id.tvTotal, R.id.signature_pad, R.id.btnClear, R.id.btnDeliveryConfirm),
            R.layout.activity_payment_method to listOf(R.id.rvDocumentPay, R.id.tvTotalAmount, R.id.cashAmount, R.id.checkAmount, R.id.transferAmount, R.id.tvNote, R.id.btnPay),
            R.layout.activity_client_document_return to listOf(R.id.rvReason, R.id.editOtherReason, R.id.signature_pad, R.id.btnClear, R.id.btnCreateReturn),
            R.layout.item_image to listOf(R.id.imageView)
        ).forEach { (layout, ids) -> LayoutInflater.from(ctx).inflate(layout, parent, false).let { root -> ids.forEach { assertNotNull(root.findViewById(it)) } } }
        mapOf(R.menu.option_route_menu to listOf(R.id.nav_sincronize, R.id.nav_settings),
            R.menu.options_client_from_list_order to listOf(R.id.btnFinalizar, R.id.btnCancel, R.id.btnLocation)
        ).forEach { (menu, ids) -> PopupMenu(ctx, parent).apply { inflate(menu) }.menu.let { m -> ids.forEach { assertNotNull(m.findItem(it)) } } }
    }
}
