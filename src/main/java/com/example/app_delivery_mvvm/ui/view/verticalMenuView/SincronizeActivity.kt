/*
 * Runs a two-tab screen that receives route data onto the device (tab 0) and sends recorded work
 * back (tab 1), showing one progress row per data set on each tab. Two view models feed the rows.
 * LiveData observers registered in onCreate set counts and bar limits, and StateFlow collectors
 * started for each run by ObserverBar or ObserverBarDownload switch each row's animation through
 * observeRow. While stateScreen or stateScreenDownload is true, leaving the screen, switching tabs
 * and starting another run are refused, and stateScreen also locks the orientation. Deleting or
 * sending liquidations that have pending or missing activity goes through confirmation dialogs and
 * a six-character code compared with generateTotp.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.airbnb.lottie.LottieAnimationView
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.Data.model.liquidationModel.LiquidationInfoModel
import com.example.app_delivery_mvvm.Data.model.updateModel.DeviceVersionModel
import com.example.app_delivery_mvvm.common.funtions.DeviceFuntions.getAppVersionInfo
import com.example.app_delivery_mvvm.common.funtions.DeviceFuntions.getDeviceId
import com.example.app_delivery_mvvm.common.funtions.DeviceFuntions.getLastUpdateDate
import com.example.app_delivery_mvvm.common.funtions.generateTotp
import com.example.app_delivery_mvvm.common.utils.LoadingDialogUtils
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessageMainContext
import com.example.app_delivery_mvvm.databinding.ActivitySincronizeBinding
import com.example.app_delivery_mvvm.domain.databaseUseCase.DatabaseManagerHelper
import com.example.app_delivery_mvvm.domain.databaseUseCase.DatabaseReplacementUseCase
import com.example.app_delivery_mvvm.domain.exception.ErrorMessageShow
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CompanyDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcDeliveryDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.LiquidationDomain
import com.example.app_delivery_mvvm.ui.adapter.WarningLiquidationAdapter
import com.example.app_delivery_mvvm.ui.view.viewsRoute.RouteVisitsActivity
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.DownloadSincronizeViewModel
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.PendingActionsModel
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.SincronizeViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.example.app_delivery_mvvm.databinding.ItemSincronizeComponentBinding
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.ApiState
import kotlinx.coroutines.flow.StateFlow

@AndroidEntryPoint
class SincronizeActivity : Hilt_SincronizeActivity() {

    /**
     * Inflated in onCreate before anything else touches it. The top-level observer and task
     * functions at the end of the file reach the rows through this property, so it must be set
     * before any of them runs.
     */
    lateinit var binding: ActivitySincronizeBinding
    /**
     * Built in onCreate with this activity as its context. sendDatabaseSnapshot calls its
     * snapshot() to write the on-device copy.
     */
    lateinit var databaseReplacementUseCase: DatabaseReplacementUseCase
    lateinit var databaseManagerHelper: DatabaseManagerHelper
    /**
     * Replaced by a fresh adapter each time dialogWarning opens, so it only ever holds the list of
     * the latest warning dialog.
     */
    private lateinit var warningAdapter: WarningLiquidationAdapter

    /**
     * 0 means the receive tab and 1 means the send tab. The tab listener and the "download" extra
     * write it. The menu action and showActionsDialog read it to choose which run to start.
     */
    var itemTabLayoutSelected: Int = 0

    /**
     * Both view models are scoped to this activity. Their stateScreen and stateScreenDownload
     * flags are the "work in progress" gates checked by the menu, the back handler and the tab
     * listener.
     */
    val viewModel: SincronizeViewModel by viewModels()
    val downloadSincronizeViewModel: DownloadSincronizeViewModel by viewModels()
    val errorMessageShow = ErrorMessageShow()
    /**
     * Shared exit path used by back navigation and by both stateScreenSuccess observers. It opens
     * the route visits screen, shows the end message and finishes this activity, so it must not
     * run while a sync is still meant to be visible.
     */
    val runnableBack: Runnable = Runnable {
        startActivity(Intent(this, RouteVisitsActivity::class.java))
        showWarningMessage("se finalizo la sincronizacion", this)
        finish()
    }


    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Wraps every setup step. If one throws, the error dialog is shown and the screen stays
        // open with only the steps that ran before the throw.
        try {
            super.onCreate(savedInstanceState)

            binding = ActivitySincronizeBinding.inflate(layoutInflater)
            setContentView(binding.root)

            // Configurar Toolbar
            setSupportActionBar(binding.toolbar)

            // The use cases are built before any listener that could start a snapshot is attached.
            databaseReplacementUseCase = DatabaseReplacementUseCase(this)
            databaseManagerHelper = DatabaseManagerHelper(databaseReplacementUseCase)

            // Inicializar variables y configuraciones
            LoadBars()
            SincronizeLiveData()
            // Registers the tab listener before the "download" extra is read, so the selectTab
            // below already reaches onTabSelected and can swap in the download rows.
            LoadTabLayout()



            // Obtener el item
            // A missing or non-Int "download" extra falls back to 0. Only the value 1 changes the
            // starting tab.
            itemTabLayoutSelected = intent.getSerializableExtra("download") as? Int ?: 0

            // Example: the extra 1 selects tab 1. The listener then sets itemTabLayoutSelected to
            // 1 and calls LoadDownloadData only if viewModel.stateScreen is exactly false. Any
            // other value keeps tab 0.
            if (itemTabLayoutSelected == 1) {
                val tab =
                    binding.tabLayout.getTabAt(
                        itemTabLayoutSelected,
                    )
                binding.tabLayout.selectTab(tab)
            }

            // Loads the log text on the main-thread lifecycle scope. The result reaches the screen
            // through the syncronizeLog observer set up in SincronizeLiveData.
            lifecycleScope.launch {
                viewModel.LoadLog(this@SincronizeActivity)
            }



            // Configuración de listeners para los botones
            binding.cardBtnLog.setOnClickListener {
                // Flips the log card. The value is assumed to be set already, and postValue
                // applies the new state on a later main-thread pass, not at once.
                val value = viewModel.logVisibility.value
                viewModel.logVisibility.postValue(!value!!)
            }
            binding.toolbar.setNavigationOnClickListener {
                VerificationStateScreen()
            }
            // Saves the database snapshot in a coroutine tied to this activity, so it stops if the
            // activity is destroyed.
            binding.buttoms.btnLeft.setOnClickListener {
                lifecycleScope.launch {
                    sendDatabaseSnapshot(this@SincronizeActivity)
                }
            }
            // Starts the six send-row collectors and shows the send layout. The send itself starts
            // only from the menu action.
            binding.buttoms.btnRight.setOnClickListener {
                ObserverBarDownload()
                DownloadData()
            }

            // Back presses go through the same check as the toolbar arrow, so the screen cannot be
            // left while either run is in progress.
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        VerificationStateScreen()
                    }
                },
            )

            // Observadores de estados generales
            viewModel.stateScreenSuccess.observe(
                this,
                Observer {
                    // LiveData hands a new observer its latest value once one has been set. If
                    // stateScreenSuccess is already false when observed, the screen exits right
                    // away.
                    if (!it) runnableBack.run()
                },
            )

            downloadSincronizeViewModel.stateScreenSuccess.observe(
                this,
                Observer {
                    if (!it) runnableBack.run()
                },
            )
        } catch (e: Exception) {
            errorMessageShow.showErrorDialog(this, e.message.toString())
        }

    }



    /**
     * The btnPrint item gets a check icon, so the same toolbar menu serves as this screen's
     * "start" button.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.top_app_bar, menu)

        // The item is read back through the toolbar, which setSupportActionBar in onCreate made
        // the host of this menu.
        val menuItem: MenuItem = binding.toolbar.menu.findItem(R.id.btnPrint)
        menuItem.setIcon(R.drawable.ic_check_50px)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.btnPrint -> {
                // True while either view model is running. A second tap during a run is then
                // ignored, so a receive and a send never start over each other.
                val action = viewModel.stateScreen.value == true || downloadSincronizeViewModel.stateScreenDownload.value == true

                // With no run active, the current tab decides the action. The collectors are
                // started first so they observe the Loading state the run emits.
                if (!action) {

                    if (itemTabLayoutSelected == 0) {
                        ObserverBar()
                        lifecycleScope.launch {
                            // The receive runs on Dispatchers.IO. The progress collectors started
                            // just above run separately on the main thread.
                            withContext(Dispatchers.IO) {
                                receiveLiquidations(this@SincronizeActivity)
                            }
                        }

                    } else if (itemTabLayoutSelected == 1) {

                        // Same pattern for the send tab: the row collectors first, then the send
                        // on Dispatchers.IO.
                        ObserverBarDownload()
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                sendDownloadedLiquidations(this@SincronizeActivity)
                            }
                        }
                    }
                }

                true
            }

            // Opens the countdown confirmation. The mail is only sent after Yes is pressed.
            R.id.bntDownloadEmail -> {
                showSendDataBaseByEmailDialog()
                true
            }

            else -> true
        }
    }

    /**
     * Chains the code dialog to validarCodigoYEnviar, so a correct code sends exactly the
     * liquidations passed in here.
     */
    private fun showCodigoAutorizacion(liquidations: List<LiquidationInfoModel>) {
        showCodigoAutorizacion { code ->
            validarCodigoYEnviar(code, liquidations)
        }
    }

    /**
     * Shared code prompt. onCodeEntered runs only for a six-character entry, and only after the
     * dialog is dismissed. Cancelling with back or an outside touch never calls it.
     */
    private fun showCodigoAutorizacion(onCodeEntered: (String) -> Unit) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_input, null)
        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        val etCode = dialogView.findViewById<EditText>(R.id.etCode)
        val btnContinue = dialogView.findViewById<Button>(R.id.btnContinue)
        // Starts disabled. CodigoTextWatcher turns it on once the text is exactly six characters
        // long.
        btnContinue.isEnabled = false

        etCode.addTextChangedListener(CodigoTextWatcher(btnContinue))

        // The keyboard Done key works like the Continue button. Example: with "12345" entered,
        // Done is consumed (true is returned) but the dialog stays open and nothing is called.
        etCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val code = etCode.text.toString()
                if (code.length == 6) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(etCode.windowToken, 0)
                    alertDialog.dismiss()
                    onCodeEntered(code)
                }
                // Returning true for Done also stops the default IME handling when the code is too
                // short.
                true
            } else {
                false
            }
        }

        // The length is checked again here, not just through isEnabled, so the same rule holds on
        // both entry paths.
        btnContinue.setOnClickListener {
            val code = etCode.text.toString()
            if (code.length == 6) {
                alertDialog.dismiss()
                onCodeEntered(code)
            }
        }

        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        alertDialog.show()
        // Focus and the soft keyboard are requested after show(), once the dialog window exists.
        etCode.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etCode, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Confirms deleting the liquidations in ids. actions comes from pendingActions and carries one
     * entry per liquidation with its unsent counts. The dialog cannot be cancelled by back or an
     * outside touch, so only the two buttons close it.
     */
    private fun showDeleteLiquidations(
        ids: List<Int>,
        actions: List<PendingActionsModel>,
    ) {
        val dialogView = layoutInflater.inflate(R.layout.message_option_yes_or_not, null)
        val btnNo = dialogView.findViewById<MaterialButton>(R.id.btnNo)
        val btnYes = dialogView.findViewById<MaterialButton>(R.id.btnYes)
        val count = dialogView.findViewById<TextView>(R.id.count)
        val messageDialog = dialogView.findViewById<TextView>(R.id.messageDialog)
        val titleDialog = dialogView.findViewById<TextView>(R.id.txtTitle)
        btnYes.text = getString(R.string.yes)
        btnNo.text = getString(R.string.no)

        // One liquidation with unsent records is enough to require the supervisor code for the
        // whole batch.
        val withPending = actions.any { it.total > 0 }

        titleDialog.text = "Eliminar liquidaciones"
        messageDialog.text = buildDeleteMessage(actions, withPending)

        btnNo.isEnabled = false
        btnYes.isEnabled = false
        // Both buttons stay disabled for the five-second countdown, so the message is on screen
        // before any choice is possible.
        DeleteCountdown(count, btnNo, btnYes).start()

        val deleteDialog =
            AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create()

        deleteDialog.setCanceledOnTouchOutside(false)
        deleteDialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))


        btnNo.setOnClickListener {
            deleteDialog.dismiss()
        }

        // Both buttons are disabled before dismissing, so a second tap cannot start a second
        // delete or a second code prompt.
        btnYes.setOnClickListener {

            btnNo.isEnabled = false
            btnYes.isEnabled = false
            deleteDialog.dismiss()
            // With pending records, deleting waits for a correct code in validarCodigoYEliminar.
            // Without them, the ids are deleted right away.
            if (withPending) {
                showCodigoAutorizacion { code ->
                    validarCodigoYEliminar(code, ids)
                }
            } else {
                deleteLiquidations(ids)
            }
        }

        deleteDialog.show()
    }

    /**
     * Counts pending actions off the main thread and then shows the dialog from the lifecycle
     * scope's main context. Dialogs must be shown on the UI thread.
     */
    private fun requestDeleteLiquidations(ids: List<Int>) {

        lifecycleScope.launch {

            val actions = withContext(Dispatchers.IO) { pendingActions(this@SincronizeActivity, ids = ids) }
            showDeleteLiquidations(ids, actions)
        }
    }

    /**
     * Builds the confirmation text: at most six liquidation lines, a line for the overflow, the
     * code warning when withPending is true, and the closing note.
     */
    private fun buildDeleteMessage(
        actions: List<PendingActionsModel>,
        withPending: Boolean,
    ): String {
        // Example: with 8 actions, the first 6 are listed and "… y 2 liquidaciones más" is
        // appended, since 8 - 6 = 2.
        val limit = 6
        val sb = StringBuilder("Se eliminarán las siguientes liquidaciones:\n")

        val list =
            actions.take(limit).joinToString(separator = "\n") { item ->
                if (item.total == 0) {
                    "• Liquidación ${item.idLiquidacion}: sin acciones pendientes de enviar"
                } else {
                    "• Liquidación ${item.idLiquidacion}: ${item.vouchers} cobros, ${item.returns} devoluciones y ${item.deliveries} entregas SIN ENVIAR"
                }
            }

        sb.append(list)

        if (actions.size > limit) sb.append("\n• … y ${actions.size - limit} liquidaciones más")


        // withPending is passed in, not recomputed here, so the text always matches the branch the
        // Yes button takes.
        if (withPending) {
            sb.append(
                "\n\n" +
                    "Se perderán los registros sin enviar. Para continuar se pedirá " +
                    "el código del supervisor.",
            )
        }

        sb.append("\n\nEsta acción no se puede deshacer. Quedará un registro en la bitácora.")

        return sb.toString()
    }

    /**
     * Starts ten collectors, one per receive row, all in the activity's lifecycle scope. A
     * StateFlow collect does not finish by itself, so these coroutines run until the activity is
     * destroyed.
     */
    fun ObserverBar() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBar1(this@SincronizeActivity)
            }
        }

        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBar2(this@SincronizeActivity)
            }
        }

        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBar3(this@SincronizeActivity)
            }
        }

        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBar4(this@SincronizeActivity)
            }
        }

        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBar5(this@SincronizeActivity)
            }
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBar6(this@SincronizeActivity)
            }
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBar7(this@SincronizeActivity)
            }
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBar8(this@SincronizeActivity)
            }
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBar9(this@SincronizeActivity)
            }
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBar10(this@SincronizeActivity)
            }
        }
    }

    /**
     * Starts the six send-row collectors. They match the rows DownloadData labels: One and Three
     * through Seven.
     */
    fun ObserverBarDownload() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBarDownload1(this@SincronizeActivity)
            }
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBarDownload2(this@SincronizeActivity)
            }
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBarDownload3(this@SincronizeActivity)
            }
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBarDownload4(this@SincronizeActivity)
            }
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBarDownload5(this@SincronizeActivity)
            }
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                observerBarDownload6(this@SincronizeActivity)
            }
        }
    }

    /**
     * Asks before mailing the database. It has the same five-second countdown and non-cancellable
     * setup as the delete dialog.
     */
    private fun showSendDataBaseByEmailDialog() {
        val dialogView = layoutInflater.inflate(R.layout.message_option_yes_or_not, null)
        val loadingDialogUtils = LoadingDialogUtils(this)
        val btnNo = dialogView.findViewById<MaterialButton>(R.id.btnNo)
        val btnYes = dialogView.findViewById<MaterialButton>(R.id.btnYes)
        val count = dialogView.findViewById<TextView>(R.id.count)
        val messageDialog = dialogView.findViewById<TextView>(R.id.messageDialog)
        val titleDialog = dialogView.findViewById<TextView>(R.id.txtTitle)
        btnYes.text = getString(R.string.yes)
        btnNo.text = getString(R.string.no)

        titleDialog.text = titleDialog.context.getString(R.string.send_database_email)
        messageDialog.text = messageDialog.context.getString(R.string.send_database_message)

        btnNo.isEnabled = false
        btnYes.isEnabled = false
        SendDatabaseCountdown(count, btnNo, btnYes).start()

        val dialog =
            AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create()

        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))

        btnNo.setOnClickListener {
            dialog.dismiss()
        }

        // The buttons are disabled and the loader is shown at once. sendDatabaseByEmail hides the
        // loader and dismisses this dialog when the call returns, whether it succeeded or failed.
        btnYes.setOnClickListener {
            btnNo.isEnabled = false
            btnYes.isEnabled = false
            loadingDialogUtils.showLoading("Enviando Datos...")

            lifecycleScope.launch {
                sendDatabaseByEmail(this@SincronizeActivity, dialog, loadingDialogUtils)
            }
        }

        dialog.show()
    }

    /**
     * Sends liquidations only when the entered code equals the value generateTotp returns right
     * now.
     */
    private fun validarCodigoYEnviar(
        codigo: String,
        liquidations: List<LiquidationInfoModel>,
    ) {
        // A null result means no validation key is available. The user is told, and nothing is
        // sent.
        val totpCorrecto = generateTotp()
        if (totpCorrecto == null) {
            showWarningMessage("No se ha configurado una clave de validación. Contacte con soporte.", this, true)
            return
        }
        if (codigo == totpCorrecto) {
            dataUpLogistica(liquidations)
        } else {
            showWarningMessage("Código de autorización incorrecto. No se puede realizar el envío.", this, true)
        }
    }

    /**
     * Same check as validarCodigoYEnviar, but a correct code deletes ids instead of sending.
     */
    private fun validarCodigoYEliminar(
        codigo: String,
        ids: List<Int>,
    ) {
        val totpCorrecto = generateTotp()
        if (totpCorrecto == null) {
            showWarningMessage("No se ha configurado una clave de validación. Contacte con soporte.", this, true)
            return
        }
        if (codigo == totpCorrecto) {
            deleteLiquidations(ids)
        } else {
            showWarningMessage("Código de autorización incorrecto. No se eliminó ninguna liquidación.", this, true)
        }
    }

    /**
     * Confirms the run for the current tab with the same countdown guard as the other dialogs. The
     * title and text follow itemTabLayoutSelected.
     */
    private fun showActionsDialog() {
        val dialogView = layoutInflater.inflate(R.layout.message_option_yes_or_not, null)
        val btnNo = dialogView.findViewById<MaterialButton>(R.id.btnNo)
        val btnYes = dialogView.findViewById<MaterialButton>(R.id.btnYes)
        val count = dialogView.findViewById<TextView>(R.id.count)
        val messageDialog = dialogView.findViewById<TextView>(R.id.messageDialog)
        val titleDialog = dialogView.findViewById<TextView>(R.id.txtTitle)
        btnYes.text = getString(R.string.yes)
        btnNo.text = getString(R.string.no)

        // Any value other than 0 titles the dialog "Enviar". The message below is set only for 0
        // or 1.
        titleDialog.text =
            if (itemTabLayoutSelected == 0) {
                "Recibir"
            } else {
                "Enviar"
            }

        if (itemTabLayoutSelected == 0) {
            messageDialog.text = getString(R.string.messageSincronize)
        } else if (itemTabLayoutSelected == 1) {
            messageDialog.text = getString(R.string.messageDownload)
        }

        btnNo.isEnabled = false
        btnYes.isEnabled = false
        ActionsCountdown(count, btnNo, btnYes).start()

        val dialog =
            AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create()

        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))

        btnNo.setOnClickListener {
            dialog.dismiss()
        }

        // Unlike the menu path, the run is launched without switching to Dispatchers.IO. If
        // itemTabLayoutSelected is neither 0 nor 1, Yes does nothing and the dialog stays open.
        btnYes.setOnClickListener {
            if (itemTabLayoutSelected == 0) {
                ObserverBar()
                lifecycleScope.launch {
                    receiveLiquidations(this@SincronizeActivity)
                }
                dialog.dismiss()
            } else if (itemTabLayoutSelected == 1) {
                ObserverBarDownload()
                lifecycleScope.launch {
                    sendDownloadedLiquidations(this@SincronizeActivity)
                }
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Shown before sending when no activity is recorded on the day's documents. "Autorizar" leads
     * to the code prompt bound to these liquidations, and "Cancelar" just closes it.
     */
    fun showDialogSinAcciones(liquidations: List<LiquidationInfoModel>) {
        val message = "No se ha registrado ninguna acción (entrega, devolución, cobro o recibo) sobre los documentos pendientes asignados para hoy.\n\nPara continuar con el envío es necesaria la autorización del supervisor. Ingrese el código de autorización para proceder."
        AlertDialog.Builder(this)
            .setTitle("Envío sin actividad registrada")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Autorizar") { dialog, _ ->
                dialog.dismiss()
                showCodigoAutorizacion(liquidations)
            }
            .setNegativeButton("Cancelar") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Reports the device id and app version for the current delivery person and company. Any
     * failure, including an empty company list or a version that does not parse as an Int, is sent
     * to Sentry and not shown.
     */
    suspend fun sendDeviceVersion(context: Context) {
        try {
            val delivery: CxcDeliveryDomain = viewModel.getDelivery()
            // first() throws NoSuchElementException on an empty list. The catch below turns that
            // into a Sentry report.
            val company: CompanyDomain = viewModel.getCompany().first()
            val deviceId = getDeviceId(context)
            val appVersionInfo = getAppVersionInfo(this)
            // Field order matters: the first value is null, and the numeric version comes from the
            // second item of the version pair, parsed with toInt.
            val deviceVersion =
                DeviceVersionModel(
                    null,
                    delivery.id,
                    delivery.repNombre,
                    deviceId,
                    appVersionInfo.second.toInt(),
                    appVersionInfo.first,
                    getLastUpdateDate(this),
                    company.ciaNombre.trim(),
                )
            // The completion callback is empty, so the screen shows nothing about the outcome.
            viewModel.sendDeviceVersion(deviceVersion) { }
        } catch (e: Exception) {
            Sentry.captureException(RuntimeException("Error al enviar la versión: ${e.message}"))
        }
    }

    /**
     * Writes pending journal pages into the main database file and closes the connections before a
     * file-level copy. It runs entirely on Dispatchers.IO.
     */
    suspend fun closeDatabaseConnectionsManual() {
        withContext(Dispatchers.IO) {
            try {
                // 1. Obtener instancia de la base de datos sin cerrarla
                val database =
                    Room.databaseBuilder(
                        applicationContext,
                        DeliveryDataBase::class.java,
                        "delivery_database",
                    ).build()

                // 2. Forzar un checkpoint del WAL (escribe todos los cambios pendientes al archivo principal)
                database.query("PRAGMA wal_checkpoint(FULL)", null)

                // 3. Cerrar todas las conexiones activas
                database.close()

                // 4. Liberar caché de SQLite (reduce uso de memoria)
                SQLiteDatabase.releaseMemory()
            } catch (e: Exception) {
                // Errors are reported through the helper that posts to the main context, because
                // this block runs on an IO thread.
                showWarningMessageMainContext("Error al cerrar conexiones: ${e.message}", this@SincronizeActivity)
            }
        }
    }

    /**
     * Starts the send in the activity's lifecycle scope on Dispatchers.IO. Results come back
     * through downloadComplete, which moves to the UI thread.
     */
    fun dataUpLogistica(liquidations: List<LiquidationInfoModel>) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                dataUpLogisticaTask(this@SincronizeActivity, liquidations)
            }
        }
    }

    /**
     * Switches to the send layout, labels its rows and registers the count and progress observers.
     * Only row One has a progress bar fed by observers. The other rows show counts only.
     */
    fun DownloadData() {
        binding.contentSincronize.visibility = View.GONE
        binding.contentDownload.visibility = View.VISIBLE

        // Configurar textos principales
        binding.itemDownloadOne.tvData.text = getString(R.string.routeAndVisit)
        binding.itemDownloadThree.tvData.text = getString(R.string.returnAndDetail)
        binding.itemDownloadFour.tvData.text = getString(R.string.voucher_and_detail_points)
        binding.itemDownloadFive.tvData.text = getString(R.string.product_delivery_points)
        // These two labels are literal strings, unlike the resource strings used for the other
        // rows.
        binding.itemDownloadSix.tvData.text = "Localizaciones de Clientes"
        binding.itemDownloadSeven.tvData.text = "Visitas de Clientes"

        // Observar cambios en el estado y otros parámetros
        downloadSincronizeViewModel.countOfCountLiq.observe(
            this,
            Observer { binding.itemDownloadOne.tvCount.text = it },
        )

        downloadSincronizeViewModel.countOfCountReturn.observe(
            this,
            Observer { binding.itemDownloadThree.tvCount.text = it },
        )
        downloadSincronizeViewModel.countOfCountVoucher.observe(
            this,
            Observer { binding.itemDownloadFour.tvCount.text = it },
        )
        downloadSincronizeViewModel.countOfCountDelivery.observe(
            this,
            Observer { binding.itemDownloadFive.tvCount.text = it },
        )
        downloadSincronizeViewModel.countOfCountLocation.observe(
            this,
            Observer { binding.itemDownloadSix.tvCount.text = it },
        )
        downloadSincronizeViewModel.countOfCountVisit.observe(
            this,
            Observer { binding.itemDownloadSeven.tvCount.text = it },
        )

        // Progress and max come from separate LiveData. A value above the current max is clamped
        // by the progress indicator until the max arrives.
        downloadSincronizeViewModel.progressBarLiq.observe(
            this,
            Observer { binding.itemDownloadOne.progressLoad.progress = it },
        )
        downloadSincronizeViewModel.totalCountProgressBarLiq.observe(
            this,
            Observer { binding.itemDownloadOne.progressLoad.max = it },
        )
        downloadSincronizeViewModel.countOfCountLiq.observe(
            this,
            Observer { binding.itemDownloadOne.tvCount.text = it },
        )
    }

    /**
     * Prepares the ten receive rows: each animation is scaled and paused, then each gets its
     * label. The rows are the same ten that observerBar1 to observerBar10 drive.
     */
    fun LoadBars() {
        ScaleAnimations(binding.itemSincronizeOne.lottie)
        ScaleAnimations(binding.itemUnit.lottie)
        ScaleAnimations(binding.itemSincronizeDoc.lottie)
        ScaleAnimations(binding.itemSincronizeTwo.lottie)
        ScaleAnimations(binding.itemSincronizeThree.lottie)
        ScaleAnimations(binding.itemSincronizeFour.lottie)
        ScaleAnimations(binding.itemSincronizeFive.lottie)

        // These three rows also appear in ObserverBar's collectors and in the observers for units,
        // return reasons and banks.
        ScaleAnimations(binding.itemUnitDetail.lottie)
        ScaleAnimations(binding.itemReasonReturn.lottie)
        ScaleAnimations(binding.itemBank.lottie)

        binding.itemSincronizeOne.tvData.text = getString(R.string.dayRoute)
        binding.itemUnit.tvData.text = getString(R.string.measureUnits)
        binding.itemSincronizeDoc.tvData.text = getString(R.string.documentsForSincronize)
        binding.itemSincronizeTwo.tvData.text = getString(R.string.invoiceAndSeller)
        binding.itemSincronizeThree.tvData.text = getString(R.string.detailSincronize)
        binding.itemSincronizeFour.tvData.text = getString(R.string.clientsSyncronize)
        binding.itemSincronizeFive.tvData.text = getString(R.string.productSyncronize)
        binding.itemUnitDetail.tvData.text = getString(R.string.unitsProductSyncronize)
        binding.itemReasonReturn.tvData.text = getString(R.string.ReasonReturnSyncronize)
        binding.itemBank.tvData.text = getString(R.string.bank_and_account)
    }

    /**
     * Calls DownloadData, which sets the same two visibilities again and adds its observers.
     */
    fun LoadDownloadData() {
        binding.contentSincronize.visibility = View.GONE
        binding.contentDownload.visibility = View.VISIBLE

        DownloadData()
    }

    /**
     * Shows the receive layout and hides the send layout. The launch runs on the main dispatcher,
     * so the views are changed on the UI thread.
     */
    fun LoadRecieveData() {
        lifecycleScope.launch {
            binding.contentSincronize.visibility = View.VISIBLE
            binding.contentDownload.visibility = View.GONE
        }
    }

    /**
     * Keeps the tab bar consistent with any run in progress. A tab for the other direction is
     * immediately switched back while its opposite is running.
     */
    fun LoadTabLayout() {
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Written before the guards. When a guard forces the other tab, the listener
                    // fires again for that tab and overwrites this value.
                    itemTabLayoutSelected = tab.position
                    when {
                        // Example: a receive is running and the user taps tab 1. The value becomes
                        // 1, then tab 0 is selected, the listener runs for position 0 and the
                        // value returns to 0.
                        tab.position == 1 && viewModel.stateScreen.value == true -> {
                            binding.tabLayout.getTabAt(0)?.select()
                            return
                        }

                        // Mirror case: a send is running and tab 0 is tapped, so tab 1 is selected
                        // again.
                        tab.position == 0 && downloadSincronizeViewModel.stateScreenDownload.value == true -> {
                            binding.tabLayout.getTabAt(1)?.select()
                            return
                        }
                    }

                    when (tab.position) {
                        0 -> {
                            LoadRecieveData()
                        }

                        1 -> {
                            // The send layout is loaded only when stateScreen is exactly false. A
                            // null value (no receive state yet) leaves the current layout as it
                            // is.
                            if (viewModel.stateScreen.value == false) {
                                LoadDownloadData()
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            },
        )
    }

    /**
     * Pins the current orientation so a rotation does not recreate the activity in the middle of a
     * run.
     */
    fun lockOrientationToCurrent() {
        // Orientations other than portrait and landscape leave requestedOrientation unchanged.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    fun ScaleAnimations(animation: LottieAnimationView) {
        // Ajustar escala a 0.8 (80% del tamaño original)
        animation.scaleX = 0.8f
        animation.scaleY = 0.8f

        // Detenemos la animación inmediatamente para evitar que se reproduzca y salte su proceso
        animation.pauseAnimation()
        // La animación se dejará en pausa hasta que se configure el archivo JSON en las barras
    }

    /**
     * Registers the receive-tab and log observers. It is called once from onCreate, and every
     * observer is bound to this activity's lifecycle.
     */
    fun SincronizeLiveData() {

        // Log
        viewModel.syncronizeLog.observe(
            this,
            Observer { binding.textLog.text = it },
        )

        viewModel.logVisibility.observe(
            this,
            Observer {
                // The log card opens only when the toggle is on and dataSyncronize has a value.
                // Otherwise it stays closed even after a toggle.
                if (it && viewModel.dataSyncronize.value != null) {
                    binding.cardLog.visibility = View.VISIBLE
                    binding.btnLog.setImageResource(R.drawable.ic_arrow_top)
                } else {
                    binding.cardLog.visibility = View.GONE
                    binding.btnLog.setImageResource(R.drawable.ic_arrow_bottom)
                }
            },
        )

        // Observadores para importar datos

        viewModel.stateScreen.observe(
            this,
            Observer {
                // The orientation lock follows the receive flag only. The unlock to UNSPECIFIED
                // happens when stateScreen turns false.
                if (it) {
                    lockOrientationToCurrent()
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            },
        )

        // Liquidaciones
        viewModel.countOfCountLiquidation.observe(
            this,
            Observer { binding.itemSincronizeOne.tvCount.text = it },
        )

        // Unidades
        viewModel.countOfCountUnit.observe(
            this,
            Observer { binding.itemUnit.tvCount.text = it },
        )
        // Documentos
        viewModel.progressBarDoc.observe(
            this,
            Observer { binding.itemSincronizeDoc.progressLoad.progress = it },
        )
        viewModel.totalCountProgressBarDoc.observe(
            this,
            Observer { binding.itemSincronizeDoc.progressLoad.max = it },
        )
        viewModel.countOfCountDoc.observe(
            this,
            Observer { binding.itemSincronizeDoc.tvCount.text = it },
        )
        // Facturas

        viewModel.progressBarInvoice.observe(
            this,
            Observer { binding.itemSincronizeTwo.progressLoad.progress = it },
        )
        viewModel.totalCountProgressBarInvoice.observe(
            this,
            Observer { binding.itemSincronizeTwo.progressLoad.max = it },
        )
        viewModel.countOfCountInvoice.observe(
            this,
            Observer { binding.itemSincronizeTwo.tvCount.text = it },
        )

        // detalles Facturas

        viewModel.progressBarDetailInvoice.observe(
            this,
            Observer { binding.itemSincronizeThree.progressLoad.progress = it },
        )
        viewModel.totalCountProgressBarDetailInvoice.observe(
            this,
            Observer { binding.itemSincronizeThree.progressLoad.max = it },
        )
        viewModel.countOfCountDetail.observe(
            this,
            Observer { binding.itemSincronizeThree.tvCount.text = it },
        )

        // Clientes
        viewModel.progressBarClient.observe(
            this,
            Observer { binding.itemSincronizeFour.progressLoad.progress = it },
        )
        viewModel.totalCountProgressBarClient.observe(
            this,
            Observer { binding.itemSincronizeFour.progressLoad.max = it },
        )
        viewModel.countOfCountClient.observe(
            this,
            Observer { binding.itemSincronizeFour.tvCount.text = it },
        )

        // Productos
        viewModel.progressBarProduct.observe(
            this,
            Observer { binding.itemSincronizeFive.progressLoad.progress = it },
        )
        viewModel.totalCountProgressBarProduct.observe(
            this,
            Observer { binding.itemSincronizeFive.progressLoad.max = it },
        )
        viewModel.countOfCountProduct.observe(
            this,
            Observer { binding.itemSincronizeFive.tvCount.text = it },
        )

        // detalle de las unidades
        viewModel.progressBarUnitDetail.observe(
            this,
            Observer { binding.itemUnitDetail.progressLoad.progress = it },
        )
        viewModel.totalCountProgressUnitDetail.observe(
            this,
            Observer { binding.itemUnitDetail.progressLoad.max = it },
        )
        viewModel.countOfCountUnitDetail.observe(
            this,
            Observer { binding.itemUnitDetail.tvCount.text = it },
        )

        // motivos de las devoluciones
        viewModel.countOfCountReasonReturn.observe(
            this,
            Observer { binding.itemReasonReturn.tvCount.text = it },
        )

        // bancos
        viewModel.countOfCountBank.observe(
            this,
            Observer { binding.itemBank.tvCount.text = it },
        )
    }

    /**
     * Single exit check for the toolbar arrow and the back key: it warns while either run is
     * active and otherwise leaves through runnableBack.
     */
    fun VerificationStateScreen() {
        val action = viewModel.stateScreen.value == true || downloadSincronizeViewModel.stateScreenDownload.value == true
        if (action) {
            val message = getString(R.string.sincronizeData)
            showWarningMessage(message, this@SincronizeActivity)
        } else {
            runnableBack.run()
        }
    }

    /**
     * Moved to the UI thread because callers such as dataUpLogisticaTask run inside
     * Dispatchers.IO.
     */
    fun downloadComplete(message: String) {
        runOnUiThread {
            showSuccessMessage(message, this)
        }
    }

    /**
     * Same thread hop as downloadComplete, for failure text.
     */
    fun failMessage(message: String) {
        runOnUiThread {
            showWarningMessage(message, this)
        }
    }

    /**
     * Re-applies the 0.8 scale and pause before loading the spinner, so the row looks the same
     * whatever it showed before.
     */
    fun animationLoading(animation: LottieAnimationView) {
        ScaleAnimations(animation)
        animation.setAnimation(R.raw.loading)
        animation.playAnimation()
    }

    /**
     * Resets the row's bar to 0 so a failed step does not keep showing partial progress.
     */
    fun animationWarning(
        animation: LottieAnimationView,
        progressBar: LinearProgressIndicator,
    ) {
        animation.setAnimation(R.raw.warning)
        progressBar.progress = 0
        animation.playAnimation()
    }

    /**
     * The success message is shown after onDeleteByLiquidation returns. Both run on the lifecycle
     * scope's main context.
     */
    private fun deleteLiquidations(ids: List<Int>) {
        lifecycleScope.launch {
            downloadSincronizeViewModel.onDeleteByLiquidation(ids)
            showSuccessMessage("Liquidaciones eliminadas correctamente", this@SincronizeActivity)
        }
    }

    /**
     * Lists expired liquidations in a non-cancellable dialog. "Enviar" moves to the send tab, and
     * the tab listener may send the user back if a receive is still running.
     */
    fun ShowExpiredLiquidation(advertenciasvence: List<LiquidationDomain>) {
        val bottomView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_simple_list, null)

        val title = bottomView.findViewById<TextView>(R.id.txtTitle)
        val listContainer = bottomView.findViewById<LinearLayout>(R.id.listContainer)
        val countText = bottomView.findViewById<TextView>(R.id.txtTotalCount)
        val btnCancel = bottomView.findViewById<Button>(R.id.btnCancelar)
        val btnContinue = bottomView.findViewById<MaterialButton>(R.id.btnFinalizar)
        btnContinue.setText("Enviar")

        // Generar los textos de las liquidaciones pendientes
        val liquidacionesIds =
            mutableListOf<String>()
        for (liquidation in advertenciasvence) {
            val liquidationId = liquidation.id
            val fechaInicio = liquidation.fechaInicio
            // Missing relation or packing list ids are shown as 0, not "null".
            val cxcRelacionCobroId = liquidation.cxcRelacionCobroId ?: 0
            val facturaPacklistId = liquidation.facturaPacklistId ?: 0

            // Example line: "Liq:15 Fecha: <fechaInicio>" followed by "Relacion -Cobro: 0 -Packing
            // List: 7" when the relation id is null and the packing list id is 7.
            val messageId =
                "Liq:$liquidationId Fecha: $fechaInicio\nRelacion -Cobro: $cxcRelacionCobroId -Packing List: $facturaPacklistId"

            liquidacionesIds.add(messageId)
        }

        // Configurar la vista de la tarjeta con el mensaje y el conteo de advertencias
        title.text = "Liquidaciones Pendientes de Enviar"
        countText.text = liquidacionesIds.size.toString()

        // Crear mensajes de advertencia y agregarlos a la lista
        for (warning in liquidacionesIds) {
            val lineView =
                TextView(this).apply {
                    text = warning
                    textSize = 16f
                    setPadding(16, 8, 16, 8)
                    gravity = Gravity.CENTER_HORIZONTAL
                    setTextColor(ContextCompat.getColor(this@SincronizeActivity, R.color.lithgRedColor))
                }
            listContainer.addView(lineView)
        }

        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(bottomView).setCancelable(false)
        val alertDialog = dialogBuilder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))

        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        // Cerrar el diálogo y pasar a la pestaña de envío
        btnContinue.setOnClickListener {
            alertDialog.dismiss()
            // Selecting the tab goes through onTabSelected, which sets itemTabLayoutSelected and
            // loads the send layout.
            val tab = binding.tabLayout.getTabAt(1)
            binding.tabLayout.selectTab(tab)
        }

        alertDialog.show()
    }

    /**
     * Shows the given liquidations in a list. Delete and Continue each act on the items whose
     * select flag is true when the button is pressed.
     */
    fun dialogWarning(warnings: List<LiquidationInfoModel>) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_warning_liquidation, null)

        val alertDialog =
            AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create()

        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val recycler = dialogView.findViewById<RecyclerView>(R.id.listview_liquidaciones)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancelar)
        val btnEliminar = dialogView.findViewById<Button>(R.id.btnDelete)
        val btnContinue = dialogView.findViewById<Button>(R.id.btn_continuar)

        // The item-click callback is empty. The buttons below read only the select flags on the
        // warnings list.
        warningAdapter = WarningLiquidationAdapter { }

        recycler.layoutManager = LinearLayoutManager(this)

        recycler.adapter = warningAdapter

        warningAdapter.set(warnings)

        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        btnEliminar.setOnClickListener {
            // With nothing selected, Delete just closes the dialog.
            val selectedLiquidations = warnings.filter { it.select }
            if (selectedLiquidations.isNotEmpty()) {
                // Deleting goes through requestDeleteLiquidations, so the pending-action check and
                // its confirmations still apply.
                requestDeleteLiquidations(selectedLiquidations.map { it.liquidation.id })
            }
            alertDialog.dismiss()
        }
        btnContinue.setOnClickListener {
            // Continue sends the selected items directly, without the code prompt.
            val selectedLiquidations = warnings.filter { it.select }
            if (selectedLiquidations.isNotEmpty()) {
                dataUpLogistica(selectedLiquidations)
            }
            alertDialog.dismiss()
        }
        alertDialog.show()

        // Opcional: ajustar tamaño
        alertDialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    // Habilita el botón cuando el código tiene 6 caracteres
    private class CodigoTextWatcher(private val btnContinue: Button) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable gives null, which is not 6, so the button stays disabled.
            btnContinue.isEnabled = s?.length == 6
        }
    }

    // Cuenta regresiva antes de habilitar los botones del diálogo
    private class ActionsCountdown(
        private val count: TextView,
        private val btnNo: MaterialButton,
        private val btnYes: MaterialButton,
    ) : CountDownTimer(5000, 1000) {

        /**
         * Fires about once per second during the five seconds, starting at the beginning of the
         * countdown.
         */
        override fun onTick(millisUntilFinished: Long) {
            // The division truncates. Example: 4,980 ms remaining shows "4 s".
            val seconds = (millisUntilFinished / 1000).toInt()
            count.text = "$seconds s"
        }

        /**
         * The buttons turn on only here. The last number shown stays on screen.
         */
        override fun onFinish() {
            btnNo.isEnabled = true
            btnYes.isEnabled = true
        }
    }

    /**
     * Same five-second gate as ActionsCountdown, used by the delete confirmation.
     */
    private class DeleteCountdown(
        private val count: TextView,
        private val btnNo: MaterialButton,
        private val btnYes: MaterialButton,
    ) : CountDownTimer(5000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val seconds = (millisUntilFinished / 1000).toInt()
            count.text = "$seconds s"
        }

        override fun onFinish() {
            btnNo.isEnabled = true
            btnYes.isEnabled = true
        }
    }

    /**
     * Same five-second gate again, used by the mail confirmation.
     */
    private class SendDatabaseCountdown(
        private val count: TextView,
        private val btnNo: MaterialButton,
        private val btnYes: MaterialButton,
    ) : CountDownTimer(5000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val seconds = (millisUntilFinished / 1000).toInt()
            count.text = "$seconds s"
        }

        override fun onFinish() {
            btnNo.isEnabled = true
            btnYes.isEnabled = true
        }
    }

    /**
     * The handlers as the Java listener classes of this package (SincronizeClickListener, SincronizeFunction,
     * SincronizeOptionsFunction, SincronizeStringFunction, SincronizeSupplier, AlertDialogClickListener,
     * ConfirmDialogClickListener, audit ButtonClickDispatcher) call them: each does what the matching listener,
     * observer or dialog button above does.
     */
    companion object {
        /**
         * Reads the current value with !!, so logVisibility must already hold a value when this
         * runs.
         */
        @JvmStatic fun onToggleLogClick(a: SincronizeActivity, v: View) = a.viewModel.logVisibility.postValue(!a.viewModel.logVisibility.value!!)
        @JvmStatic fun onVerifyStateClick(a: SincronizeActivity, v: View) = a.VerificationStateScreen()
        @JvmStatic fun onSendDatabaseClick(a: SincronizeActivity, v: View) = a.lifecycleScope.launch { sendDatabaseSnapshot(a) }
        @JvmStatic fun onDownloadClick(a: SincronizeActivity, v: View) { a.ObserverBarDownload(); a.DownloadData() }

        @JvmStatic fun dismissActionsDialog(d: AlertDialog, v: View) = d.dismiss()
        @JvmStatic fun dismissWarningDialog(d: AlertDialog, v: View) = d.dismiss()
        @JvmStatic fun dismissSendDatabaseDialog(d: AlertDialog, v: View) = d.dismiss()
        @JvmStatic fun dismissExpiredDialog(d: AlertDialog, v: View) = d.dismiss()
        @JvmStatic fun dismissDeleteDialog(d: AlertDialog, v: View) = d.dismiss()
        @JvmStatic fun dismissSinAccionesDialog(d: DialogInterface, which: Int) = d.dismiss()

        /**
         * Same steps as the mail dialog's Yes listener: disable both buttons, show the loader,
         * then launch sendDatabaseByEmail.
         */
        @JvmStatic fun confirmSendDatabase(btnNo: MaterialButton, btnYes: MaterialButton, loader: LoadingDialogUtils, a: SincronizeActivity, dialog: AlertDialog, v: View) {
            btnNo.isEnabled = false; btnYes.isEnabled = false; loader.showLoading("Enviando Datos...")
            a.lifecycleScope.launch { sendDatabaseByEmail(a, dialog, loader) }
        }
        /**
         * The Unit result is returned as Any so the value fits handlers typed to return a value.
         */
        @JvmStatic fun validateCodeAndDelete(a: SincronizeActivity, ids: List<Int>, code: String): Any = a.validarCodigoYEliminar(code, ids)
        @JvmStatic fun validateCodeAndSend(a: SincronizeActivity, l: List<LiquidationInfoModel>, code: String): Any = a.validarCodigoYEnviar(code, l)
        /**
         * Returns Unit as Any, for handlers that must produce a result but have nothing to report.
         */
        @JvmStatic fun emptyUnitResult(): Any = Unit

        @JvmStatic fun launchExpiredLiquidations(a: SincronizeActivity, l: List<LiquidationDomain>?): Any = SincronizeOptionsSyncAction.launchExpiredLiquidations(a, l)
        @JvmStatic fun launchSinAccionesDialog(a: SincronizeActivity, l: List<LiquidationInfoModel>?): Any = SincronizeOptionsDownloadAction.launchSinAccionesDialog(a, l)
        @JvmStatic fun launchWarningDialog(a: SincronizeActivity, l: List<LiquidationInfoModel>?): Any = SincronizeOptionsDownloadAction.launchWarningDialog(a, l)
        /**
         * Runs runnableBack when the flag turns false. Otherwise it returns Unit.
         */
        @JvmStatic fun onStateSuccessChanged(a: SincronizeActivity, it: Boolean): Any = if (!it) a.runnableBack.run() else Unit
        @JvmStatic fun onStateDownloadChanged(a: SincronizeActivity, it: Boolean): Any = if (!it) a.runnableBack.run() else Unit
        /**
         * Same rule as the stateScreen observer: true locks the current orientation, and false
         * lets the system choose again.
         */
        @JvmStatic fun applyOrientationLock(a: SincronizeActivity, it: Boolean): Any =
            if (it) a.lockOrientationToCurrent() else a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        @JvmStatic fun updateLogCard(a: SincronizeActivity, it: Boolean): Any =
            if (it && a.viewModel.dataSyncronize.value != null) {
                a.binding.cardLog.visibility = View.VISIBLE
                a.binding.btnLog.setImageResource(R.drawable.ic_arrow_top)
            } else {
                a.binding.cardLog.visibility = View.GONE
                a.binding.btnLog.setImageResource(R.drawable.ic_arrow_bottom)
            }
        @JvmStatic fun setLogText(a: SincronizeActivity, s: String?): Any = a.binding.textLog.setText(s)
        @JvmStatic fun setRouteCount(a: SincronizeActivity, s: String?): Any = a.binding.itemSincronizeOne.tvCount.setText(s)
        @JvmStatic fun setUnitCount(a: SincronizeActivity, s: String?): Any = a.binding.itemUnit.tvCount.setText(s)
        @JvmStatic fun setDocProgress(a: SincronizeActivity, n: Int): Any = a.binding.itemSincronizeDoc.progressLoad.setProgress(n)
        @JvmStatic fun setDocMax(a: SincronizeActivity, n: Int): Any = a.binding.itemSincronizeDoc.progressLoad.setMax(n)
        @JvmStatic fun setDocCount(a: SincronizeActivity, s: String?): Any = a.binding.itemSincronizeDoc.tvCount.setText(s)
        @JvmStatic fun setInvoiceProgress(a: SincronizeActivity, n: Int): Any = a.binding.itemSincronizeTwo.progressLoad.setProgress(n)
        @JvmStatic fun setInvoiceMax(a: SincronizeActivity, n: Int): Any = a.binding.itemSincronizeTwo.progressLoad.setMax(n)
        @JvmStatic fun setInvoiceCount(a: SincronizeActivity, s: String?): Any = a.binding.itemSincronizeTwo.tvCount.setText(s)
        @JvmStatic fun setDetailProgress(a: SincronizeActivity, n: Int): Any = a.binding.itemSincronizeThree.progressLoad.setProgress(n)
        @JvmStatic fun setDetailMax(a: SincronizeActivity, n: Int): Any = a.binding.itemSincronizeThree.progressLoad.setMax(n)
        @JvmStatic fun setDetailCount(a: SincronizeActivity, s: String?): Any = a.binding.itemSincronizeThree.tvCount.setText(s)
        @JvmStatic fun setClientsProgress(a: SincronizeActivity, n: Int): Any = a.binding.itemSincronizeFour.progressLoad.setProgress(n)
        @JvmStatic fun setClientsMax(a: SincronizeActivity, n: Int): Any = a.binding.itemSincronizeFour.progressLoad.setMax(n)
        @JvmStatic fun setClientsCount(a: SincronizeActivity, s: String?): Any = a.binding.itemSincronizeFour.tvCount.setText(s)
        @JvmStatic fun setProductProgress(a: SincronizeActivity, n: Int): Any = a.binding.itemSincronizeFive.progressLoad.setProgress(n)
        @JvmStatic fun setProductMax(a: SincronizeActivity, n: Int): Any = a.binding.itemSincronizeFive.progressLoad.setMax(n)
        @JvmStatic fun setProductCount(a: SincronizeActivity, s: String?): Any = a.binding.itemSincronizeFive.tvCount.setText(s)
        @JvmStatic fun setUnitDetailProgress(a: SincronizeActivity, n: Int): Any = a.binding.itemUnitDetail.progressLoad.setProgress(n)
        @JvmStatic fun setUnitDetailMax(a: SincronizeActivity, n: Int): Any = a.binding.itemUnitDetail.progressLoad.setMax(n)
        @JvmStatic fun setUnitDetailCount(a: SincronizeActivity, s: String?): Any = a.binding.itemUnitDetail.tvCount.setText(s)
        @JvmStatic fun setReasonCount(a: SincronizeActivity, s: String?): Any = a.binding.itemReasonReturn.tvCount.setText(s)
        @JvmStatic fun setBankCount(a: SincronizeActivity, s: String?): Any = a.binding.itemBank.tvCount.setText(s)
        @JvmStatic fun setDownloadOneProgress(a: SincronizeActivity, n: Int): Any = a.binding.itemDownloadOne.progressLoad.setProgress(n)
        @JvmStatic fun setDownloadOneMax(a: SincronizeActivity, n: Int): Any = a.binding.itemDownloadOne.progressLoad.setMax(n)
        @JvmStatic fun setDownloadOneCount(a: SincronizeActivity, s: String?): Any = a.binding.itemDownloadOne.tvCount.setText(s)
        @JvmStatic fun setDownloadOneText(a: SincronizeActivity, s: String?): Any = a.binding.itemDownloadOne.tvCount.setText(s)
        @JvmStatic fun setDownloadThreeCount(a: SincronizeActivity, s: String?): Any = a.binding.itemDownloadThree.tvCount.setText(s)
        @JvmStatic fun setDownloadFourCount(a: SincronizeActivity, s: String?): Any = a.binding.itemDownloadFour.tvCount.setText(s)
        @JvmStatic fun setDownloadFiveCount(a: SincronizeActivity, s: String?): Any = a.binding.itemDownloadFive.tvCount.setText(s)
        @JvmStatic fun setDownloadSixCount(a: SincronizeActivity, s: String?): Any = a.binding.itemDownloadSix.tvCount.setText(s)
        @JvmStatic fun setDownloadSevenCount(a: SincronizeActivity, s: String?): Any = a.binding.itemDownloadSeven.tvCount.setText(s)
    }
}

