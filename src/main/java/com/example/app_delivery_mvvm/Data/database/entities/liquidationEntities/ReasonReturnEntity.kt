/*
 * Room entity for return reasons, keyed by tipo_dev_id; ReasonReturnDao lists them in that order.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reason_return")
data class ReasonReturnEntity(
    @PrimaryKey @ColumnInfo(name = "tipo_dev_id") val tipoDevId: Int,
    @ColumnInfo(name = "descripcion") val descripcion: String
)
