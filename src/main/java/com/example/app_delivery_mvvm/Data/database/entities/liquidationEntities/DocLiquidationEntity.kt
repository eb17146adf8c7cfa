package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One document of a liquidation; codigo_documento is the invoice's mov_secuencia. */
@Entity(tableName = "docliquidation")
data class DocLiquidationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "id_liquidacion") val idLiquidacion: Int,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "codigo_documento") val codigoDocumento: Int,
    @ColumnInfo(name = "entregar") val entregar: Boolean,
    @ColumnInfo(name = "cobrar") val cobrar: Boolean
)
