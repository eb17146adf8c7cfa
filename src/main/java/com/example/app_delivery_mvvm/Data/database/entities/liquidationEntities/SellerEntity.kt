/*
 * Room table of sellers, one row per seller code, with the seller's name stored beside the code.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "seller")
data class SellerEntity(
    @PrimaryKey @ColumnInfo(name = "vend_codigo") val vendCodigo: String,
    @ColumnInfo(name = "vend_nombre") val vendNombre: String
)
