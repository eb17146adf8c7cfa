package com.example.app_delivery_mvvm.Data.database.ShareData

/** The company host that the serial registration answers: server address and validation secret. */
data class HostModel(
    val serial: String?,
    val hostUrl: String,
    val secret: String?
)
