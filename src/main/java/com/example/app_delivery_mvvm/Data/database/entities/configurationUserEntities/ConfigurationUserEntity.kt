package com.example.app_delivery_mvvm.Data.database.entities.configurationUserEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** What the company lets the delivery person cancel. */
@Entity(tableName = "configuration")
data class ConfigurationUserEntity(
    @PrimaryKey @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "cancel_delivery") val cancelDelivery: Boolean,
    @ColumnInfo(name = "cancel_voucher") val cancelVoucher: Boolean,
    @ColumnInfo(name = "cancel_return") val cancelReturn: Boolean
)
