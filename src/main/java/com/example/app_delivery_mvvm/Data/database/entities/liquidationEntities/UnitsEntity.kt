/*
 * Room table of units of measure per company; the key is company code plus unit id, so one unit id
 * may repeat across companies.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "units", primaryKeys = ["cia_codigo", "id_unidad"])
data class UnitsEntity(
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "id_unidad") val idUnidad: Int,
    @ColumnInfo(name = "unid_nombre") val unidNombre: String,
    @ColumnInfo(name = "unid_fraccionada") val unidFraccionada: Boolean?
)
