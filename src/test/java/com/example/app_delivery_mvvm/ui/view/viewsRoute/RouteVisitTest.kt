/*
 * Drives the route screens under Robolectric against a local HTTP server started for each test,
 * and checks what lands in the Room database, the audit log and the records the server holds.
 * Every test begins with startVisit, which syncs the route, picks the client whose entry starts
 * with "Colmado" and starts its visit. Most tests then go through act, which opens one of a
 * document's options, runs the screen it starts and waits for the documents to be read again.
 * Waiting is done by until, which advances the main looper and sleeps so background work can
 * finish. Screens are opened through next, which takes the intent another screen started, and
 * close() tears everything down after each test.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.di.RoomModule
import com.example.app_delivery_mvvm.ui.view.verticalMenuView.SincronizeActivity
import com.example.app_delivery_mvvm.domain.model.liquidationModel.MethodVoucher
import com.google.gson.Gson
import companyserver.CompanyServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import org.json.JSONArray

/** A visit through the route screens, on the route the company-server stand-in sends. */
@RunWith(RobolectricTestRunner::class)
class RouteVisitTest {
    companion object {
        @BeforeClass @JvmStatic
        fun platformHandler() {
            // The handler is installed only when no default handler is set; an uncaught exception
            // on a background thread is then dropped silently instead of being printed by its
            // thread group.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own server on a free port
     * and its own database from these initializers.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val server = CompanyServer.start(0)
    /**
     * Every controller opened through open(), so close() can tear down screens that a test left
     * running.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    private val db = RoomModule.provideRoom(app)
    /**
     * Set by startVisit; send() and the deletion test read them, so those must run after it.
     */
    private lateinit var hub: ActivityController<RouteVisitsActivity>
    private lateinit var clientScreen: ActivityController<ClientViewActivity>

    @After
    fun close() {
        // Each teardown is wrapped in runCatching, so a controller that fails to pause, stop or
        // destroy does not keep the rest, the server or the database from closing.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        db.close()
    }

    /**
     * Robolectric's paused main looper runs nothing on its own; this advances its clock by 200 ms
     * and runs every task that is due by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun until(what: String, check: () -> Boolean) {
        // Up to 300 rounds of 200 ms looper time plus a 30 ms real sleep, which gives database and
        // HTTP threads at least 9 s of wall time before the wait fails with the awaited thing
        // named.
        repeat(300) { idle(); if (check()) return; Thread.sleep(30) }
        throw AssertionError("never: $what")
    }

    /**
     * Runs the database's suspend DAO calls to completion on the test thread.
     */
    private fun <T> query(block: suspend DeliveryDataBase.() -> T): T = runBlocking { db.block() }

    /**
     * The controller is recorded for close() first; setup() then takes the screen through create,
     * start and resume.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): ActivityController<A> =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup()

    /** The [type] screen that [from] started, opened. */
    private fun <A : Activity> next(from: Activity, type: Class<A>): ActivityController<A> {
        var intent: Intent? = null
        until("${type.simpleName} started") {
            // Drains the screen's queue of started intents until it gives null and keeps the first
            // one for type; any other intent taken off the queue on the way is lost to later
            // calls.
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        // Non-null here, because until() returns only once the check has found an intent.
        return open(type, intent!!)
    }

    /**
     * Joins the text of every TextView under v, depth first, with spaces, and any other leaf adds
     * an empty string, so a row is matched by all of its labels together.
     */
    private fun text(v: View): String =
        if (v is ViewGroup) (0 until v.childCount).joinToString(" ") { text(v.getChildAt(it)) } else (v as? TextView)?.text?.toString().orEmpty()

    private fun recycler(v: View): RecyclerView? =
        v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /** The row of [rv] that shows [shown], drawn by its adapter. */
    @Suppress("UNCHECKED_CAST")
    private fun row(rv: RecyclerView, shown: String): View {
        // Creates and binds a fresh holder for each position instead of reading laid-out children,
        // so rows are found without a layout pass. first() throws when no row shows the text. The
        // view returned is not a child of rv, but it carries the click listeners that the adapter
        // set.
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(rv, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }.first { text(it).contains(shown) }
    }

    /** The option [name] of the sheet on screen. */
    private fun option(name: Int) =
        row(recycler(ShadowDialog.getLatestDialog().window!!.decorView)!!, app.getString(name)).findViewById<View>(R.id.contentOption).performClick()

    /**
     * Down, move and up at (10,10), (30,15) and (50,20): for i = 1 the point is 10 + 20 and 10 +
     * 5, which gives the pad a short stroke as a signature.
     */
    private fun sign(pad: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
        pad.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f + 20 * i, 10f + 5 * i, 0))
    }

    /** The route received from the route hub's sync screen, then the first client's visit started: its documents screen. */
    private fun startVisit(): ActivityController<ClientListOrderActivity> {
        // Saved before the hub opens, so the sync below reaches this test's server with these
        // credentials.
        MvvmAppDelivery.prefs.saveApiUrl(server.url())
        MvvmAppDelivery.prefs.saveIdentification("repartidor1")
        MvvmAppDelivery.prefs.savePing("clave123")
        hub = open(RouteVisitsActivity::class.java, Intent(app, RouteVisitsActivity::class.java))
        shadowOf(hub.get()).clickMenuItem(R.id.nav_sincronize)
        val sync = next(hub.get(), SincronizeActivity::class.java).get()
        shadowOf(sync).clickMenuItem(R.id.btnPrint)
        until("route received") { sync.isFinishing }
        // The hub is paused and resumed so that it reads its clients again after the sync.
        hub.pause().resume()
        val clients = hub.get().findViewById<ListView>(R.id.rvlistClients)
        until("clients") { clients.adapter?.count == 2 }
        // The client is picked by the text of its entry, not by position, so the hub's order of
        // the two clients does not matter.
        shadowOf(clients).performItemClick((0 until 2).first { clients.adapter.getItem(it).toString().startsWith("Colmado") })
        clientScreen = next(hub.get(), ClientViewActivity::class.java)
        clientScreen.get().findViewById<View>(R.id.btnContinue).performClick()
        return next(clientScreen.get(), ClientListOrderActivity::class.java)
    }

    /** What was recorded, sent from the hub's sync screen: tab "Enviar", the route's liquidation ticked, "Continuar". */
    private fun send() {
        shadowOf(hub.get()).clickMenuItem(R.id.nav_sincronize)
        val sync = next(hub.get(), SincronizeActivity::class.java).get()
        // With the second tab selected, the same btnPrint item sends instead of fetching the
        // route.
        sync.binding.tabLayout.getTabAt(1)!!.view.performClick()
        shadowOf(sync).clickMenuItem(R.id.btnPrint)
        until("liquidations to send") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.listview_liquidaciones) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // Unlike row(), this ticks a real child of the list, so the list is first measured and
        // laid out to 1000 x 2000; without that pass, getChildAt(0) would have no child to return.
        val rows = dialog.findViewById<RecyclerView>(R.id.listview_liquidaciones).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        rows.getChildAt(0).findViewById<CheckBox>(R.id.cbSelect).performClick()
        dialog.findViewById<View>(R.id.btn_continuar).performClick()
        // The sync screen finishing is taken as the send being done; callers read server.stored()
        // after this.
        until("sent") { sync.isFinishing }
    }

