/*
 * Drives the three audit screens (log, pending send and send history) under Robolectric against a
 * local company server. It checks that each screen opens only after an admin code and then lists,
 * groups, filters, verifies, mails and resends records. Before each test the company host and its
 * Base32 secret are stored and the active network is given internet capability; after each test
 * every opened activity is taken down and the server stopped. The helpers open activities with an
 * optional query extra, type codes into the latest dialog, and run the main looper until a
 * condition holds. They also flatten each list row into its visible texts, so assertions compare
 * plain strings.
 */
package com.example.app_delivery_mvvm.audit.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.database.ShareData.HostModel
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.common.funtions.generateTotp
import com.example.app_delivery_mvvm.di.RoomModule
import com.example.app_delivery_mvvm.domain.SyncRoute
import com.google.android.material.chip.ChipGroup
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import companyserver.CompanyServer
import jakarta.mail.Multipart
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AuditScreensTest {

    companion object {
        /** Android always has a default handler (the runtime's); the JVM under test has none. */
        @BeforeClass @JvmStatic
        fun platformHandler() {
            // A no-op handler is installed only when none exists, so a handler that is already set
            // is kept.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port, and server.url() carries that port; each test gets
     * a fresh server because JUnit creates a new instance per test.
     */
    private val server = CompanyServer.start(0)
    /**
     * Every controller is kept so closeScreens can take its activity down.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The company as a successful registration stores it: its host and its Base32 secret. */
    @Before
    fun register() {
        MvvmAppDelivery.prefs.saveHostCompany(HostModel("SERIAL-1", server.url(), "JBSWY3DPEHPK3PXP"))
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network is shadowed with NET_CAPABILITY_INTERNET, so code that inspects
        // connectivity sees a connected device.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** Stops every screen, which ends the admin session: the next screen asks for the code again. */
    private fun closeScreens() {
        // runCatching keeps one screen that fails to close, such as one already finished by a
        // cancel, from stopping the others.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    @After
    fun close() {
        closeScreens()
        server.stop()
    }

    private fun <A : Activity> open(type: Class<A>, query: String? = null): A =
        Robolectric.buildActivity(type, Intent(app, type).putExtra("query", query)).also { opened += it }.setup().get()

    /**
     * Each call advances the main looper by 400 ms, running whatever was posted in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    private fun until(what: String, check: () -> Boolean) {
        // The check runs up to 300 times, each after 400 ms of looper time and 30 ms of real sleep
        // (about 9 s of wall clock in all), so work on other threads can finish; the label names
        // the condition that never held.
        repeat(300) { idle(); if (check()) return; Thread.sleep(30) }
        throw AssertionError("never: $what")
    }

    /**
     * The first child of the content frame is the layout root, whose visibility the code gate
     * switches between INVISIBLE and VISIBLE.
     */
    private fun content(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** Types [code] in the admin dialog on screen and confirms it. */
    private fun enter(code: String): Dialog = ShadowDialog.getLatestDialog().apply {
        findViewById<EditText>(R.id.etCode).setText(code)
        findViewById<Button>(R.id.btnContinue).performClick()
        idle()
    }

    /**
     * Enters the currently valid code and waits until the screen's content becomes VISIBLE.
     */
    private fun unlocked(a: Activity) = a.also { enter(generateTotp()!!); until("unlocked") { content(a).visibility == View.VISIBLE } }

    /** The texts shown by each row of a list, row by row. */
    private fun rows(rv: RecyclerView): List<String> {
        // A row's texts are joined with " | ", so a day header reads like "Hoy · … | 2 eventos · 1
        // error".
        return (0 until rv.adapter!!.itemCount).map { rowView(rv, it).let(::texts).joinToString(" | ") }
    }

    @Suppress("UNCHECKED_CAST")
    private fun rowView(rv: RecyclerView, i: Int): View {
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each row is created and bound fresh off-screen, so rows beyond the visible area are read
        // too, regardless of layout.
        return adapter.createViewHolder(rv, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
    }

    private fun texts(v: View): List<String> = when {
        // Hidden views and empty texts add nothing, so a row yields only what a user would see on
        // it.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Chip texts are the label, two spaces and a count, as in "Visitas  2"; single() fails if no
     * chip or several chips match.
     */
    private fun chip(a: Activity, group: Int, label: String) =
        (0 until a.findViewById<ChipGroup>(group).childCount).map { a.findViewById<ChipGroup>(group).getChildAt(it) as TextView }
            .single { it.text.startsWith("$label  ") }

    /**
     * The spinner's listener is called directly; in these tests position 0 filters to today and
     * position 1 to the last 7 days.
     */
    private fun period(a: Activity, pos: Int) = a.findViewById<Spinner>(R.id.spPeriod).let { it.onItemSelectedListener!!.onItemSelected(it, null, pos, 0) }

    /**
     * Reads the AlertDialog message view of the latest dialog, or an empty string when there is
     * none.
     */
    private fun latestMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString().orEmpty()

    @Test
    fun eachScreenOpensBehindTheCodeAWrongOneIsRefusedAndCancelClosesTheScreen() {
        for (type in listOf(AuditLogActivity::class.java, PendingSendActivity::class.java, SendHistoryActivity::class.java)) {
            val screen = open(type)
            assertEquals(View.INVISIBLE, content(screen).visibility)
            unlocked(screen)
            closeScreens()
        }
        val screen = open(AuditLogActivity::class.java)
        val code = generateTotp()!!
        // Adding 500000 modulo 1000000 always changes a six-digit code, e.g. 123456 becomes 623456
        // and 500123 becomes 123, padded to "000123".
        val first = enter(((code.toInt() + 500_000) % 1_000_000).toString().padStart(6, '0'))
        assertEquals("Código incorrecto", ShadowToast.getTextOfLatestToast())
        val again = ShadowDialog.getLatestDialog()
        // A refused code closes its dialog and shows a new one, while the content stays hidden.
        assertTrue(again !== first && again.isShowing && !first.isShowing)
        assertEquals(View.INVISIBLE, content(screen).visibility)
        // Cancelling the code dialog finishes the screen.
        again.cancel(); idle()
        assertTrue(screen.isFinishing)
    }

    /** Moves event [seq] by [ms] in the stored log, past its no-update trigger. */
    private fun shift(seq: Long, ms: Long) = Audit.database!!.openHelper.writableDatabase.run {
        // IF EXISTS tolerates a log whose trigger was already dropped, and the trigger is
        // recreated after the update so the log refuses updates again.
        execSQL("DROP TRIGGER IF EXISTS audit_log_no_update")
        execSQL("UPDATE audit_log SET created_at = created_at + ? WHERE seq = ?", arrayOf(ms, seq))
        execSQL("CREATE TRIGGER audit_log_no_update BEFORE UPDATE ON audit_log BEGIN SELECT RAISE(ABORT, 'audit_log es de solo insercion'); END")
    }

    @Test
    fun theLogGroupsByDayCountsAndFiltersAndVerifyFindsTheAlteredEvent() = runBlocking {
        Audit.log(Audit.Cat.VISITA, "VISITA_INICIADA", "Visita zeta uno", clientCode = "C1")
        Audit.log(Audit.Cat.VISITA, "VISITA_TERMINADA", "Visita zeta dos", clientCode = "C1")
        Audit.log(Audit.Cat.ENVIO, "ENVIO_ENTREGAS_ERROR", "Envío zeta", result = "ERROR")
        Audit.flush()
        val screen = unlocked(open(AuditLogActivity::class.java))
        screen.findViewById<View>(R.id.btnVerify).performClick()
        until("intact") { latestMessage().startsWith("Bitácora íntegra: ") }
        ShadowDialog.getLatestDialog().dismiss()

        // This is the seq of the one event matching "zeta uno"; single() fails if the shared log
        // holds more than one.
        val moved = Audit.reader()!!.search(0, Long.MAX_VALUE, "", 0, "zeta uno", 1, 0).single().seq
        // Moving the event back a day puts it under "Ayer" and breaks the chain at it; the finally
        // block shifts it forward again.
        shift(moved, -AuditFormat.DAY_MS)
        try {
            val rv = screen.findViewById<RecyclerView>(R.id.rvLog)
            screen.findViewById<EditText>(R.id.etSearch).setText("zeta")
            // Five rows: the "Hoy" header, the two events from today, the "Ayer" header and the
            // moved event.
            until("two days") { rows(rv).size == 5 }
            val list = rows(rv)
            // The header for today counts its two events, one of which is an error.
            assertTrue(list[0], list[0].startsWith("Hoy · ") && list[0].endsWith(" | 2 eventos · 1 error"))
            assertTrue(list[1].contains("Envío zeta") && list[2].contains("Visita zeta dos"))
            assertTrue(list[3], list[3].startsWith("Ayer · ") && list[3].endsWith(" | 1 evento"))
            // With "zeta" in the search box the category chips count 3 events in all, 2 visits and
            // 1 send.
            assertEquals(listOf("Todos  3", "Visitas  2", "Envíos  1"),
                listOf("Todos", "Visitas", "Envíos").map { chip(screen, R.id.chipCategory, it).text.toString() })

            screen.findViewById<View>(R.id.chipErrors).performClick()
            // Errors only: the "Hoy" header plus the failed send.
            until("errors only") { rows(rv).size == 2 && rows(rv)[1].contains("Envío zeta") }
            screen.findViewById<View>(R.id.chipErrors).performClick()
            chip(screen, R.id.chipCategory, "Visitas").performClick()
            // Visits only: two day headers with one visit under each.
            until("visits") { rows(rv).size == 4 && rows(rv).none { it.contains("Envío") } }
            period(screen, 0)
            // Today only: its header plus the visit that was not moved.
            until("today") { rows(rv).size == 2 && rows(rv)[1].contains("Visita zeta dos") }

            screen.findViewById<View>(R.id.btnVerify).performClick()
            // The alert names the moved event's seq, followed by a space.
            until("broken") { latestMessage().startsWith("ALERTA: la cadena se rompe en el evento #$moved ") }
        } finally {
            shift(moved, AuditFormat.DAY_MS)
        }
    }

    @Test
    fun shareMailsTheLogToSupport() {
        // GreenMail listens for SMTP on loopback on a free port, which mail.smtp.port reports once
        // the server has started.
        val mail = GreenMail(ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP)).apply { start() }
        try {
            MvvmAppDelivery.prefs.saveMailServer("127.0.0.1:${mail.smtp.port}", "soporte@localhost")
            val screen = unlocked(open(AuditLogActivity::class.java))
            screen.findViewById<View>(R.id.btnShare).performClick()
            until("sent") { ShadowToast.getTextOfLatestToast()?.startsWith("Bitácora enviada (") == true }
            // Exactly one message must arrive, and the log goes out as body part 1 with a file
            // name starting "bitacora_".
            val sent = mail.receivedMessages.single()
            assertEquals("soporte@localhost", sent.allRecipients.single().toString())
            assertTrue(sent.subject.matches(Regex("Bitácora del equipo \\(.+\\)")))
            assertTrue((sent.content as Multipart).getBodyPart(1).fileName.startsWith("bitacora_"))
        } finally {
            mail.stop()
        }
    }

    @Test
    fun pendingRecordsAreGroupedByLiquidationAndSendResendsThem() = runBlocking {
        val main = RoomModule.provideRoom(app)
        // Each seed gives its liquidation one delivery, one return and one voucher, so each
        // liquidation shows a header plus three rows, 8 rows in all.
        SyncRoute(main).seed(41, 4100, "C41")
        SyncRoute(main).seed(42, 4200, "C42")
        val screen = unlocked(open(PendingSendActivity::class.java))
        val rv = screen.findViewById<RecyclerView>(R.id.rvPending)
        until("both liquidations") { rows(rv).size == 8 }
        val list = rows(rv)
        // Liquidation 42 is listed before 41.
        assertTrue(list[0], list[0].startsWith("Liquidación 42 | ") && list[0].contains("1 entrega · 1 devolución · 1 cobro"))
        assertTrue(list[4], list[4].startsWith("Liquidación 41 | "))
        // Rows 5 to 7 are liquidation 41's three records, matched in any order.
        assertTrue(list.toString(), listOf("FAC-4100", "Devolución · C41", "Cobro · Cliente").all { t -> list.subList(5, 8).any { it.contains(t) } })

        // Clicking select-all on a freshly bound header for liquidation 41 marks its three
        // records, which the send button then counts.
        rowView(rv, 4).findViewById<View>(R.id.tvSelectAll).performClick()
        until("selected") { screen.findViewById<TextView>(R.id.btnSend).text == "Enviar 3" }
        screen.findViewById<View>(R.id.btnSend).performClick()
        until("result") { latestMessage() == "Enviados: 3\nSin enviar: 0" }
        // Each endpoint of the company server must have stored exactly one record.
        assertEquals(listOf(1, 1, 1), listOf("/api/deliveries", "/api/returns", "/api/vouchers").map { server.stored(it).size })
        // Once sent, liquidation 41's rows leave the list, leaving 42's header and three rows.
        until("only 42 left") { rows(rv).size == 4 && rows(rv)[0].startsWith("Liquidación 42 | ") }
        main.close()
    }

    @Test
    fun theHistoryFiltersByStatePeriodAndText() {
        val now = System.currentTimeMillis()
        fun snap(id: String, type: String, doc: String, at: Long) =
            Audit.Snapshot(id, type, Audit.refOf(id, 51), doc, 10.0, "C51", "Cliente Hist", null, 51, at)
        Audit.created(snap("H-ENT-1", "ENTREGA", "FAC-9001", now), "Entrega")
        Audit.created(snap("H-COB-1", "COBRO", "REC-9002", now), "Cobro")
        // The return is dated ten days back, outside the last-7-days period used below.
        Audit.created(snap("H-DEV-1", "DEVOLUCION", "DEV-9003", now - 10 * AuditFormat.DAY_MS), "Devolución")
        // After these calls the delivery is sent, the voucher rejected and the return left as
        // created.
        Audit.sent("ENTREGA", Audit.refOf("H-ENT-1", 51))
        Audit.sendFailed("COBRO", Audit.refOf("H-COB-1", 51), "Rechazado por el servidor", rejected = true)

        // Opened with a query, as AuditNav.history passes one.
        val screen = unlocked(open(SendHistoryActivity::class.java, "FAC-9001"))
        val rv = screen.findViewById<RecyclerView>(R.id.rvHistory)
        // Opened with the document number as its query, the list shows one header plus the sent
        // delivery.
        until("by document") { rows(rv).size == 2 && rows(rv)[1].contains("FAC-9001") && rows(rv)[1].contains("Enviado") }

        screen.findViewById<EditText>(R.id.etSearch).setText("Hist")
        // "Hist" matches the client name shared by all three records, so the list shows one header
        // plus three rows.
        until("all three") { rows(rv).size == 4 }
        chip(screen, R.id.chipState, "Rechazados").performClick()
        until("rejected") { rows(rv).size == 2 && rows(rv)[1].contains("REC-9002") }
        chip(screen, R.id.chipState, "Todos").performClick()
        period(screen, 1)
        // The last 7 days drop the return dated ten days back, leaving the header and two rows.
        until("last 7 days") { rows(rv).size == 3 && rows(rv).none { it.contains("DEV-9003") } }
        screen.findViewById<EditText>(R.id.etSearch).setText("9001")
        until("by text") { rows(rv).size == 2 && rows(rv)[1].contains("FAC-9001") }
        // The empty-state view stays hidden while rows are shown.
        assertFalse(screen.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE)
    }
}