/** Plays a row's animation as its step goes: loading, done (complete) or failed (warning). Runs until the activity ends. */
private suspend fun observeRow(a: SincronizeActivity, state: StateFlow<ApiState>, row: ItemSincronizeComponentBinding) {
    // collect on a StateFlow first delivers the current value, so a row shows the state it already
    // has when collecting starts.
    state.collect {
        when (it) {
            // Loading re-scales the animation through animationLoading. Success only swaps in the
            // completion animation and keeps the current scale.
            ApiState.Loading -> a.animationLoading(row.lottie)
            ApiState.Success -> row.lottie.run { setAnimation(R.raw.complete); playAnimation() }
            is ApiState.Error -> a.animationWarning(row.lottie, row.progressLoad)
            else -> Unit
        }
    }
}

// Tab 0, in the order of the rows (LoadBars)
suspend fun observerBar1(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateLiquidation, a.binding.itemSincronizeOne)
/**
 * Each row pairs one receive state flow with the binding row that LoadBars labels for it.
 */
suspend fun observerBar2(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateUnit, a.binding.itemUnit)
suspend fun observerBar3(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateDoc, a.binding.itemSincronizeDoc)
suspend fun observerBar4(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateInvoice, a.binding.itemSincronizeTwo)
suspend fun observerBar5(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateDetail, a.binding.itemSincronizeThree)
suspend fun observerBar6(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateClient, a.binding.itemSincronizeFour)
suspend fun observerBar7(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateProduct, a.binding.itemSincronizeFive)
suspend fun observerBar8(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateUnitDetail, a.binding.itemUnitDetail)
suspend fun observerBar9(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateReasonReturn, a.binding.itemReasonReturn)
suspend fun observerBar10(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateBank, a.binding.itemBank)