    /** Taps line [row] of the delivery and answers its quantity dialog with [quantity]; the dialog's input type. */
    private fun count(lines: ListView, row: Int, quantity: String): Int {
        shadowOf(lines).performItemClick(row)
        // The dialog is answered only once it is showing, not merely created.
        until("quantity asked") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Walks the dialog's views level by level, each level being the children of the one
        // before, and stops at the first empty level; single() fails if there is no EditText or
        // more than one.
        val input = generateSequence(listOf(dialog.window!!.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<EditText>().single()
        input.setText(quantity)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The input type is returned, so the caller can check whether decimals were allowed.
        return input.inputType
    }

    /** Runs the option [name] of document [doc] on the documents screen and waits until its screen is done. */
    private fun <A : Activity> act(list: ActivityController<ClientListOrderActivity>, doc: String, name: Int, type: Class<A>, work: (A) -> Unit) {
        val rv = list.get().findViewById<RecyclerView>(R.id.rvClientOrder)
        // Both documents must be listed before a row is picked.
        until("documents") { rv.adapter?.itemCount == 2 }
        row(rv, doc).performClick()
        option(name)
        val screen = next(list.get(), type).get()
        work(screen)
        // Each screen finishes itself once its work is saved, and only then are the documents
        // reloaded.
        until("${type.simpleName} done") { screen.isFinishing }
        // Pausing and resuming the documents screen makes it read its documents again.
        reloaded(rv) { list.pause().resume() }
    }

    /** Runs [action] and waits until the documents screen shows the documents read again. */
    private fun reloaded(rv: RecyclerView, action: () -> Unit) {
        val shown = rv.adapter
        action()
        // Waits for a new adapter instance, not a changed count, so this times out unless the
        // screen sets a fresh adapter each time it reads the documents.
        until("documents read again") { rv.adapter !== shown }
    }

    /**
     * Flushes pending entries first so the count sees what was just written; the range from 0 to
     * Long.MAX_VALUE counts entries of any time.
     */
    private fun audit(action: String) = runBlocking { Audit.flush(); Audit.reader()!!.countByAction(action, 0, Long.MAX_VALUE) }
    private fun state(id: String) = runBlocking { Audit.flush(); Audit.reader()!!.stateById(id)?.state }

    @Test
    fun aVisitDeliversCollectsReturnsCancelsThePaymentAndFinishes() {
        // the audit log lives as long as the process: other tests of this class may have written to it
        val visits = audit("VISITA_INICIADA")
        val list = startVisit()
        assertTrue(query { clientVisitDao().getFilterVisit("01", "C001")!!.inicioFin })
        assertEquals(visits + 1, audit("VISITA_INICIADA"))

        act(list, "FA85955", R.string.deliveryProduct, ProductDeliveredActivity::class.java) {
            until("lines") { it.findViewById<ListView>(R.id.rvProduct).adapter?.count == 2 }
            it.findViewById<View>(R.id.btnCheckAll).performClick()
            sign(it.findViewById(R.id.signature_pad))
            it.findViewById<View>(R.id.btnDeliveryConfirm).performClick()
        }
        val delivery = query { deliveryInvoiceDao().getProductByDeliveryInvoice(5001, "01")!!.header }
        assertEquals(1180.0, delivery.totalAmount, 0.001)
        assertTrue(delivery.firma.isNotEmpty())
        // PENDIENTE, because the delivery is saved and logged but send() is never called in this
        // test.
        assertEquals(Audit.St.PENDIENTE, state(delivery.routCodigo))

        act(list, "FA85955", R.string.optionPay, PaymentMethodActivity::class.java) {
            it.findViewById<View>(R.id.btnPay).performClick()
        }
        // single() also checks that paying created exactly one receipt for the client.
        val voucher = query { voucherInvoicesDao().getVoucherForClient("C001").single() }
        assertEquals(1180.0, voucher.monto, 0.001)
        assertEquals(listOf("V01", "Pedro Gómez"), listOf(voucher.vendCodigo, voucher.vendNombre))
        assertEquals(Audit.St.PENDIENTE, state(voucher.codigoUnico))

        act(list, "FA85957", R.string.returnDocument, ClientDocumentReturnActivity::class.java) {
            val reasons = it.findViewById<ListView>(R.id.rvReason)
            until("reasons") { reasons.adapter?.count == 2 }
            // The first of the two return reasons is taken.
            shadowOf(reasons).performItemClick(0)
            sign(it.findViewById(R.id.signature_pad))
            it.findViewById<View>(R.id.btnCreateReturn).performClick()
        }
        val ret = query { returnDao().getReturnCompleteNotCancel(5003, true)!! }
        assertEquals(Audit.St.PENDIENTE, state(ret.uniqueId))

        // The receipt is cancelled from the history of the invoice it paid.
        val rv = list.get().findViewById<RecyclerView>(R.id.rvClientOrder)
        until("documents") { rv.adapter?.itemCount == 2 }
        row(rv, "FA85955").performClick()
        option(R.string.history)
        val receipt = app.getString(R.string.receiptGenerated)
        // Two history entries are waited for, and the receipt's entry is then found by its
        // receiptGenerated label.
        until("history") { recycler(ShadowDialog.getLatestDialog().window!!.decorView)?.adapter?.itemCount == 2 }
        // Deleting the receipt entry makes the documents screen read its documents again, and that
        // is waited for before the receipt's state is read.
        reloaded(rv) { row(recycler(ShadowDialog.getLatestDialog().window!!.decorView)!!, receipt).findViewById<View>(R.id.btnDelete).performClick() }
        assertEquals(Audit.St.ANULADO, state(voucher.codigoUnico))
        // The receipt stays in the database flagged anulado instead of being removed, and single()
        // confirms it is still the only one.
        assertTrue(query { voucherInvoicesDao().getVoucherForClient("C001").single().anulado })

        // FA85955 has been delivered and FA85957 returned, so finishing goes through here; the
        // next test shows finishing refused while documents are undelivered.
        shadowOf(list.get()).clickMenuItem(R.id.btnFinalizar)
        until("visit finished") { list.get().isFinishing }
        val visit = query { clientVisitDao().getFilterVisit("01", "C001")!! }
        assertEquals(false, visit.inicioFin)
        assertTrue(visit.horaFin!!.isNotEmpty())
        assertEquals(1, audit("VISITA_FINALIZADA"))
        // Cancelling the receipt leaves the delivery and the return pending.
        assertEquals(listOf(Audit.St.PENDIENTE, Audit.St.PENDIENTE), listOf(delivery.routCodigo, ret.uniqueId).map { state(it) })
    }

    @Test
    fun aVisitWithAnUndeliveredDocumentIsNotFinished() {
        val list = startVisit()
        until("documents") { list.get().findViewById<RecyclerView>(R.id.rvClientOrder).adapter?.itemCount == 2 }
        shadowOf(list.get()).clickMenuItem(R.id.btnFinalizar)
        // Nothing was delivered, so finishing is refused with a toast: the screen stays open and
        // the visit stays started.
        until("warning") { ShadowToast.getTextOfLatestToast()?.contains("pendiente de entregar") == true }
        assertEquals(false, list.get().isFinishing)
        assertTrue(query { clientVisitDao().getFilterVisit("01", "C001")!!.inicioFin })
    }

    @Test
    fun aReceiptPaidByChequeAndTransferIsSentWithTheirBankNumberDatesAndAccount() {
        val list = startVisit()
        var before = ""
        var after = ""
        act(list, "FA85955", R.string.optionPay, PaymentMethodActivity::class.java) {
            // Waits until the single bank and the single account are listed, so the spinners'
            // first items are what the payment uses.
            until("banks and accounts") { listOf(R.id.spinnerBank, R.id.spinnerAccount).all { id -> it.findViewById<Spinner>(id).adapter?.count == 1 } }
            val date = it.findViewById<TextView>(R.id.tvSelectedDate)
            // The cheque date is filled in after the screen opens, so its first value is waited
            // for and kept as before.
            until("cheque date") { date.text.isNotEmpty() }
            before = date.text.toString()
            it.findViewById<View>(R.id.btnNextDay).performClick()
            after = date.text.toString()
            // 180 + 600 + 400 = 1180, the amount the first test's receipt for this invoice
            // carries; the cheque number is compared as the text "000123", leading zeros included.
            listOf(R.id.cashAmount to "180", R.id.checkAmount to "600", R.id.numCheckEdit to "000123", R.id.transferAmount to "400")
                .forEach { (id, value) -> it.findViewById<EditText>(id).setText(value) }
            it.findViewById<View>(R.id.btnPay).performClick()
        }
        send()
        val header = server.stored("/api/vouchers").single().getAsJsonObject("header")
        // metodosPago arrives as a JSON string inside the header, so it is parsed a second time
        // into MethodVoucher.
        val methods = Gson().fromJson(header.get("metodosPago").asString, MethodVoucher::class.java)
        // Only the first ten characters are parsed as a date, so the shown text must begin with a
        // yyyy-MM-dd date, and after must be exactly one day past before.
        assertEquals(LocalDate.parse(before.take(10)).plusDays(1).toString(), after.take(10))
        assertEquals(listOf(180.0, 600.0, 400.0), listOf(methods.efectivo, methods.cheque, methods.transferencia).map { it.monto })
        // The cheque carries the full text of the moved date, while the transfer keeps the date
        // first shown, compared on its first ten characters only.
        assertEquals(listOf("B01", "000123", after), listOf(methods.cheque.banco, methods.cheque.numero, methods.cheque.fecha))
        assertEquals(listOf("B01", "7900123456", before.take(10)), listOf(methods.transferencia.banco, methods.transferencia.cuenta, methods.transferencia.fecha!!.take(10)))
    }

    @Test
    fun aDeliveryCountedLineByLineIsSavedWithThoseQuantities() {
        val list = startVisit()
        act(list, "FA85957", R.string.deliveryProduct, ProductDeliveredActivity::class.java) {
            val lines = it.findViewById<ListView>(R.id.rvProduct)
            until("lines") { lines.adapter?.count == 2 }
            // Typing the reference must bring P200 to the first row, so rows 0 and 1 below are
            // P200 and P100.
            it.findViewById<EditText>(R.id.editSearch).setText("P200")
            until("the typed reference first") { lines.adapter.getItem(0).toString().startsWith("P200") }
            // P200 is sold in boxes (a fractional unit), P100 in units.
            assertTrue(count(lines, 0, "1.5") and InputType.TYPE_NUMBER_FLAG_DECIMAL != 0)
            assertEquals(0, count(lines, 1, "4") and InputType.TYPE_NUMBER_FLAG_DECIMAL)
            // The count of 4 shows on P100's row as "4.00 / 4.00" once the list is redrawn.
            until("counts shown") { lines.adapter.getItem(1).toString().startsWith("P100  4.00 / 4.00") }
            sign(it.findViewById(R.id.signature_pad))
            it.findViewById<View>(R.id.btnDeliveryConfirm).performClick()
        }
        val detail = query { deliveryInvoiceDao().getProductByDeliveryInvoice(5003, "01")!!.detail }
        // The saved quantities, keyed by product reference, are 1.5 and 4.0, as typed.
        assertEquals(mapOf("200" to 1.5, "100" to 4.0), detail.associate { it.prodReferencia to it.cantidad })
    }

    @Test
    fun aFullReturnWithAPhotoIsSentWithTheImage() {
        val list = startVisit()
        act(list, "FA85957", R.string.returnDocument, ClientDocumentReturnActivity::class.java) {
            val reasons = it.findViewById<ListView>(R.id.rvReason)
            until("reasons") { reasons.adapter?.count == 2 }
            shadowOf(reasons).performItemClick(0)
            it.findViewById<View>(R.id.btnCamera).performClick()
            // Robolectric launches nothing for this intent; it is taken off the queue and answered
            // below with an 8 x 8 bitmap in the data extra.
            val camera = shadowOf(it).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            shadowOf(it).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
            until("photo shown") { it.findViewById<RecyclerView>(R.id.recyclerViewImages).adapter?.itemCount == 1 }
            sign(it.findViewById(R.id.signature_pad))
            it.findViewById<View>(R.id.btnCreateReturn).performClick()
        }
        send()
        val header = server.stored("/api/returns").single().getAsJsonObject("header")
        // imgsBase64 is a JSON array held as a string, so it is parsed to count the one image
        // sent.
        assertEquals(1, JSONArray(header.get("imgsBase64").asString).length())
    }

    @Test
    fun aVisitDeletedFromTheClientsScreenIsGoneAndLogged() {
        startVisit()
        // The client screen is paused and resumed so that it shows the visit just started, and its
        // delete button is waited for, not assumed visible.
        clientScreen.pause().resume()
        val delete = clientScreen.get().findViewById<View>(R.id.btnDelete)
        until("deletion offered") { delete.visibility == View.VISIBLE }
        delete.performClick()
        // Exactly one, because no other test of this class deletes a visit, even though the audit
        // log outlives each test.
        until("visit deleted and logged") { audit("VISITA_ELIMINADA") == 1 }
        assertEquals(null, query { clientVisitDao().getFilterVisit("01", "C001") })
    }
}
