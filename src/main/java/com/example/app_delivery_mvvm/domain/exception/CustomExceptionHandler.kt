/*
 * Turns an uncaught throwable's stack trace into text, passes it to EmailData.sendEmail, records
 * the crash through Audit.crash, and then hands the same thread and throwable to the previous
 * handler.
 */
package com.example.app_delivery_mvvm.domain.exception

import android.content.Context

import com.example.app_delivery_mvvm.audit.Audit

import java.io.PrintWriter
import java.io.StringWriter

class CustomExceptionHandler(
    private val context: Context,
    private val defaultHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val sw = StringWriter()
        throwable.printStackTrace(PrintWriter(sw))
        val stackTrace = sw.toString()

        EmailData.sendEmail(stackTrace)

        // Registra el crash en la auditoría local.
        Audit.crash(thread, throwable)

        // Delegating last keeps the default crash behaviour, which runs only after the email and
        // audit calls have returned.
        defaultHandler.uncaughtException(thread, throwable)
    }

}
