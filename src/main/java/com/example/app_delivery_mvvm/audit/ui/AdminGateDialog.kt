package com.example.app_delivery_mvvm.audit.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.AdminGate

/**
 * Puerta de acceso por código de administrador (`AdminGate`): los módulos protegidos invocan
 * [require] y reciben `onGranted` u `onDenied` según el resultado.
 */
object AdminGateDialog {

    /**
     * Each call builds a new dialog and view. Wrong codes re-enter here, so onDenied runs only
     * when a dialog is cancelled.
     */
    fun require(activity: AppCompatActivity, onGranted: () -> Unit, onDenied: () -> Unit) {
        val content = LayoutInflater.from(activity).inflate(R.layout.dialog_input, null)
        content.findViewById<TextView?>(R.id.tvTitle)?.text = "Acceso de administrador"
        val etCode = content.findViewById<EditText>(R.id.etCode)
        val btnContinue = content.findViewById<Button>(R.id.btnContinue)
        // El código de administrador son 6 caracteres: el botón solo se habilita en cuanto
        // están completos.
        btnContinue.isEnabled = false
        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text counts as incomplete, so the button stays disabled until exactly 6
                // characters are entered.
                btnContinue.isEnabled = s?.length == 6
            }
        })

        val dialog = AlertDialog.Builder(activity)
            .setView(content)
            .setCancelable(true)
            .create()
            // Cancelar / tocar fuera / back físico → sin acceso.
            .apply { setOnCancelListener { onDenied() } }
        // Closed with its screen (e.g. on rotation) without counting as a denial; the new screen asks again.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_DESTROY) dialog.dismiss() })

        // The keyboard action skips the button's enabled state, which is why submit re-checks the
        // length itself.
        btnContinue.setOnClickListener { submit(etCode, activity, dialog, onGranted, onDenied) }
        // Acción "listo"/"enter" del teclado virtual → igual que pulsar "Confirmar".
        etCode.setOnEditorActionListener { _, _, _ ->
            submit(etCode, activity, dialog, onGranted, onDenied)
            // Returning true marks the editor action as handled, so the keyboard's default action
            // does not also run.
            true
        }

        // A transparent window lets the inflated layout's own background show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Focus and the keyboard are requested after show() so the field is already attached to
        // the dialog window.
        dialog.show()
        // Foco y teclado abiertos apenas aparece el dialog.
        etCode.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etCode, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Único punto que dispara la verificación del código: el botón "Confirmar" y la acción
     * "listo" del teclado. No hace nada con un código parcial (la longitud de 6 caracteres es
     * obligatoria).
     */
    private fun submit(
        etCode: EditText,
        activity: AppCompatActivity,
        dialog: AlertDialog,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    ) {
        val code = etCode.text.toString()
        if (code.length != 6) return

        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden before dismiss(), while the field still has a window token.
        imm.hideSoftInputFromWindow(etCode.windowToken, 0)
        // dismiss() does not fire the cancel listener, so onDenied is not triggered on this path.
        dialog.dismiss()
        if (AdminGate.verify(code)) {
            onGranted()
        } else {
            // Código incorrecto: aviso corto y se vuelve a pedir directamente.
            Toast.makeText(activity, "Código incorrecto", Toast.LENGTH_SHORT).show()
            require(activity, onGranted, onDenied)
        }
    }

    /** The "Confirmar" button as ButtonClickDispatcher calls it. */
    @JvmStatic
    fun onContinueClicked(etCode: EditText, activity: AppCompatActivity, dialog: AlertDialog, onGranted: () -> Unit, onDenied: () -> Unit, v: View) =
        submit(etCode, activity, dialog, onGranted, onDenied)
}
