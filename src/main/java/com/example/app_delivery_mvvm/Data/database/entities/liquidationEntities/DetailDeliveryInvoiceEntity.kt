/*
 * Room entity for the lines of a delivery. Each line holds its rout_codigo, invoice, liquidation,
 * product, quantity, price, tax and unit of measure.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "detail_delivery_invoice")
data class DetailDeliveryInvoiceEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "rout_codigo") val routCodigo: String,
    @ColumnInfo(name = "mov_secuencia") val movSecuencia: Int,
    @ColumnInfo(name = "id_liquidacion") val idLiquidacion: Int,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "mov_codigo") val movCodigo: String,
    @ColumnInfo(name = "item_serial") val itemSerial: Int,
    @ColumnInfo(name = "prod_referencia") val prodReferencia: String,
    @ColumnInfo(name = "cantidad") val cantidad: Double,
    @ColumnInfo(name = "item_precio") val itemPrecio: Double,
    @ColumnInfo(name = "item_itbis") val itemItbis: Double,
    @ColumnInfo(name = "deta_unidad_medida") val detaUnidadMedida: String,
    @ColumnInfo(name = "id_unidad_medida") val idUnidadMedidad: Int
)
