package com.example.app_delivery_mvvm.common.data

/** A printer format the app can print with: its id (saved as the chosen printer), name and paper size. */
data class PrinterConfig(
    val id: String,
    val name: String,
    val size: String
)
