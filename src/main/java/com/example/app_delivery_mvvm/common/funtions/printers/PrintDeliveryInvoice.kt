/*
 * Prints one invoice's delivered lines on a paired Bluetooth printer. It reads the delivery,
 * invoice, client, company, seller and invoice lines from the database, and recomputes gross and
 * ITBIS from the delivered quantities. It writes the header, one body row per line and the footer
 * through EscPos. Only after the whole ticket is written does it set the delivery's printed flag;
 * earlier failures return false, some with a toast.
 */
package com.example.app_delivery_mvvm.common.funtions.printers

import android.bluetooth.BluetoothManager
import android.content.Context
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.funtions.printers.invoices.TwoConnet.bodyInvoicePrinter2Connet
import com.example.app_delivery_mvvm.common.funtions.printers.invoices.TwoConnet.footerInvoice2ConnetPrinter
import com.example.app_delivery_mvvm.common.funtions.printers.invoices.TwoConnet.headerInvoicePrinter2Connet
import com.example.app_delivery_mvvm.common.funtions.totalDeliveryItbis
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.domain.model.liquidationModel.UnitsDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.toDomain
import com.github.anastaciocintra.escpos.EscPos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.UUID

/** Serial Port Profile: the RFCOMM service of Bluetooth ESC/POS printers. */
private val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

/** Prints the delivery of an invoice on the paired Bluetooth printer (2-inch format) and marks it printed. */
class PrintDeliveryInvoice(private val db: DeliveryDataBase) {

    /**
     * Call from the main thread (the footer may show a toast); only the connection runs on IO.
     * @return true when the invoice was printed and the delivery marked printed.
     */
    suspend fun printDelivery(context: Context, movSecuencia: Int, cia: String): Boolean {
        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
            ?: return false.also { showWarningMessage(context.getString(R.string.noSupportBluetooth), context) }
        // Takes the first device in the bonded set, so with several paired devices the set's order
        // decides which printer is used.
        val printer = adapter.bondedDevices.orEmpty().firstOrNull()
            ?: return false.also { showWarningMessage(context.getString(R.string.noDevicePaired), context) }

        // A missing delivery or invoice returns false without any message.
        val delivery = db.deliveryInvoiceDao().getProductByDeliveryInvoice(movSecuencia, cia)?.toDomain() ?: return false
        val invoice = db.invoiceDao().getInvoice(movSecuencia)?.toDomain() ?: return false
        val client = db.clientDao().getClient(cia, delivery.clieCodigo)?.toDomain()
        val company = db.companyDao().getCompanyByCode(cia)?.toDomain()
        val seller = db.cxcDeliveryDao().getDeliveryByCompany(cia)?.vendedorCodigo?.let { db.sellerDao().getSeller(it) }
        val lines = db.invoiceDetailDao().getDetailForInvoice(invoice.movCodigo, invoice.movTransaccion, cia, invoice.numcen)
        // The delivered quantity of each line, and the totals of what was delivered.
        val delivered = delivery.detail.orEmpty().mapNotNull { d ->
            lines.find { it.itemSerial == d.itemSerial }?.toDomain()?.copy(itemCantidad = d.cantidad)
        }
        // For example, a "+" line at price 100, quantity 2 and 18 % ITBIS adds 200 to movBruto and
        // 36 to movItbis. Lines with no matching serial were already dropped, and movMonto comes
        // from the delivery, not from these sums.
        val document = invoice.copy(
            movBruto = delivered.sumOf { it.itemPrecio * it.itemCantidad },
            movItbis = delivered.sumOf { totalDeliveryItbis(it, it.itemCantidad) },
            movMonto = delivery.totalAmount
        )

        // Created outside the try, so an IOException here reaches the caller instead of the toast,
        // while finally can close the socket on every later path.
        val socket = printer.createRfcommSocketToServiceRecord(SPP_UUID)
        try {
            // connect blocks, so only it moves to IO; the writes and database reads below run on
            // the caller's dispatcher.
            withContext(Dispatchers.IO) { socket.connect() }
            val escpos = EscPos(socket.outputStream)
            headerInvoicePrinter2Connet(escpos, company, client, document, seller?.vendNombre, context)
            for (item in delivered) {
                // When there is no unit row, a unit is built from the line's own unit text.
                val unit = db.unitsDao().getItemUnitProduct(cia, item.prodReferencia, item.idUnidad)?.toDomain()
                    ?: UnitsDomain(item.itemUnidad ?: "", null)
                val name = db.productDao().getProduct(cia, item.prodReferencia)?.prodNombre ?: item.prodReferencia
                // The printed line total includes ITBIS: 200 + 36 = 236 for the example line
                // above.
                val amount = item.itemPrecio * item.itemCantidad + totalDeliveryItbis(item, item.itemCantidad)
                bodyInvoicePrinter2Connet(escpos, item, unit, GlobalDataProvider.continueDecimalFormat.format(amount), name)
            }
            footerInvoice2ConnetPrinter(escpos, document, context, delivery.firma)
        } catch (e: IOException) {
            // Covers connect and every write; the printed flag stays unchanged.
            showWarningMessage(context.getString(R.string.noConected), context)
            return false
        } finally {
            socket.close()
        }
        // Reached only after the footer was written without an IOException.
        db.deliveryInvoiceDao().updatePrinted(delivery.routCodigo, true)
        return true
    }
}
