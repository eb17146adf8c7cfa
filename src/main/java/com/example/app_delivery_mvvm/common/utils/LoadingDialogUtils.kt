/*
 * Shows one non-cancelable loading dialog and dismisses it later; the dialog field links
 * showLoading to hideLoading.
 */
package com.example.app_delivery_mvvm.common.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.example.app_delivery_mvvm.R

/** Diálogo de espera no cancelable con un texto (layout dialog_loading). */
class LoadingDialogUtils(private val context: Context) {
    private var dialog: Dialog? = null

    fun showLoading(text: String) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        view.findViewById<TextView>(R.id.loading_message).text = text
        // A second showLoading replaces the reference, so hideLoading dismisses only the newest
        // dialog.
        dialog = Dialog(context, R.style.TransparentDialog).apply {
            setContentView(view)
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        // Does nothing when no dialog is shown.
        dialog?.dismiss()
        dialog = null
    }
}
