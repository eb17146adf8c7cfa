/*
 * Records how much of each invoice line was delivered, together with the client's signature.
 * Products loaded by the view model are shown in a plain list that is rebuilt, with the total,
 * whenever productList changes; a tap edits one line's delivered quantity in a dialog, and the
 * search box reorders the list through searchDebounced. Confirming first runs
 * VerifyDeliveryProduct and, from its callback, sends the signature as base64 PNG with the invoice
 * to updateInvoiceSignature, then closes the screen.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.os.Bundle
import android.text.InputType
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ProductDeliveredViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** Delivers the products of one invoice with the client's signature: all checked at once, or line by line (a reference typed brings its line first). */
@AndroidEntryPoint
class ProductDeliveredActivity : Hilt_ProductDeliveredActivity() {
    private val viewModel: ProductDeliveredViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_delivered)
        val client = Gson().fromJson(intent.getStringExtra("client"), ClientDomain::class.java)
        val document = Gson().fromJson(intent.getStringExtra("document"), InvoiceDomain::class.java)
        // The pad's strokes are encoded only when the invoice is updated, not when it is cleared
        // or confirmed.
        val signature = findViewById<SignatureView>(R.id.signature_pad)
        val format = GlobalDataProvider.continueDecimalFormat
        // Each row reads reference, delivered quantity, and ordered minus returned quantity with
        // its unit (nothing when the unit is null); e.g. itemCantidad 10, cantidadDevolver 2 and 8
        // delivered shows 8 of 8.
        viewModel.productList.observe(this) { items ->
            findViewById<ListView>(R.id.rvProduct).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items.orEmpty().map {
                "${it.prodReferencia.trim()}  ${format.format(it.cantidadEntregada)} / ${format.format(it.itemCantidad - it.cantidadDevolver)} ${it.itemUnidad.orEmpty()}"
            })
            findViewById<TextView>(R.id.tvTotal).text = "Total: RD$ ${format.format(viewModel.totalDeliveryAmount())}"
        }
        findViewById<Button>(R.id.btnCheckAll).setOnClickListener { viewModel.checkAllCount() }
        // The reorder callback reads productList at the moment it runs, not when the key was
        // pressed.
        findViewById<EditText>(R.id.editSearch).doAfterTextChanged { text ->
            viewModel.searchDebounced(text?.toString()) { viewModel.OrderListProduct(it, viewModel.productList.value) }
        }
        // A tap asks the quantity delivered of that line, with decimals only for a fractional unit.
        findViewById<ListView>(R.id.rvProduct).setOnItemClickListener { _, _, position, _ ->
            val item = viewModel.productList.value?.getOrNull(position) ?: return@setOnItemClickListener
            lifecycleScope.launch {
                val decimals = if (viewModel.LoadOptionForProduct(this@ProductDeliveredActivity, item)) InputType.TYPE_NUMBER_FLAG_DECIMAL else 0
                // Without the decimal flag the keyboard accepts whole numbers only.
                val quantity = EditText(this@ProductDeliveredActivity).apply { inputType = InputType.TYPE_CLASS_NUMBER or decimals }
                AlertDialog.Builder(this@ProductDeliveredActivity).setTitle(item.prodReferencia.trim()).setView(quantity)
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        item.cantidadEntregada = quantity.text.toString().toDoubleOrNull() ?: 0.0
                        // Setting the same list again still notifies observers, which rebuilds the
                        // rows and the total with the new quantity.
                        viewModel.productList.value = viewModel.productList.value
                    }.show()
            }
        }
        findViewById<Button>(R.id.btnClear).setOnClickListener { signature.clear() }
        findViewById<Button>(R.id.btnDeliveryConfirm).setOnClickListener {
            lifecycleScope.launch {
                // The signature is encoded only when the check calls back, so it includes every
                // stroke drawn up to that moment.
                viewModel.VerifyDeliveryProduct(this@ProductDeliveredActivity, document) {
                    lifecycleScope.launch { viewModel.updateInvoiceSignature(this@ProductDeliveredActivity, signature.toBase64(), document, client) { finish() } }
                }
            }
        }
        lifecycleScope.launch {
            // A failure while loading shows its message in a dialog; an exception without a
            // message shows the text null.
            runCatching { viewModel.onLoadProducts(document, client) }
                .onFailure { viewModel.errorMessageShow.showErrorDialog(this@ProductDeliveredActivity, it.message.toString()) }
        }
    }
}
