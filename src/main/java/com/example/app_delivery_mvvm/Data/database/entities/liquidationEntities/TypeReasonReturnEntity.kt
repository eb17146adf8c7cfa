/*
 * Room table of return reasons, keyed by reason id, with each reason's description text.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "type_reason_return")
data class TypeReasonReturnEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "descripcion") val descripcion: String
)
