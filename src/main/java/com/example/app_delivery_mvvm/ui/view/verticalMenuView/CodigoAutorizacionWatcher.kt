/*
 * Enables the continue button only while the watched text is exactly six characters long; a null
 * or any other length disables it.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

class CodigoAutorizacionWatcher(
    private val btnContinue: Button
) : TextWatcher {

    /**
     * Only onTextChanged acts; these two hooks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Se habilita el botón solo si el código tiene 6 caracteres
        btnContinue.isEnabled = s?.length == 6
    }
}