// Tab 1, in the order of the rows (DownloadData)
suspend fun observerBarDownload1(a: SincronizeActivity) = observeRow(a, a.downloadSincronizeViewModel.apiStateLiq, a.binding.itemDownloadOne)
/**
 * observerBarDownload2 drives itemDownloadThree, because the send layout has no row Two among
 * those in use.
 */
suspend fun observerBarDownload2(a: SincronizeActivity) = observeRow(a, a.downloadSincronizeViewModel.apiStateReturn, a.binding.itemDownloadThree)
suspend fun observerBarDownload3(a: SincronizeActivity) = observeRow(a, a.downloadSincronizeViewModel.apiStateVoucher, a.binding.itemDownloadFour)
suspend fun observerBarDownload4(a: SincronizeActivity) = observeRow(a, a.downloadSincronizeViewModel.apiStateDelivery, a.binding.itemDownloadFive)
suspend fun observerBarDownload5(a: SincronizeActivity) = observeRow(a, a.downloadSincronizeViewModel.apiStateLocation, a.binding.itemDownloadSix)
suspend fun observerBarDownload6(a: SincronizeActivity) = observeRow(a, a.downloadSincronizeViewModel.apiStateVisit, a.binding.itemDownloadSeven)

/** Sends [liquidations] and what was recorded on them; the outcome messages come back through downloadComplete. */
suspend fun dataUpLogisticaTask(a: SincronizeActivity, liquidations: List<LiquidationInfoModel>) =
    a.downloadSincronizeViewModel.dataUp(a, liquidations) { a.downloadComplete(it) }

