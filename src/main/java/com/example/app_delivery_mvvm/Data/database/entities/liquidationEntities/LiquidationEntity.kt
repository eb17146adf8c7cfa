/*
 * A Room row for one liquidation of a company's route; documents, deliveries, returns and client
 * visits point to it through their id_liquidacion column.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is not generated, so every insert must supply its own id; enviada starts false, and both
 * link ids may be null.
 */
@Entity(tableName = "liquidation")
data class LiquidationEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "ruta_codigo") val rutaCodigo: String,
    @ColumnInfo(name = "fecha_inicio") val fechaInicio: String,
    @ColumnInfo(name = "estado") val estado: String,
    @ColumnInfo(name = "enviada") val enviada: Boolean = false,
    @ColumnInfo(name = "cxc_relacion_cobro_id") val cxcRelacionCobroId: Int?,
    @ColumnInfo(name = "factura_packlist_id") val facturaPacklistId: Int?
)
