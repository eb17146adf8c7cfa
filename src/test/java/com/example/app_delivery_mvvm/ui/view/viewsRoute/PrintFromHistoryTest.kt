/*
 * Prints a delivered invoice from the history dialog of the client's document list and checks the
 * bytes sent to a paired Bluetooth printer. The Before method grants the Bluetooth permission and
 * seeds a company, delivery person, seller, client and delivered invoice 100. It also stores that
 * invoice's two lines, their products and units, a delivery invoice with a signature, its history
 * row and the delivered lines. printFromHistory walks the screens as a user would, and each test
 * then polls with until for the printed flag or the toast. One test captures the printer output
 * through a shadowed socket; the other has no paired device.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.*
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.di.RoomModule
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PipedOutputStream
import java.time.Duration
import java.util.UUID

/** A delivered invoice printed from its history in the client's document list, on the paired Bluetooth printer. */
@RunWith(RobolectricTestRunner::class)
class PrintFromHistoryTest {
    companion object {
        /** Android always has a default handler (the runtime's); the JVM under test has none. */
        @BeforeClass @JvmStatic
        fun platformHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Set in the Before method, so each test builds a fresh database from the running application.
     */
    private lateinit var db: DeliveryDataBase

    @Before
    fun open() = runBlocking {
        // Without this permission the app may not read the bonded devices.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        db = RoomModule.provideRoom(app)
        db.companyDao().insert(listOf(CompanyEntity("01", "Distribuidora Sur", 2, "01")))
        // the delivery person and its seller, as the receive stores them
        db.cxcDeliveryDao().insert(listOf(CxcDeliveryEntity(7, "01", "R07", "Juan", "CB1", "V01")))
        db.sellerDao().insert(listOf(SellerEntity("V01", "Pedro Gomez")))
        db.clientDao().insertClient(listOf(ClientEntity("01", "C1", "Colmado Ana", "Calle 1", "809-555-0101", null, null)))
        // Invoice 100 is stored as delivered and belongs to client C1, whose screen the test
        // opens.
        db.invoiceDao().insertInvoice(listOf(InvoiceEntity(
            100, "01", "1", "FA001", "FA", "2026-12-17", null, "B0100000001", 790.0, 650.0, 0.0, 36.0, "1", "C1", entregado = true
        )))
        // Ordered 5 of P1 at 50.00 with tax kind "=" and 4 of P2 at 100.00 with 18 % and "+".
        db.invoiceDetailDao().insertInvoiceDetail(listOf(
            InvoiceDetailEntity(0, "01", "FA001", "FA", "1", "P1", 1, 1, 5.0, 50.0, 0.0, 18.0, "=", "CJ"),
            InvoiceDetailEntity(0, "01", "FA001", "FA", "1", "P2", 1, 2, 4.0, 100.0, 18.0, 18.0, "+", "CJ")
        ))
        db.productDao().insert(listOf(ProductEntity("01", "P1", "P1", "Arroz 5 lb", null), ProductEntity("01", "P2", "P2", "Aceite 1 gl", null)))
        db.unitsDao().insert(listOf(UnitsEntity("01", 1, "CAJA", false)))
        db.unitDetailDao().insert(listOf(UnitDetailEntity(0, "01", "P1", 1, 1.0), UnitDetailEntity(0, "01", "P2", 1, 1.0)))
        // Delivered 4 of 5 (tax included) and 2 of 4 (+18 %): 200.00 + 236.00, as the delivery screen totals it.
        db.deliveryInvoiceDao().insertDeliveryInvoice(DeliveryInvoiceEntity(
            "K1", 100, 7, "01", "C1", signature(), false, "2026-12-17", "10:00:00", "", "", 5, 436.0, false, false, null
        ))
        // One history row of type E for invoice 100, the single row the history list must show.
        db.historyDocumentDao().insertHistory(HistoryDocumentEntity(0, "E", 1, "2026-12-17", "A", false, 100, "01", "C1", 7, 1))
        // Delivered 4 of P1 and 2 of P2 at their prices and tax rates.
        db.detailDeliveryInvoiceDao().insertDetailDeliveryInvoice(listOf(
            DetailDeliveryInvoiceEntity(0, "K1", 100, 7, "01", "FA001", 1, "P1", 4.0, 50.0, 0.0, "CJ", 1),
            DetailDeliveryInvoiceEntity(0, "K1", 100, 7, "01", "FA001", 2, "P2", 2.0, 100.0, 18.0, "CJ", 1)
        ))
    }

    @After
    fun close() = db.close()

    private fun signature(): String {
        // A small all-black image encoded as Base64 PNG without line breaks, giving the delivery a
        // decodable signature for the ticket's raster.
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Reads the printed flag of the delivery invoice for invoice 100; the first test waits on it.
     */
    private fun printed() = runBlocking {
        db.deliveryInvoiceDao().getProductByDeliveryInvoice(100, "01")!!.header.impreso
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Turns the main looper until [check] holds, for up to 30 s (Room and the printer run on their own threads). */
    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) { idle(); if (check()) return; Thread.sleep(20) }
        throw AssertionError("never: $what")
    }

    /**
     * Searches depth first and returns the first RecyclerView found, or null, so the history list
     * is found inside the dialog without its id.
     */
    private fun recycler(v: View): RecyclerView? =
        v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /** The client's documents, a long press on the invoice (its history), the delivery row, the print item. */
    private fun printFromHistory() {
        val client = ClientDomain("01", "C1", "Colmado Ana", "Calle 1", "809-555-0101", null, null, false)
        // The screen receives the client as JSON in the "client" extra.
        val screen = Robolectric.buildActivity(ClientListOrderActivity::class.java,
            Intent(app, ClientListOrderActivity::class.java).putExtra("client", Gson().toJson(client))).setup().get()
        val documents = screen.findViewById<RecyclerView>(R.id.rvClientOrder)
        until("documents") { documents.findViewHolderForAdapterPosition(0) != null }
        // A long press on the first document opens its history dialog.
        documents.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val history = recycler(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // Waits until the history list has its single row bound.
        until("history") { history.adapter!!.itemCount == 1 && history.findViewHolderForAdapterPosition(0) != null }
        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Chooses the print item of the popup that tapping the history row opened.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.btnPrint, 0)
    }

    @Test
    fun aDeliveredInvoicePrintsOnThePairedPrinterAndIsMarkedPrinted() {
        val printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        // The paired set holds only this device.
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setBondedDevices(setOf(printer))
        val bytes = ByteArrayOutputStream()
        val socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        // The shadow takes a PipedOutputStream; overriding both write methods sends every byte
        // into bytes rather than through an unconnected pipe.
        shadowOf(socket).setOutputStream(object : PipedOutputStream() {
            override fun write(b: Int) = bytes.write(b)
            override fun write(b: ByteArray, off: Int, len: Int) = bytes.write(b, off, len)
        })

        printFromHistory()
        until("printed") { printed() }

        // ISO 8859-1 maps each byte to one character, so any byte sequence decodes and control
        // codes stay searchable.
        val text = String(bytes.toByteArray(), Charsets.ISO_8859_1)
        // 2.0 x 118.00 is the unit price 100.00 plus 18 %; 36.00 is that tax on 2 x 100.00.
        for (expected in listOf("Distribuidora Sur", "Vend: Pedro Gomez", "C1 - Colmado Ana", "FA001", "4.0 x 50.00", "Arroz 5 lb", "200.00",
            "2.0 x 118.00", "Aceite 1 gl", "36.00", "236.00")) assertTrue(expected, text.contains(expected))
        // SubTotal 400.00 is 4 x 50.00 + 2 x 100.00; adding ITBIS 36.00 gives the TOTAL of 436.00,
        // and \s+ allows any padding between label and amount.
        assertTrue(Regex("SubTotal:\\s+400.00").containsMatchIn(text))
        assertTrue(Regex("ITBIS:\\s+36.00").containsMatchIn(text))
        assertTrue(Regex("TOTAL:\\s+436.00").containsMatchIn(text))
        assertTrue("signature raster", text.contains("\u001dv0"))
        assertTrue("cut", text.contains("\u001dV"))
    }

    @Test
    fun withNoPairedPrinterTheMessageIsShownAndNothingIsMarked() {
        // No bonded devices, so printing finds no printer.
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setBondedDevices(emptySet())

        printFromHistory()
        until("message") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.noDevicePaired) }
        // The printed flag stays false after the failed print.
        assertFalse(printed())
    }
}
