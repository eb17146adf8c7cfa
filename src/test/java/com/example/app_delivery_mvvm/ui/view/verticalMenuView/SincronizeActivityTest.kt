/*
 * Drives the sync activity under Robolectric against a local company server and the app's Room
 * database: receiving a route, sending recorded work, sending with nothing recorded, deleting a
 * liquidation and mailing the database file. The init block stores a registered company with a
 * TOTP secret and a remembered login before every test, and SyncRoute seeds liquidations and reads
 * rows back. Dialog helpers wait until the expected dialog is showing, then tick rows, type
 * supervisor codes or answer yes. Results are checked through what the server stored, audit
 * states, toasts, the liquidation estado and database rows.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.database.ShareData.HostModel
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ClientEntity
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.LiquidationEntity
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.common.funtions.generateTotp
import com.example.app_delivery_mvvm.di.RoomModule
import com.example.app_delivery_mvvm.domain.SyncRoute
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import companyserver.CompanyServer
import jakarta.mail.internet.MimeMultipart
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The sync screen itself, as the app joins it (Hilt component, the stand-in as company server). */
@RunWith(RobolectricTestRunner::class)
class SincronizeActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun platformHandler() {
            // Installs a handler only when none exists, so a handler already set is kept.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 picks a free port; the server is stopped in stop after each test.
     */
    private val server = CompanyServer.start(0)
    private val db = RoomModule.provideRoom(app)
    /**
     * Seeds liquidations on the test database and exposes sync for reading delivery invoices back.
     */
    private val route = SyncRoute(db, server.url())

    init {
        // the company as a registration stores it, and the login as LoginViewActivity keeps it when "recordar" is ticked
        MvvmAppDelivery.prefs.saveHostCompany(HostModel("SERIAL-1", server.url(), "JBSWY3DPEHPK3PXP"))
        MvvmAppDelivery.prefs.saveIdentification("repartidor1")
        MvvmAppDelivery.prefs.savePing("clave123")
        MvvmAppDelivery.prefs.saveCheck(true)
    }

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    /**
     * Advances the main looper by [ms] of simulated time, 50 ms unless asked otherwise.
     */
    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun until(what: String, done: () -> Boolean) {
        // At most 600 rounds, each running 50 ms of looper time, checking, then sleeping 20 ms; no
        // wall-clock deadline applies.
        repeat(600) { idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("never: $what")
    }

    /**
     * setup() creates and resumes the activity, so its menu and binding are ready.
     */
    private fun open() = Robolectric.buildActivity(SincronizeActivity::class.java, Intent(app, SincronizeActivity::class.java)).setup().get()

    /** Opens tab "Enviar" and presses the toolbar's sync action. */
    private fun send(a: SincronizeActivity) {
        // Tab index 1 is Enviar; with the first tab selected the same btnPrint action receives
        // instead, as the first test shows.
        a.binding.tabLayout.getTabAt(1)!!.view.performClick()
        shadowOf(a).clickMenuItem(R.id.btnPrint)
    }

    private fun dialogWith(id: Int): Dialog {
        // The latest dialog must be showing and hold [id], so a dialog left over from an earlier
        // step is not taken for the next one.
        until("dialog with $id") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true }
        return ShadowDialog.getLatestDialog()
    }

    /** Ticks liquidation [liq] in the warning dialog, then presses [button]. */
    private fun pick(liq: Int, button: Int) = dialogWith(R.id.listview_liquidaciones).run {
        val rows = findViewById<RecyclerView>(R.id.listview_liquidaciones)
        // Measuring with 0 (unspecified) and laying out at 1000 by 2000 makes the list create its
        // row views, which a dialog that is never drawn would not have.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // Matches a space plus the number, so " 7" picks a label ending in 7 but not one ending in
        // 17; single fails when none or several match.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvLiq).text.endsWith(" $liq") }
        row.findViewById<CheckBox>(R.id.cbSelect).performClick()
        findViewById<View>(button).performClick()
    }

