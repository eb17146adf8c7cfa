package com.example.app_delivery_mvvm.domain.databaseUseCase

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The copies ("respaldos") of the delivery database kept on the device, under files/respaldos. */
class DatabaseReplacementUseCase(private val context: Context) {
    fun snapshot(): File = context.getDatabasePath("delivery_database").copyTo(
        File(context.filesDir, "respaldos/delivery_database_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}.db")
    )
}
