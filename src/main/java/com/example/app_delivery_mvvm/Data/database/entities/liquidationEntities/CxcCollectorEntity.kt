/*
 * Room entity naming each collector by its cobr_codigo primary key.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cxc_collector")
data class CxcCollectorEntity(
    @PrimaryKey @ColumnInfo(name = "cobr_codigo") val cobrCodigo: String,
    @ColumnInfo(name = "cobr_nombre") val cobrNombre: String
)