    /** Types [code] in the supervisor dialog once it shows (a TOTP is computed then, not before the wait) and confirms it. */
    private fun enter(code: () -> String) = dialogWith(R.id.etCode).run {
        findViewById<EditText>(R.id.etCode).setText(code())
        findViewById<View>(R.id.btnContinue).performClick()
        // Runs the looper so the code check, and any dialog it opens, happens before the caller
        // continues.
        idle()
    }

    /** Answers "Autorizar" to the no-activity warning and types [code]. */
    private fun authorize(code: () -> String) {
        (dialogWith(android.R.id.message) as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive answer opens the supervisor dialog, which enter waits for.
        enter(code)
    }

    /** Waits out a yes/no dialog's countdown and answers yes. */
    private fun yes() = dialogWith(R.id.btnYes).run {
        // 5.1 s of looper time, a little over the countdown, so yes is enabled when pressed.
        idle(5_100)
        findViewById<View>(R.id.btnYes).performClick()
    }

    @Test
    fun recibirFillsTheDatabaseWithTheSeedRouteAndEachRowShowsItsCount() {
        val a = open()
        // On the first tab this action receives the route; nothing is seeded, so every row comes
        // from the server.
        shadowOf(a).clickMenuItem(R.id.btnPrint)
        var held = false
        // held records whether the screen was ever locked to portrait while the receive ran; the
        // activity finishing marks the end.
        until("received") { held = held || a.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; a.isFinishing }
        assertTrue("the portrait screen is held while it receives", held)
        with(a.binding) {
            // Each of the ten rows must show its count as the same number on both sides of the
            // slash.
            assertEquals(listOf("1 / 1", "2 / 2", "3 / 3", "4 / 4", "5 / 5", "2 / 2", "2 / 2", "2 / 2", "2 / 2", "2 / 2"),
                listOf(itemSincronizeOne, itemUnit, itemSincronizeDoc, itemSincronizeTwo, itemSincronizeThree, itemSincronizeFour,
                    itemSincronizeFive, itemUnitDetail, itemReasonReturn, itemBank).map { it.tvCount.text.toString() })
        }
        runBlocking {
            // The server's route holds liquidation 111 with documents 5001 to 5003 of company 01.
            assertEquals(listOf(111), db.liquidationDao().getAllLiquidation()!!.map { it.id })
            assertEquals("Juan Pérez", db.cxcDeliveryDao().getDelivery()!!.repNombre)
            assertEquals("Pedro Gómez", db.sellerDao().getSeller("V01")!!.vendNombre)
            assertEquals(listOf(5001, 5002, 5003), db.docLiquidacionDao().getFilterDocLiquidation(111, "01").map { it.codigoDocumento })
            // the clients of the route's invoices, not the whole seed
            assertEquals(2, db.clientDao().getTotalRecordsClient())
            // One receivable for invoice FA 85955, with balance 1180.0.
            assertEquals(listOf(1180.0), db.cxcInvoiceDao().getCxcInvoiceForInvoice("FA", "85955").map { it.factBalance })
        }
    }

    @Test
    fun enviarSendsWhatWasRecordedTheirRecordsTurnSentAndTheLiquidationCloses() {
        runBlocking {
            route.seed(7, 100, "C1")
            // Seeds liquidation 7 with records for invoice 100 of client C1, and stores client C1
            // itself.
            db.clientDao().insertClient(listOf(ClientEntity("01", "C1", "Cliente", "Calle", null, null, null)))
        }
        val a = open()
        send(a)
        // Ticks liquidation 7 in the warning dialog and continues.
        pick(7, R.id.btn_continuar)
        until("sent") { a.isFinishing }
        // Each of the four endpoints got exactly one request.
        assertEquals(listOf(1, 1, 1, 1), listOf("/api/deliveries", "/api/returns", "/api/vouchers", "/api/liquidations/close").map { server.stored(it).size })
        runBlocking {
            Audit.flush()
            // Audit states are keyed by a letter plus the invoice number, 100 here; all three
            // records end ENVIADO.
            assertEquals(listOf("ENVIADO", "ENVIADO", "ENVIADO"), listOf("E100", "D100", "V100").map { Audit.database!!.dao().stateById(it)?.state })
            // The closed liquidation's estado reads "4".
            assertEquals("4", db.liquidationDao().getFilterLiquidation(7)!!.estado)
        }
    }

    @Test
    fun aSendWithNothingRecordedAsksForTheSupervisorCode() {
        // Liquidation 9 has no deliveries, returns or vouchers, so a send needs authorization
        // first.
        runBlocking { db.liquidationDao().insertLiquidation(listOf(LiquidationEntity(9, "01", "", "2026-12-17", "1", false, null, null))) }
        val a = open()
        send(a)
        // A code offset by 500000 modulo one million never equals the current six-digit code, so
        // authorization fails.
        authorize { ((generateTotp()!!.toInt() + 500_000) % 1_000_000).toString().padStart(6, '0') }
        assertEquals("Código de autorización incorrecto. No se puede realizar el envío.", ShadowToast.getTextOfLatestToast())
        // The failed code sends nothing to the close endpoint.
        assertEquals(0, server.stored("/api/liquidations/close").size)
        // The screen stays open, so the same send is tried again, this time with the current code.
        send(a)
        authorize { generateTotp()!! }
        until("closed") { a.isFinishing }
        assertEquals(1, server.stored("/api/liquidations/close").size)
        runBlocking { assertEquals("4", db.liquidationDao().getFilterLiquidation(9)!!.estado) }
    }

    @Test
    fun deletingALiquidationWithUnsentRecordsAsksForTheCodeAndRemovesOnlyThatOne() {
        runBlocking {
            route.seed(7, 100, "C1")
            // Two liquidations, 7 and 8, each with unsent records; only 7 is picked.
            route.seed(8, 200, "C2")
        }
        val a = open()
        send(a)
        pick(7, R.id.btnDelete)
        val message = dialogWith(R.id.messageDialog).findViewById<TextView>(R.id.messageDialog).text.toString()
        // The confirmation lists liquidation 7 with one unsent record of each kind.
        assertTrue(message, message.contains("• Liquidación 7: 1 cobros, 1 devoluciones y 1 entregas SIN ENVIAR"))
        yes()
        // Deleting unsent work needs the supervisor code after the yes.
        enter { generateTotp()!! }
        until("deleted") { ShadowToast.getTextOfLatestToast() == "Liquidaciones eliminadas correctamente" }
        runBlocking {
            assertEquals(listOf(8), db.liquidationDao().getAllLiquidation()!!.map { it.id })
            // Only liquidation 8's delivery invoices remain.
            assertEquals(listOf(8), route.sync.getAllDeliveryInvoiceByLiquidation(false, null)!!.map { it.idLiquidacion })
        }
    }

    @Test
    fun enviarBaseDeDatosMailsTheDatabaseFile() {
        // An SMTP server on a free local port receives the mail.
        val mail = GreenMail(ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP)).apply { start() }
        try {
            // Points the app at that server and names the recipient address.
            MvvmAppDelivery.prefs.saveMailServer("127.0.0.1:${mail.smtp.port}", "soporte@localhost")
            val a = open()
            shadowOf(a).clickMenuItem(R.id.bntDownloadEmail)
            // The menu action asks for confirmation first.
            yes()
            until("mailed") { ShadowToast.getTextOfLatestToast() == "Base de datos enviada por correo" }
            val message = mail.receivedMessages.single()
            assertEquals("soporte@localhost", message.allRecipients.single().toString())
            // The database file is the second body part of the multipart message.
            assertEquals("delivery_database", (message.content as MimeMultipart).getBodyPart(1).fileName)
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            mail.stop()
        }
    }
}
