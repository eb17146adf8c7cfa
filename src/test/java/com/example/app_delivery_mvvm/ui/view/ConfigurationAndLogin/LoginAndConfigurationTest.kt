/*
 * Drives the launcher, login and configuration activities under Robolectric against a local
 * company server on a free port and the app's Room database. Before each test the API and update
 * URLs point at that server and the active network gets internet capability; after each test the
 * server stops and the database closes. Tests move the main looper by hand and poll with until,
 * because network calls and Room work run on other threads. Results are read from started intents,
 * dialogs, toasts, stored preferences, the audit log and database rows.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.example.app_delivery_mvvm.Data.database.ShareData.HostModel
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CxcDeliveryEntity
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.common.funtions.generateTotp
import com.example.app_delivery_mvvm.di.RoomModule
import com.example.app_delivery_mvvm.domain.SyncRoute
import com.example.app_delivery_mvvm.ui.view.viewsRoute.RouteVisitsActivity
import companyserver.CompanyServer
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The launcher, the login against the company-server stand-in, and the configuration screen. */
@RunWith(RobolectricTestRunner::class)
class LoginAndConfigurationTest {
    companion object {
        /** Android always has a default handler (the runtime's); the JVM under test has none. */
        @BeforeClass @JvmStatic
        fun platformHandler() {
            // Installs a handler only when none exists, so a handler already set is kept.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    /**
     * A getter, so each use reads the application of the test currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port; url() then gives the address the preferences point
     * at.
     */
    private val server = CompanyServer.start(0)
    /**
     * Opened through the same provider the app uses; closed in stop after every test.
     */
    private val db = RoomModule.provideRoom(RuntimeEnvironment.getApplication())

    @Before
    fun online() {
        MvvmAppDelivery.prefs.saveApiUrl(server.url())
        MvvmAppDelivery.prefs.saveUpdateUrl(server.url())
        // Gives the active network the internet capability so the app's connectivity check sees
        // the device online.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    /**
     * Advances the main looper by 100 ms of simulated time, running whatever was posted for that
     * span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Turns the main looper until [check] holds, for up to 30 s (server calls and Room run on their own threads). */
    private fun until(what: String, check: () -> Boolean) {
        // The deadline is wall-clock time; each round runs the looper, checks, then sleeps 20 ms
        // so other threads can progress.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) { idle(); if (check()) return; Thread.sleep(20) }
        throw AssertionError("never: $what")
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * listeners are set.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent = Intent(app, type)): A = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Reading nextStartedActivity removes that intent from the recorded queue; null means nothing
     * was started.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    @Test
    fun theAppStartsOnTheLoginScreen() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The package's launch intent must name the login activity.
        assertEquals(LoginViewActivity::class.java.name, launch.component!!.className)
        val login = open(LoginViewActivity::class.java, launch)
        assertFalse(login.isFinishing)
        // With both fields empty the login button starts disabled.
        assertFalse(login.findViewById<View>(R.id.btnLogin).isEnabled)
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndTheRightOneOpensTheRouteAndStartsTheSession() {
        val login = open(LoginViewActivity::class.java)
        val button = login.findViewById<View>(R.id.btnLogin)
        fun signIn(password: String) {
            login.findViewById<EditText>(R.id.username).setText("repartidor1")
            login.findViewById<EditText>(R.id.txtPassword).setText(password)
            // Waits for the button to enable once both fields are filled, then after the click
            // waits for it to enable again, taken as the end of the login request.
            until("button on") { button.isEnabled }
            button.performClick()
            until("login ended") { button.isEnabled }
        }
        signIn("mala")
        // The error text comes from the server's reply and is shown in a dialog's message view; no
        // activity is started.
        assertEquals("Usuario o contraseña incorrectos", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage).text.toString())
        assertEquals(null, started(login))
        ShadowDialog.getLatestDialog().dismiss()

        signIn("clave123")
        assertEquals(RouteVisitsActivity::class.java.name, started(login))
        assertTrue(login.isFinishing)
        // flush writes pending audit entries before the search reads them; only the entry with
        // action LOGIN_OK is checked.
        val session = runBlocking { Audit.flush(); Audit.reader()!!.search(0, Long.MAX_VALUE, "SESION", 0, "", 10, 0) }
        // The recorded user name joins the login identifier and the delivery person's name with a
        // middle dot.
        assertEquals("repartidor1 · Juan Pérez", session.single { it.action == "LOGIN_OK" }.userName)
    }

    @Test
    fun theConfigurationFromTheRouteMenuShowsTheDeliveryPersonAndTheSerialRefusal() {
        // The code and name are stored with trailing spaces; the screen must show them trimmed.
        runBlocking { db.cxcDeliveryDao().insert(listOf(CxcDeliveryEntity(7, "01", "R07 ", "Juan Pérez ", null, null))) }
        // A serial the server does not know, so the screen's check ends in the refusal toast.
        MvvmAppDelivery.prefs.saveHostCompany(HostModel("SERIAL-9", server.url(), ""))
        val hub = open(RouteVisitsActivity::class.java)
        shadowOf(hub).clickMenuItem(R.id.nav_settings)
        // The configuration screen is opened from the intent the route menu started, as the app
        // would open it.
        val config = open(ConfigurationActivity::class.java, shadowOf(hub).nextStartedActivity)
        until("refusal") { ShadowToast.showedToast("El serial ingresado no está registrado.") }
        assertEquals("Juan Pérez", config.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("R07", config.findViewById<TextView>(R.id.tvUserDescription).text.toString())
    }

    @Test
    fun theChosenPrinterIsRemembered() {
        open(ConfigurationActivity::class.java).findViewById<Spinner>(R.id.planets_spinner).setSelection(0)
        idle()
        // Choosing the first printer entry stores its id in the preferences at once.
        assertEquals("2connet", MvvmAppDelivery.prefs.printerId)
        // A second configuration screen reads that id back and selects the same entry.
        assertEquals(0, open(ConfigurationActivity::class.java).findViewById<Spinner>(R.id.planets_spinner).selectedItemPosition)
    }

    @Test
    fun deletingAllDataTakesTheSupervisorCodeAndEmptiesTheRouteAfterTheCountdown() {
        // The host carries the TOTP secret that generateTotp uses for the expected code.
        MvvmAppDelivery.prefs.saveHostCompany(HostModel("SERIAL-1", server.url(), "JBSWY3DPEHPK3PXP"))
        // Seeds liquidation 7 with invoice 100 for client C1, the rows checked at the end.
        runBlocking { SyncRoute(db).seed(7, 100, "C1") }
        val config = open(ConfigurationActivity::class.java)
        fun enter(code: () -> String) {
            config.findViewById<View>(R.id.btnDeleteDB).performClick()
            ShadowDialog.getLatestDialog().apply {
                findViewById<EditText>(R.id.etCode).setText(code())
                findViewById<View>(R.id.btnContinue).performClick()
            }
            idle()
        }
        // Adding 500000 modulo one million always gives a different six-digit code: 012345 becomes
        // 512345 and 734210 becomes 234210.
        enter { ((generateTotp()!!.toInt() + 500_000) % 1_000_000).toString().padStart(6, '0') }
        assertEquals("Códigos incorrectos. Inténtalo de nuevo.", ShadowToast.getTextOfLatestToast())

        enter { generateTotp()!! }
        val yes = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes)
        // The yes button starts disabled during the countdown; five seconds of looper time let it
        // run out.
        assertFalse(yes.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        yes.performClick()
        until("deleted") { ShadowToast.getTextOfLatestToast() == "Datos eliminados correctamente." }
        runBlocking {
            // The liquidation table is empty and both invoice 100 and its delivery invoice are
            // gone.
            assertEquals(0, db.liquidationDao().getAllLiquidation().orEmpty().size)
            assertEquals(null, db.invoiceDao().getInvoice(100))
            assertEquals(null, db.deliveryInvoiceDao().getProductByDeliveryInvoice(100, "01"))
        }
    }

    @Test
    fun logoutReturnsToTheLoginForm() {
        // A remembered identifier and password, which logout must clear.
        MvvmAppDelivery.prefs.saveIdentification("repartidor1")
        MvvmAppDelivery.prefs.savePing("clave123")
        val config = open(ConfigurationActivity::class.java)
        config.findViewById<View>(R.id.btnLogout).performClick()
        assertEquals(LoginViewActivity::class.java.name, started(config))
        assertTrue(config.isFinishing)
        // The remembered session is gone: the login screen shows its form instead of going to the route.
        assertFalse(open(LoginViewActivity::class.java).isFinishing)
    }
}
