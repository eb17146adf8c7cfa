/*
 * Screen for one client's visit. It reads the client as JSON from the intent, shows the documents,
 * their count and their total from the view model, and reloads them in onResume so that returning
 * from a child screen refreshes the list. Tapping a document opens a bottom sheet of four options
 * whose ids lead to delivery, payment, return or the history sheet; the chosen document goes to
 * the child screen as JSON together with the client. From the history sheet a delivery can be
 * printed or an action cancelled, and the options menu finishes or cancels the visit or saves the
 * device's location as the client's.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.funtions.printers.PrintDeliveryInvoice
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ItemOptionDomain
import com.example.app_delivery_mvvm.ui.adapter.HistoryAdapter
import com.example.app_delivery_mvvm.ui.adapter.ListDocumentAdapter
import com.example.app_delivery_mvvm.ui.adapter.OptionBottomAdapter
import com.example.app_delivery_mvvm.ui.interfaces.OnPopupMenuClickListener
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientListOrderViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The documents of the client in visit: deliver, collect, return, their history; finish or cancel the visit. */
@AndroidEntryPoint
class ClientListOrderActivity : Hilt_ClientListOrderActivity(), OnDocumentClickListener, OnPopupMenuClickListener,
    OnOptionClickListener, HistoryAdapter.OnHistoryDocumentClickListener {
    private val viewModel: ClientListOrderViewModel by viewModels()
    private lateinit var client: ClientDomain
    /**
     * Document last tapped; onOptionClick reads it after the sheet closes and does nothing if no
     * document was tapped.
     */
    private var selected: InvoiceDomain? = null
    /**
     * The most recent bottom sheet, replaced on each showSheet call; it is dismissed when an
     * option is chosen and serves as the anchor for the print menu.
     */
    private var sheet: BottomSheetDialog? = null
    /**
     * Set only when the history sheet is built; until then the history observer has nothing to
     * update.
     */
    private var historyAdapter: HistoryAdapter? = null
    /** The component's database, for printing. */
    @Inject lateinit var db: DeliveryDataBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_client_list_order)
        client = Gson().fromJson(intent.getStringExtra("client"), ClientDomain::class.java)
        findViewById<TextView>(R.id.tvNameClient).text = client.clieNombre
        val list = findViewById<RecyclerView>(R.id.rvClientOrder).apply { layoutManager = LinearLayoutManager(context) }
        // The visit value is read only when the document list emits, so a change to the visit
        // alone does not redraw the rows.
        viewModel.listDocument.observe(this) { list.adapter = ListDocumentAdapter(it.orEmpty(), viewModel.clientVisit.value, this, this) }
        viewModel.countDocument.observe(this) { findViewById<TextView>(R.id.tvCountDocument).text = "${getString(R.string.documents)}: $it" }
        viewModel.totalDocument.observe(this) {
            findViewById<TextView>(R.id.tvTotalDocument).text = "Total: RD$ ${GlobalDataProvider.continueDecimalFormat.format(it)}"
        }
        viewModel.listHistory.observe(this) { history: List<HistoryDocumentDomain>? ->
            historyAdapter?.set(history?.ifEmpty { null } ?: listOf(HistoryDocumentDomain(0, "", 0, "", "", false)), viewModel.configurationUser.value)
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { viewModel.onCreate(this@ClientListOrderActivity, client) }
    }

    /**
     * Shows a sheet holding a plain vertical list with the given adapter and keeps it in sheet so
     * that a later option click can dismiss it.
     */
    private fun showSheet(adapter: RecyclerView.Adapter<*>) = BottomSheetDialog(this).apply {
        setContentView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter })
        sheet = this
        show()
    }

    override fun onDocumentClick(invoice: InvoiceDomain) {
        selected = invoice
        // Each option carries its id, label, icon, tint colour, black text colour and whether it
        // can be chosen.
        fun option(id: Int, name: Int, icon: Int, color: Int, enabled: Boolean) = ItemOptionDomain(id, getString(name),
            ContextCompat.getDrawable(this, icon), getColor(color), Color.BLACK, enabled)
        showSheet(OptionBottomAdapter(mutableListOf(
            option(1, R.string.deliveryProduct, R.drawable.ic_delivery_complete, R.color.darkGreen, invoice.docLiquidation?.entregar == true),
            option(2, R.string.optionPay, R.drawable.ic_money, R.color.lightBlue, invoice.docLiquidation?.cobrar == true),
            option(3, R.string.returnDocument, R.drawable.ic_return_document, R.color.redFigma, true),
            option(4, R.string.history, R.drawable.ic_history_100px, R.color.grayColor, true)
        ), this))
    }

    override fun onOptionClick(option: ItemOptionDomain) {
        sheet?.dismiss()
        // The sheet closes first; without a tapped document nothing else happens.
        val invoice = selected ?: return
        val screen = when (option.identificador) {
            1 -> ProductDeliveredActivity::class.java
            2 -> PaymentMethodActivity::class.java
            3 -> ClientDocumentReturnActivity::class.java
            else -> return onPopupMenuClick(invoice, window.decorView)
        }
        startActivity(Intent(this, screen).putExtra("client", Gson().toJson(client)).putExtra("document", Gson().toJson(invoice)))
    }

    override fun onPopupMenuClick(invoice: InvoiceDomain, view: View) {
        // Each history sheet gets a new adapter so that the history observer updates the one on
        // screen while the history loads in a coroutine.
        historyAdapter = HistoryAdapter(this).also { it.setInvoice(invoice) }
        showSheet(historyAdapter!!)
        lifecycleScope.launch { viewModel.LoadHistory(invoice, client.clieCodigo) }
    }

    /** A delivery in the history offers its print (menu print_menu). */
    override fun onHistoryDocumentClick(historyDocument: HistoryDocumentDomain, invoice: InvoiceDomain?) {
        // Only entries whose action is "E" open the print menu, and picking any of its items
        // prints. The menu is anchored to the sheet's root view, or to the window's when there is
        // no sheet.
        if (historyDocument.accion == "E") PopupMenu(this, sheet?.window?.decorView ?: window.decorView).apply {
            inflate(R.menu.print_menu)
            setOnMenuItemClickListener { onPrintHistoryDocument(historyDocument, invoice); true }
            show()
        }
    }

    override fun onPrintHistoryDocument(historyDocument: HistoryDocumentDomain, invoice: InvoiceDomain?) {
        // A null invoice prints nothing; otherwise the print uses the document's sequence and
        // company code with the injected database.
        if (invoice != null) lifecycleScope.launch { PrintDeliveryInvoice(db).printDelivery(this@ClientListOrderActivity, invoice.movSecuencia, invoice.ciaCodigo) }
    }

    override fun onDeleteHistoryDocument(historyDocument: HistoryDocumentDomain, position: Int, invoice: InvoiceDomain?) {
        lifecycleScope.launch {
            // A null invoice ends the coroutine before the view model is asked to cancel anything.
            viewModel.cancellingActionsForInvoice(this@ClientListOrderActivity, historyDocument.accion, historyDocument, invoice ?: return@launch, client)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options_client_from_list_order, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The actions call suspend functions, so they run in a coroutine; the method returns true
        // at once, before the action completes.
        lifecycleScope.launch {
            when (item.itemId) {
                // Finishing closes the screen through the first callback. Overdue invoices
                // reported by the view model are listed one per line as trimmed type plus trimmed
                // code and the due date, e.g. type "FT " and code " 12" show as "FT12  vence"
                // followed by the date.
                R.id.btnFinalizar -> viewModel.completeVisit(this@ClientListOrderActivity, { finish() }, client.clieCodigo) { expired ->
                    AlertDialog.Builder(this@ClientListOrderActivity).setTitle("Facturas vencidas pendientes de cobro")
                        .setMessage(expired.joinToString("\n") { "${it.factTipo.trim()}${it.factCodigo.trim()}  vence ${it.factVence}" })
                        .setPositiveButton(R.string.ok, null).show()
                }
                // The visit is cancelled only when verificationCancel() returns true, and the
                // callback then closes the screen.
                R.id.btnCancel -> if (viewModel.verificationCancel()) viewModel.cancelVisit(this@ClientListOrderActivity, client.clieCodigo) { finish() }
                R.id.btnLocation -> saveClientLocation()
            }
        }
        return true
    }

    /** The client's position is where the device is now. */
    private suspend fun saveClientLocation() {
        // Without fine location permission the method asks for it with request code 1 and returns
        // without saving anything.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        // Uses the GPS provider's last known fix rather than requesting a new one; when there is
        // no fix it shows a warning and stops before anything is saved.
        val location = (getSystemService(LOCATION_SERVICE) as LocationManager).getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: return showWarningMessage("No se pudo obtener la ubicación actual", this)
        // The shared delivery coordinates are stored as strings, which the return screen parses
        // back into its starting location.
        GlobalDataProvider.deliveryLatitud = location.latitude.toString()
        GlobalDataProvider.deliveryLongitud = location.longitude.toString()
        viewModel.updateLocationClient(this, client, location.latitude, location.longitude)
        showSuccessMessage("Ubicación del cliente guardada", this)
    }
}
