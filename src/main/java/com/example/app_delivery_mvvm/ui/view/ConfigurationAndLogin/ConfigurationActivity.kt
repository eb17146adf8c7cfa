/*
 * Settings screen that shows the user from the view model's userData, lets the user pick a printer
 * and switch dark mode, opens the audit center, logs out, and wipes local data. onCreate wires
 * every listener and observer, then starts the view model's onCreate in lifecycleScope. Both
 * system back and the toolbar arrow go through runnableBack to RouteVisitsActivity. Wiping data
 * passes three steps in order: a six-digit code dialog checked against generateTotp(), a
 * confirmation dialog whose buttons unlock after a countdown, then the view model's deleteAllData.
 * The printer id and the theme are stored in MvvmAppDelivery.prefs and read back each time the
 * screen opens.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.ui.AuditNav
import com.example.app_delivery_mvvm.common.data.PrinterConfig
import com.example.app_delivery_mvvm.common.funtions.generateTotp
import com.example.app_delivery_mvvm.common.utils.showErrorMessage
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.databinding.ActivityConfigurationBinding
import com.example.app_delivery_mvvm.ui.adapter.PrinterAdapter
import com.example.app_delivery_mvvm.ui.view.viewsRoute.RouteVisitsActivity
import com.example.app_delivery_mvvm.ui.viewmodel.ConfigurationViewModel
import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConfigurationActivity : Hilt_ConfigurationActivity() {
    private val configurationViewModel: ConfigurationViewModel by viewModels()
    /**
     * Set first in onCreate. Every helper below reads it, so calling one of them before inflation
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityConfigurationBinding

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These need binding, so they must come after setContentView. The view model's onCreate
        // runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        LoadDataUI()
        LoadSwitch()
        Logout()
        lifecycleScope.launch {
            configurationViewModel.onCreate(this@ConfigurationActivity)
        }
        // The callback is created enabled and never disabled, so back never just pops this
        // activity. It always runs runnableBack, the same as the toolbar arrow.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    runnableBack.run()
                }
            }
        )
        binding.topAppBar.setNavigationOnClickListener {
            runnableBack.run()
        }
        setupPrinterSpinner()
        binding.btnAuditCenter.setOnClickListener {
            AuditNav.pending(this)
        }
        // Deletion needs a valid code first. On a mismatch, or when no key is set up, only a
        // warning is shown and no confirmation dialog opens.
        binding.btnDeleteDB.setOnClickListener {
            showCodeDialog(this) { codeEntered ->
                validateCodes(codeEntered) { message, success ->
                    if (success) {
                        showDeleteDataBaseByEmailDialog()
                        return@validateCodes
                    }
                    showWarningMessage(message, this, true)
                }
            }
        }
        // True shows the progress bar. False uses GONE rather than INVISIBLE, so the bar takes no
        // space.
        configurationViewModel.isLoading.observe(this,
            Observer { if (it) binding.lprBar.visibility = View.VISIBLE else binding.lprBar.visibility = View.GONE })
    }

    /**
     * Initialised when the activity is constructed, before onCreate, so both back paths can use
     * it. finish() removes this screen from the stack, so leaving RouteVisitsActivity does not
     * return here.
     */
    private val runnableBack = Runnable {
        val goBackCall = Intent(this, RouteVisitsActivity::class.java)
        val options = ActivityOptionsCompat.makeCustomAnimation(
            this,
            R.anim.slide_in_left, R.anim.slide_out_right
        )
        startActivity(goBackCall, options.toBundle())
        finish()
    }

    /**
     * The spinner position indexes GlobalDataProvider.printersData directly, so the adapter and
     * the listener must see the same list in the same order.
     */
    fun setupPrinterSpinner() {
        val adapter = PrinterAdapter(this, GlobalDataProvider.printersData)
        binding.planetsSpinner.adapter = adapter

        binding.planetsSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val selectedPrinter = GlobalDataProvider.printersData[position]
                    handlePrinterSelection(selectedPrinter)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    // no-op
                }
            }
        // Runs after the listener is attached, so a restored selection goes through the same
        // saving path as a user's choice.
        selectPreferredPrinter()
    }

    /**
     * Continue only acts on exactly six characters. The dialog is dismissed before onCodeEntered
     * runs, so the callback may open the next dialog.
     */
    fun showCodeDialog(
        context: Context,
        onCodeEntered: (String) -> Unit
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null)
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(true)
            .create()

        val etCode = view.findViewById<EditText>(R.id.etCode)
        val btnContinue = view.findViewById<Button>(R.id.btnContinue)

        // Runs only from afterTextChanged, so before the first keystroke the button's enabled
        // state comes from the layout.
        fun updateButtonState(text: String) {
            btnContinue.isEnabled = text.length == 6
        }

        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateButtonState(s?.toString().orEmpty())
            }
        })

        // Done with fewer than six characters still returns true. It consumes the action, so the
        // dialog and keyboard stay open. Other actions return false and get default handling.
        etCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val code = etCode.text.toString()
                if (code.length == 6) {
                    val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(etCode.windowToken, 0)
                    dialog.dismiss()
                    onCodeEntered(code)
                }
                true
            } else false
        }

        btnContinue.setOnClickListener {
            val code = etCode.text.toString()
            if (code.length == 6) {
                dialog.dismiss()
                onCodeEntered(code)
            }
        }

        // A transparent window lets the layout's own background shape show, not the default dialog
        // frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // Runs after show(), once the field is attached to the dialog window. SHOW_IMPLICIT is
        // only a request, and the keyboard may stay hidden.
        etCode.requestFocus()
        val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etCode, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Only the id is stored. selectPreferredPrinter later matches it back against the list.
     */
    private fun handlePrinterSelection(printer: PrinterConfig) {
        MvvmAppDelivery.prefs.savePrinterId(printer.id)
    }

    /**
     * If the stored id matches the third entry, indexOfFirst returns 2 and that row is selected.
     * If nothing matches, the result is -1 and the spinner keeps its current position.
     */
    private fun selectPreferredPrinter() {
        val preferredPrinterId = MvvmAppDelivery.prefs.printerId
        val preferredPrinterIndex =
            GlobalDataProvider.printersData.indexOfFirst { it.id == preferredPrinterId }
        if (preferredPrinterIndex != -1) {
            binding.planetsSpinner.setSelection(preferredPrinterIndex)
        }
    }

    /**
     * The observer replaces both texts on every emission. Whitespace is trimmed from both fields
     * first.
     */
    fun LoadDataUI() {
        configurationViewModel.userData.observe(this) {
            binding.tvUserName.text = it.repNombre.trim()
            binding.tvUserDescription.text = it.repCodigo.trim()
        }
    }

    /**
     * Calls message exactly once on every path. It compares strings exactly, so "012345" and
     * "12345" do not match. A null from generateTotp fails before any comparison.
     */
    private fun validateCodes(
        externalCode: String,
        message: (message: String, success: Boolean) -> Unit
    ) {

        val localCode =
            generateTotp() ?: return message(
                "No se ha configurado una clave de validación. Por favor, contacte con soporte.",
                false
            )

        if (externalCode == localCode) return message("Códigos validados correctamente.", true)
        return message("Códigos incorrectos. Inténtalo de nuevo.", false)
    }

    /**
     * Built fresh on each call. The countdown below runs independently of the dialog's lifetime.
     */
    private fun showDeleteDataBaseByEmailDialog() {
        val dialogView = layoutInflater.inflate(R.layout.message_option_yes_or_not, null)

        val btnNo = dialogView.findViewById<MaterialButton>(R.id.btnNo)
        val btnYes = dialogView.findViewById<MaterialButton>(R.id.btnYes)
        val timerText = dialogView.findViewById<TextView>(R.id.count)
        val message = dialogView.findViewById<TextView>(R.id.messageDialog)

        val tittle = dialogView.findViewById<TextView>(R.id.txtTitle)
        btnYes.text = getString(R.string.yes)
        btnNo.text = getString(R.string.no)

        tittle.text = "Eliminar todos los datos"
        message.text =
            "¿Estás seguro de que deseas eliminar todos los datos de la aplicación? Esta acción no se puede deshacer."

        btnNo.isEnabled = false
        btnYes.isEnabled = false
        // Both buttons stay disabled until the countdown ends
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The first tick arrives with just under 5000 ms left, which shows 4 + 1 = 5. The
                // last arrives with just under 1000 ms left, which shows 0 + 1 = 1.
                timerText.text = ((millisUntilFinished / 1000) + 1).toString()
            }

            override fun onFinish() {
                timerText.text = ""
                btnNo.isEnabled = true
                btnYes.isEnabled = true
            }
        }.start()

        // The back key and outside touches are both blocked, so only Yes or No can close this
        // dialog.
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false)
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        btnNo.setOnClickListener {
            dialog.dismiss()
        }
        // Disabling both buttons stops a second tap from starting another deletion. The dialog
        // stays open until deleteAllData dismisses it.
        btnYes.setOnClickListener {
            btnNo.isEnabled = false
            btnYes.isEnabled = false
            lifecycleScope.launch {
                deleteAllData(this@ConfigurationActivity, dialog)
            }
        }
        dialog.show()
    }

    /** The step after the confirmation: empties the route's tables, then reports and closes the dialog. */
    private suspend fun deleteAllData(context: Context, dialog: AlertDialog) {
        // Any exception is reported with its message instead of crashing. The dialog is dismissed
        // on both the success and the failure path.
        try {
            configurationViewModel.deleteAllData()
            showSuccessMessage("Datos eliminados correctamente.", context)
        } catch (e: Exception) {
            showErrorMessage("No se pudieron eliminar los datos: ${e.message}", context)
        }
        dialog.dismiss()
    }

    /**
     * The audit entry is written before the six stored values below are removed. finish() keeps
     * this screen from returning on back after LoginViewActivity opens.
     */
    fun Logout() {
        binding.btnLogout.setOnClickListener {
            Audit.log("SESION", "LOGOUT", "Cierre de sesión")
            val intentLogin = Intent(this, LoginViewActivity::class.java)
            MvvmAppDelivery.prefs.removePing()
            MvvmAppDelivery.prefs.removeCheck()
            MvvmAppDelivery.prefs.removeCreatePin()
            MvvmAppDelivery.prefs.removePin()
            MvvmAppDelivery.prefs.removeIdentification()
            MvvmAppDelivery.prefs.removeBiometric()
            startActivity(intentLogin)
            finish()
        }
    }

    /**
     * isChecked is set before the listener is attached, so showing the saved value neither saves
     * it again nor changes the night mode. setDefaultNightMode applies to the whole app, not just
     * this screen.
     */
    fun LoadSwitch() {
        binding.switchMode.isChecked = MvvmAppDelivery.prefs.themeMode
        binding.switchMode.setOnCheckedChangeListener { _, isChecked ->
            MvvmAppDelivery.prefs.saveThemeMode(isChecked)
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }
}
