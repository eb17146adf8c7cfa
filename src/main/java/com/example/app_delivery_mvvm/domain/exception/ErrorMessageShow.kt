/*
 * Maps HTTP status codes and exceptions to Spanish user messages and shows each one in a custom
 * dialog. handleException sorts an exception into a status code, MessageErrors picks the text for
 * that code, and showErrorDialog records the text through Audit.errorShown before it builds and
 * shows the dialog. Every path ends in showErrorDialog.
 */
package com.example.app_delivery_mvvm.domain.exception

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.widget.Button
import android.widget.TextView

import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.Audit

import java.io.IOException
import java.net.HttpURLConnection

import retrofit2.HttpException

// Traduce errores HTTP / de IO / genéricos a mensajes legibles y muestra el
// diálogo de error centralizado. Cada mensaje que se le muestra al usuario
// queda auditado ([Audit.errorShown]).
class ErrorMessageShow {

    /**
     * The text is chosen by exact code. Only 400, 401, 403, 404, 408, 429, 500 and 503 have fixed
     * texts, so the message argument appears only in the fallback. For example, 502 with "Bad
     * Gateway" shows "Error desconocido: 502 - Bad Gateway".
     */
    fun MessageErrors(context: Context, code: Int, message: String) {
        val show = ErrorMessageShow()
        when (code) {
            400 -> {
                show.showErrorDialog(
                    context,
                    "El servidor no puede procesar la petición debido a un error en la sintaxis o el formato de la solicitud."
                )
            }

            401 -> {
                show.showErrorDialog(
                    context,
                    "No tiene permiso para acceder al recurso solicitado, las credenciales o autenticación que se están utilizando no son las correctas."
                )
            }

            403 -> {
                show.showErrorDialog(
                    context,
                    "No tienes permiso para acceder a los recursos solicitados"
                )
            }

            404 -> {
                // El servidor no puede encontrar el recurso solicitado.
                show.showErrorDialog(
                    context,
                    "El servidor no pudo encontrar el recurso solicitado"
                )
            }

            408 -> {
                // El servidor cierra la conexión sin completar la solicitud.
                show.showErrorDialog(
                    context,
                    "El servidor cerró la conexión debido a que la solicitud no se completó en el tiempo asignado."
                )
            }

            429 -> {
                // El cliente ha realizado demasiadas solicitudes en un período de tiempo dado.
                show.showErrorDialog(
                    context,
                    "El cliente ha realizado demasiadas solicitudes en un período de tiempo dado."
                )
            }

            500 -> {
                // Error interno del servidor.
                show.showErrorDialog(
                    context,
                    "Ha ocurrido un error interno en el servidor"
                )
            }

            503 -> {
                // El servidor está temporalmente fuera de servicio.
                show.showErrorDialog(
                    context,
                    "El servidor no está listo para manejar la solicitud. Esto puede deberse a sobrecarga temporal del servidor o mantenimiento."
                )
            }

            else -> {
                // Otros códigos de error
                show.showErrorDialog(context, "Error desconocido: $code - $message")
            }
        }
    }

    fun handleException(context: Context, e: Exception) {
        val show = ErrorMessageShow()
        when (e) {
            is HttpException -> {
                val code = e.code()
                val message = e.message
                // The exception message is nullable, so "Error HTTP" stands in for it. It is
                // visible only if the code falls to the fallback branch.
                show.MessageErrors(context, code, message ?: "Error HTTP")
            }

            is IOException -> {
                // Any IOException is passed as 408. It therefore shows the fixed 408 timeout text,
                // and the "Error de red" message built here is not displayed.
                show.MessageErrors(context, HttpURLConnection.HTTP_CLIENT_TIMEOUT,"Error de red: ${e.message}")
            }

            else -> {
                // The exception's hashCode is used as the code. Unless it happens to equal a
                // listed status, the fallback shows the hash followed by "Error: " and the
                // exception message.
                show.MessageErrors(context, e.hashCode(), "Error: ${e.message}")
            }
        }
    }

    fun showErrorDialog(context: Context, messageData: String) {
        // Audit: el error que se le muestra al usuario queda registrado.
        Audit.errorShown(context, messageData)

        val dialog = Dialog(context, R.style.TransparentDialog)
        // This must come before setContentView. The visible title comes from tvTitle in the layout
        // instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // No parent is given because the Dialog attaches the view itself in setContentView.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
        val textTitle = view.findViewById<TextView>(R.id.tvTitle)
        textTitle.text = context.getString(R.string.errorMessage)

        val textMessage = view.findViewById<TextView>(R.id.tvMessage)
        textMessage.text = messageData

        val btnAcept = view.findViewById<Button>(R.id.btnAcept)
        // The accept button is the only dismissal set up here.
        btnAcept.setOnClickListener { dialog.dismiss() }

        dialog.setContentView(view)
        dialog.show()
    }

}