/** Mails the database file to support, then closes the loader and the confirmation. */
suspend fun sendDatabaseByEmail(a: SincronizeActivity, dialog: AlertDialog, loader: LoadingDialogUtils) {
    // A null result means the mail went out. Any other value is the error shown to the user.
    val error = a.viewModel.sendDatabaseByEmail(a)
    // The loader and dialog are closed before the outcome message, so the message is not hidden
    // behind them.
    loader.hideLoading()
    dialog.dismiss()
    if (error == null) a.downloadComplete("Base de datos enviada por correo") else a.failMessage("No se pudo enviar la base de datos: $error")
}

/** "Respaldo": a copy of the database, its journal written in first, kept on the device. */
suspend fun sendDatabaseSnapshot(a: SincronizeActivity) {
    // The connections are closed first, so the copy includes the pages that were still in the
    // write-ahead journal.
    a.closeDatabaseConnectionsManual()
    // runCatching turns any exception from snapshot() into a failure result. The success or
    // failure message is then chosen outside the IO block.
    withContext(Dispatchers.IO) { runCatching { a.databaseReplacementUseCase.snapshot() } }
        .onSuccess { a.downloadComplete("Respaldo guardado: ${it.name}") }
        .onFailure { a.failMessage("No se pudo guardar el respaldo: ${it.message}") }
}
