/*
 * Checks under Robolectric that the configuration, login and sync layouts, menus, Lottie
 * animations and dialog layouts inflate with the view ids the screens look up, and that the
 * message helpers show their text. All inflation goes through one context carrying the app theme,
 * so attributes the layouts take from the theme resolve. The second test drives a toast, an error
 * dialog launched on the main dispatcher and the loading dialog, and reads each back through
 * Robolectric's shadows.
 */
package com.example.app_delivery_mvvm.ui

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieCompositionFactory
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.LoadingDialogUtils
import com.example.app_delivery_mvvm.common.utils.errorMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.databinding.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncUiResourcesTest {
    private val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App_Delivery_Mvvm)
    private val inflater = LayoutInflater.from(ctx)

    @Test
    fun configurationLoginAndSyncLayoutsInflateWithWhatTheScreensLookUp() {
        ActivityConfigurationBinding.inflate(inflater)
        ContentSnniperPrinterBinding.inflate(inflater)
        val login = ActivityLoginViewBinding.inflate(inflater)
        // The login button starts disabled as inflated.
        assertFalse(login.btnLogin.isEnabled)
        val sync = ActivitySincronizeBinding.inflate(inflater)
        // The sync screen's tab layout holds exactly two tabs straight from the layout.
        assertEquals(2, sync.tabLayout.tabCount)
        sync.toolbar.inflateMenu(R.menu.top_app_bar)
        listOf(R.id.btnPrint, R.id.bntDownloadEmail).forEach { assertNotNull(sync.toolbar.menu.findItem(it)) }
        // fromRawResSync gives a result whose value is null when an animation fails to load, so
        // each of the three raw files must parse.
        listOf(R.raw.loading, R.raw.warning, R.raw.complete)
            .forEach { assertNotNull(LottieCompositionFactory.fromRawResSync(ctx, it).value) }

        val yesNo = inflater.inflate(R.layout.message_option_yes_or_not, null)
        // The lookups only assert that the views exist; Button ids pass through
        // findViewById<TextView> because Button extends TextView.
        listOf(R.id.txtTitle, R.id.messageDialog, R.id.count, R.id.btnYes, R.id.btnNo)
            .forEach { assertNotNull(yesNo.findViewById<TextView>(it)) }
        val sheet = inflater.inflate(R.layout.bottom_sheet_simple_list, null)
        assertNotNull(sheet.findViewById<LinearLayout>(R.id.listContainer))
        listOf(R.id.txtTitle, R.id.txtTotalCount, R.id.btnCancelar, R.id.btnFinalizar)
            .forEach { assertNotNull(sheet.findViewById<TextView>(it)) }
        val warning = inflater.inflate(R.layout.dialog_warning_liquidation, null)
        assertNotNull(warning.findViewById<RecyclerView>(R.id.listview_liquidaciones))
        listOf(R.id.btn_cancelar, R.id.btnDelete, R.id.btn_continuar)
            .forEach { assertNotNull(warning.findViewById<Button>(it)) }
        // This layout is only inflated; the check is that inflation does not throw.
        inflater.inflate(R.layout.item_liquidacion, null)
    }

    @Test
    fun messageHelpersShowTheirText() {
        showWarningMessage("Código de autorización incorrecto.", ctx, true)
        assertEquals("Código de autorización incorrecto.", ShadowToast.getTextOfLatestToast())

        // The coroutine runs on the main looper, so idle() is needed before the error dialog can
        // be read.
        CoroutineScope(Dispatchers.Main).launch { errorMessageShowMainContext("Sin conexión", ctx) }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Sin conexión", dialog.findViewById<TextView>(R.id.tvMessage).text.toString())

        val loading = LoadingDialogUtils(ctx)
        // The text passed to showLoading must appear in the dialog's loading_message view, and
        // after hideLoading the latest dialog is no longer showing.
        loading.showLoading("Enviando Datos...")
        assertEquals("Enviando Datos...", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.loading_message).text.toString())
        loading.hideLoading()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
