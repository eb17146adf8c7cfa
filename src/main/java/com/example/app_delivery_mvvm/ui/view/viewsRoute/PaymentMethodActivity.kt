/*
 * Turns the open receivables of one document into a payment receipt. onCreate decodes the client
 * and document from JSON extras, ticks every receivable that has a balance, and lists them with a
 * toggle per row; each toggle recomputes the total through reloadBalance and writes it into the
 * cash field. Bank and account spinners and the cheque and transfer dates come from the view
 * model's LiveData. The pay button gathers the three amounts, the ticked receivables and the
 * selections, reads the first cntrecen entry and passes everything to createVoucherByInvoices with
 * finish() as its callback.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.graphics.Color
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceAndColor
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.MethodVoucher
import com.example.app_delivery_mvvm.domain.model.liquidationModel.PaymentAmount
import com.example.app_delivery_mvvm.ui.adapter.DocumentSelectedForPayAdapter
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.PaymentMethodActivityViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** Collects the receivables of a document in cash, cheque (bank, number, date) or transfer (account, date): one receipt. */
@AndroidEntryPoint
class PaymentMethodActivity : Hilt_PaymentMethodActivity() {
    private val viewModel: PaymentMethodActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method)
        // The client is only decoded here; it is handed to the view model at start and again on
        // payment.
        val client = Gson().fromJson(intent.getStringExtra("client"), ClientDomain::class.java)
        val document = Gson().fromJson(intent.getStringExtra("document"), InvoiceDomain::class.java)
        // Every receivable with a balance is paid in full unless the user unticks it.
        val cxc = document.cxcFacturas.orEmpty().filter { it.factBalance > 0 }.onEach { it.check = true; it.balanceApagar = it.factBalance }
        // The view model and the screen start from the same filtered list; the pay button later
        // narrows it to the ticked entries.
        viewModel.listCxcInvoice.value = cxc
        val total = findViewById<TextView>(R.id.tvTotalAmount)
        // Order matters: index 0 is cash, 1 cheque, 2 transfer, matching the destructuring in the
        // pay handler.
        val amounts = listOf(R.id.cashAmount, R.id.checkAmount, R.id.transferAmount).map { findViewById<EditText>(it) }
        // Each call overwrites whatever was typed in the cash field with the new total, so a cash
        // amount entered by hand is lost when a tick changes; the cheque and transfer fields are
        // left as they are.
        fun showTotal() {
            total.text = "Monto a pagar: RD$ ${GlobalDataProvider.continueDecimalFormat.format(viewModel.reloadBalance())}"
            amounts[0].setText(viewModel.reloadBalance().toString())
        }
        val adapter = DocumentSelectedForPayAdapter(object : DocumentSelectedForPayAdapter.ActionCallback {
            override fun onEdit(position: Int, cxcInvoice: CxcInvoiceAndColor) {
                // Ticking off zeroes the amount to pay and ticking on restores the full balance,
                // e.g. a balance of 1500.0 goes to 0.0 and back to 1500.0, never a partial sum.
                cxcInvoice.cxcInvoice.check = !cxcInvoice.cxcInvoice.check
                cxcInvoice.cxcInvoice.balanceApagar = if (cxcInvoice.cxcInvoice.check) cxcInvoice.cxcInvoice.factBalance else 0.0
                // Only the touched row is redrawn; showTotal then refreshes the total and the cash
                // field.
                findViewById<RecyclerView>(R.id.rvDocumentPay).adapter?.notifyItemChanged(position)
                showTotal()
            }
        })
        adapter.set(cxc.map { CxcInvoiceAndColor(it, Color.WHITE) })
        // Inside apply, the bare name adapter is the local adapter, because a local variable wins
        // over the RecyclerView property of the same name.
        findViewById<RecyclerView>(R.id.rvDocumentPay).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // Fills the total and the cash field once, before any toggle.
        showTotal()
        val banks = findViewById<Spinner>(R.id.spinnerBank)
        val accounts = findViewById<Spinner>(R.id.spinnerAccount)
        // Spinner positions follow the order of the list, which the pay handler relies on when it
        // maps the selected position back to a bank or account.
        viewModel.bankList.observe(this) { list ->
            banks.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list.map { it.bancNombre })
        }
        viewModel.bankAccountList.observe(this) { list ->
            accounts.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list.map { "${it.cuenta} ${it.descripcion}" })
        }
        viewModel.SelectedDate.observe(this) { findViewById<TextView>(R.id.tvSelectedDate).text = it }
        viewModel.SelectedDateTrans.observe(this) { findViewById<TextView>(R.id.tvSelectedDateTrans).text = it }
        findViewById<Button>(R.id.btnPrevDay).setOnClickListener { viewModel.previewCalendar() }
        findViewById<Button>(R.id.btnNextDay).setOnClickListener { viewModel.nextCalendar() }
        findViewById<Button>(R.id.btnPrevDayTrans).setOnClickListener { viewModel.previewCalendarTrans() }
        findViewById<Button>(R.id.btnNextDayTrans).setOnClickListener { viewModel.nextCalendarTrans() }
        // Launched in the lifecycle scope, so the work is cancelled if the activity is destroyed.
        lifecycleScope.launch { viewModel.onCreate(this@PaymentMethodActivity, client, cxc) }
        findViewById<Button>(R.id.btnPay).setOnClickListener {
            // The receipt is made under the company of a receivable: a document with none has nothing to collect.
            val first = cxc.firstOrNull() ?: return@setOnClickListener
            // A blank or non-numeric field counts as 0.0; destructuring takes the three values in
            // cash, cheque, transfer order.
            val (cash, cheque, transfer) = amounts.map { it.text.toString().toDoubleOrNull() ?: 0.0 }
            // Unticked receivables are dropped from the view model's list before the receipt is
            // built, and the list stays narrowed even if no cntrecen is found below.
            viewModel.listCxcInvoice.value = cxc.filter { it.check }
            // With nothing selected the position is -1 and getOrNull gives null, as it also does
            // when the list has not arrived yet; the bank code is then sent as null.
            val bank = viewModel.bankList.value?.getOrNull(banks.selectedItemPosition)
            val account = viewModel.bankAccountList.value?.getOrNull(accounts.selectedItemPosition)
            // Cash carries only an amount; cheque adds the bank code, cheque number and its date;
            // transfer adds the account's bank code, the account and its own date. A method left
            // at 0.0 is still sent.
            val methods = MethodVoucher(PaymentAmount(cash),
                PaymentAmount(cheque, bank?.bancCodigo, findViewById<EditText>(R.id.numCheckEdit).text.toString(), fecha = viewModel.SelectedDate.value),
                PaymentAmount(transfer, account?.bancCodigo, cuenta = account?.cuenta, fecha = viewModel.SelectedDateTrans.value))
            lifecycleScope.launch {
                // Read on every tap, so a cntrecen stored after the screen opened is picked up.
                val cntrecen = viewModel.getCntrecenForDb().firstOrNull()
                    ?: return@launch showWarningMessage("No hay centro de recaudo registrado", this@PaymentMethodActivity)
                // A document without docLiquidation sends liquidation id 0, and the note is read
                // at the moment of payment.
                viewModel.createVoucherByInvoices(this@PaymentMethodActivity, first,
                    methods, client, cntrecen,
                    document.docLiquidation?.idLiquidacion ?: 0, findViewById<EditText>(R.id.tvNote).text.toString()) { finish() }
            }
        }
    }
}
