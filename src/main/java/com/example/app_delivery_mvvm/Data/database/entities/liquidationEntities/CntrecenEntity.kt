/*
 * Room entity pairing a numecen primary key with a name.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cntrecen")
data class CntrecenEntity(
    @PrimaryKey @ColumnInfo(name = "numecen") val numecen: String,
    @ColumnInfo(name = "nombre") val nombre: String
)
