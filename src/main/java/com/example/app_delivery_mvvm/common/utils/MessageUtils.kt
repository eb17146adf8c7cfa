/*
 * Thin wrappers over Toast and AlertDialog with fixed durations: warnings are short unless long is
 * set, successes are short and errors are long. Each MainContext variant switches to
 * Dispatchers.Main and calls its plain counterpart.
 */
package com.example.app_delivery_mvvm.common.utils

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.example.app_delivery_mvvm.domain.exception.ErrorMessageShow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Mensajes cortos al usuario. Las variantes ...MainContext se llaman desde corrutinas de fondo y
// pasan al hilo principal antes de mostrar.

fun showWarningMessage(messageYourText: String, act: Context, long: Boolean = false) =
    Toast.makeText(act, messageYourText, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()

fun showSuccessMessage(messageYourText: String, act: Context) =
    Toast.makeText(act, messageYourText, Toast.LENGTH_SHORT).show()

fun showErrorMessage(messageYourText: String, act: Context) =
    Toast.makeText(act, messageYourText, Toast.LENGTH_LONG).show()

/**
 * Returns once show has been called on the main thread.
 */
suspend fun showWarningMessageMainContext(messageYourText: String, act: Context, long: Boolean = false) =
    withContext(Dispatchers.Main) { showWarningMessage(messageYourText, act, long) }

suspend fun showSuccessMessageMainContext(messageYourText: String, act: Context) =
    withContext(Dispatchers.Main) { showSuccessMessage(messageYourText, act) }

suspend fun showErrorMessageMainContext(messageYourText: String, act: Context) =
    withContext(Dispatchers.Main) { showErrorMessage(messageYourText, act) }

/** El diálogo de error centralizado (queda auditado). */
suspend fun errorMessageShowMainContext(messageYourText: String, act: Context) =
    withContext(Dispatchers.Main) { ErrorMessageShow().showErrorDialog(act, messageYourText) }

/**
 * Shows a dialog with the given title and a single "Aceptar" button.
 */
suspend fun infoMessageShowMainContext(messageYourText: String, act: Context, title: String) =
    withContext(Dispatchers.Main) {
        // A null listener makes the button just close the dialog.
        AlertDialog.Builder(act).setTitle(title).setMessage(messageYourText).setPositiveButton("Aceptar", null).show()
        // Makes the block yield Unit instead of the AlertDialog that show returns.
        Unit
    }
