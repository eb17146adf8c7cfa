package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.di.RoomModule
import com.example.app_delivery_mvvm.ui.view.verticalMenuView.SincronizeActivity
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

/** A visit through the route screens, on the route the company-server stand-in sends. */
@RunWith(RobolectricTestRunner::class)
class RouteVisitTest {
    companion object {
        @BeforeClass @JvmStatic
        fun platformHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = CompanyServer.start(0)
    private val opened = mutableListOf<ActivityController<*>>()
    private val db = RoomModule.provideRoom(app)

    @After
    fun close() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        db.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun until(what: String, check: () -> Boolean) {
        repeat(300) { idle(); if (check()) return; Thread.sleep(30) }
        throw AssertionError("never: $what")
    }

    private fun <T> query(block: suspend DeliveryDataBase.() -> T): T = runBlocking { db.block() }

    private fun <A : Activity> open(type: Class<A>, intent: Intent): ActivityController<A> =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup()

    /** The [type] screen that [from] started, opened. */
    private fun <A : Activity> next(from: Activity, type: Class<A>): ActivityController<A> {
        var intent: Intent? = null
        until("${type.simpleName} started") {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        return open(type, intent!!)
    }

    private fun text(v: View): String =
        if (v is ViewGroup) (0 until v.childCount).joinToString(" ") { text(v.getChildAt(it)) } else (v as? TextView)?.text?.toString().orEmpty()

    private fun recycler(v: View): RecyclerView? =
        v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /** The row of [rv] that shows [shown], drawn by its adapter. */
    @Suppress("UNCHECKED_CAST")
    private fun row(rv: RecyclerView, shown: String): View {
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(rv, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }.first { text(it).contains(shown) }
    }

    /** The option [name] of the sheet on screen. */
    private fun option(name: Int) =
        row(recycler(ShadowDialog.getLatestDialog().window!!.decorView)!!, app.getString(name)).findViewById<View>(R.id.contentOption).performClick()

    private fun sign(pad: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
        pad.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f + 20 * i, 10f + 5 * i, 0))
    }

    /** The route received from the route hub's sync screen, then the first client's visit started: its documents screen. */
    private fun startVisit(): ActivityController<ClientListOrderActivity> {
        MvvmAppDelivery.prefs.saveApiUrl(server.url())
        MvvmAppDelivery.prefs.saveIdentification("repartidor1")
        MvvmAppDelivery.prefs.savePing("clave123")
        val hub = open(RouteVisitsActivity::class.java, Intent(app, RouteVisitsActivity::class.java))
        shadowOf(hub.get()).clickMenuItem(R.id.nav_sincronize)
        val sync = next(hub.get(), SincronizeActivity::class.java).get()
        shadowOf(sync).clickMenuItem(R.id.btnPrint)
        until("route received") { sync.isFinishing }
        hub.pause().resume()
        val clients = hub.get().findViewById<ListView>(R.id.rvlistClients)
        until("clients") { clients.adapter?.count == 2 }
        shadowOf(clients).performItemClick((0 until 2).first { clients.adapter.getItem(it).toString().startsWith("Colmado") })
        val client = next(hub.get(), ClientViewActivity::class.java).get()
        client.findViewById<View>(R.id.btnContinue).performClick()
        return next(client, ClientListOrderActivity::class.java)
    }

    /** Runs the option [name] of document [doc] on the documents screen and waits until its screen is done. */
    private fun <A : Activity> act(list: ActivityController<ClientListOrderActivity>, doc: String, name: Int, type: Class<A>, work: (A) -> Unit) {
        val rv = list.get().findViewById<RecyclerView>(R.id.rvClientOrder)
        until("documents") { rv.adapter?.itemCount == 2 }
        row(rv, doc).performClick()
        option(name)
        val screen = next(list.get(), type).get()
        work(screen)
        until("${type.simpleName} done") { screen.isFinishing }
        reloaded(rv) { list.pause().resume() }
    }

