package com.example.app_delivery_mvvm.Data.model.updateModel

/** The app version running on a delivery person's device. */
data class DeviceVersionModel(
    val id: Int?,
    val deliveryId: Int,
    val deliveryName: String,
    val deviceId: String,
    val versionCode: Int,
    val versionName: String,
    val lastUpdate: String,
    val company: String
)
