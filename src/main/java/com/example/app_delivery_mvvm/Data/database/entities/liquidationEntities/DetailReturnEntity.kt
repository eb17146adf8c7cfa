/*
 * Room entity for the product lines of a return. Each line holds quantity, amount, tax rate, unit,
 * date, hour and an optional reason.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * motivo_id, otro_motivo and imagen_motivo_base64 are nullable, so a line may carry no reason of
 * its own. item_hora is stored as an Int while item_fecha is text.
 */
@Entity(tableName = "detail_return")
data class DetailReturnEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "item_rec_no") val itemRecNo: String,
    @ColumnInfo(name = "prod_codigo") val prodCodigo: String,
    @ColumnInfo(name = "item_serial") val itemSerial: Int,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "cantidad") val cantidad: Double,
    @ColumnInfo(name = "monto") val monto: Double,
    @ColumnInfo(name = "itbisp") val itbisp: Double,
    @ColumnInfo(name = "motivo_id") val motivoId: Int?,
    @ColumnInfo(name = "otro_motivo") val otroMotivo: String?,
    @ColumnInfo(name = "imagen_motivo_base64") val imagenMotivoBase64: String?,
    @ColumnInfo(name = "item_fecha") val itemFecha: String,
    @ColumnInfo(name = "item_hora") val itemHora: Int,
    @ColumnInfo(name = "id_unidad") val idUnidad: Int,
    @ColumnInfo(name = "id_return_factura") val idReturnFactura: Int
)