    /** Runs [action] and waits until the documents screen shows the documents read again. */
    private fun reloaded(rv: RecyclerView, action: () -> Unit) {
        val shown = rv.adapter
        action()
        until("documents read again") { rv.adapter !== shown }
    }

    private fun audit(action: String) = runBlocking { Audit.flush(); Audit.reader()!!.countByAction(action, 0, Long.MAX_VALUE) }
    private fun state(id: String) = runBlocking { Audit.flush(); Audit.reader()!!.stateById(id)?.state }

    @Test
    fun aVisitDeliversCollectsReturnsCancelsThePaymentAndFinishes() {
        val list = startVisit()
        assertTrue(query { clientVisitDao().getFilterVisit("01", "C001")!!.inicioFin })
        assertEquals(1, audit("VISITA_INICIADA"))

        act(list, "FA85955", R.string.deliveryProduct, ProductDeliveredActivity::class.java) {
            until("lines") { it.findViewById<ListView>(R.id.rvProduct).adapter?.count == 2 }
            it.findViewById<View>(R.id.btnCheckAll).performClick()
            sign(it.findViewById(R.id.signature_pad))
            it.findViewById<View>(R.id.btnDeliveryConfirm).performClick()
        }
        val delivery = query { deliveryInvoiceDao().getProductByDeliveryInvoice(5001, "01")!!.header }
        assertEquals(1180.0, delivery.totalAmount, 0.001)
        assertTrue(delivery.firma.isNotEmpty())
        assertEquals(Audit.St.PENDIENTE, state(delivery.routCodigo))

        act(list, "FA85955", R.string.optionPay, PaymentMethodActivity::class.java) {
            it.findViewById<View>(R.id.btnPay).performClick()
        }
        val voucher = query { voucherInvoicesDao().getVoucherForClient("C001").single() }
        assertEquals(1180.0, voucher.monto, 0.001)
        assertEquals(listOf("V01", "Pedro Gómez"), listOf(voucher.vendCodigo, voucher.vendNombre))
        assertEquals(Audit.St.PENDIENTE, state(voucher.codigoUnico))

        act(list, "FA85957", R.string.returnDocument, ClientDocumentReturnActivity::class.java) {
            val reasons = it.findViewById<ListView>(R.id.rvReason)
            until("reasons") { reasons.adapter?.count == 2 }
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
        until("history") { recycler(ShadowDialog.getLatestDialog().window!!.decorView)?.adapter?.itemCount == 2 }
        reloaded(rv) { row(recycler(ShadowDialog.getLatestDialog().window!!.decorView)!!, receipt).findViewById<View>(R.id.btnDelete).performClick() }
        assertEquals(Audit.St.ANULADO, state(voucher.codigoUnico))
        assertTrue(query { voucherInvoicesDao().getVoucherForClient("C001").single().anulado })

        shadowOf(list.get()).clickMenuItem(R.id.btnFinalizar)
        until("visit finished") { list.get().isFinishing }
        val visit = query { clientVisitDao().getFilterVisit("01", "C001")!! }
        assertEquals(false, visit.inicioFin)
        assertTrue(visit.horaFin!!.isNotEmpty())
        assertEquals(1, audit("VISITA_FINALIZADA"))
        assertEquals(listOf("DEVOLUCION", "ENTREGA"), runBlocking { Audit.reader()!!.openStates().map { it.type }.sorted() })
    }

    @Test
    fun aVisitWithAnUndeliveredDocumentIsNotFinished() {
        val list = startVisit()
        until("documents") { list.get().findViewById<RecyclerView>(R.id.rvClientOrder).adapter?.itemCount == 2 }
        shadowOf(list.get()).clickMenuItem(R.id.btnFinalizar)
        until("warning") { ShadowToast.getTextOfLatestToast()?.contains("pendiente de entregar") == true }
        assertEquals(false, list.get().isFinishing)
        assertTrue(query { clientVisitDao().getFilterVisit("01", "C001")!!.inicioFin })
    }
}
