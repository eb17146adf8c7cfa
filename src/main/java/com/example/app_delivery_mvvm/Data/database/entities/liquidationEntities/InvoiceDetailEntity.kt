package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A line of an invoice; cantidad_entregada / cantidad_devolver are the counts taken on the route. */
@Entity(tableName = "invoice_detail")
data class InvoiceDetailEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "mov_codigo") val movCodigo: String,
    @ColumnInfo(name = "mov_transaccion") val movTransaccion: String,
    @ColumnInfo(name = "numcen") val numcen: String,
    @ColumnInfo(name = "prod_referencia") val prodReferencia: String,
    @ColumnInfo(name = "id_unidad") val idUnidad: Int,
    @ColumnInfo(name = "item_serial") val itemSerial: Int,
    @ColumnInfo(name = "item_cantidad") val itemCantidad: Double,
    @ColumnInfo(name = "item_precio") val itemPrecio: Double,
    @ColumnInfo(name = "item_itbis") val itemItbis: Double,
    @ColumnInfo(name = "item_itbisp") val itemItbisp: Double,
    @ColumnInfo(name = "item_mitbis") val itemMitbis: String,
    @ColumnInfo(name = "item_unidad") val itemUnidad: String?,
    @ColumnInfo(name = "cantidad_entregada") val cantidadEntregada: Double = 0.0,
    @ColumnInfo(name = "cantidad_devolver") val cantidadDevolver: Double = 0.0
)
