/*
 * Room entity for an invoice, keyed by mov_secuencia. It holds the invoice's amounts (net, gross,
 * discount, itbis) and its delivery and return flags.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * entregado and devolucion default to false and actual_entrega to null, so rows built without them
 * start undelivered and with no return.
 */
@Entity(tableName = "invoice_liquidation")
data class InvoiceEntity(
    @PrimaryKey @ColumnInfo(name = "mov_secuencia") val movSecuencia: Int,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "numcen") val numcen: String,
    @ColumnInfo(name = "mov_codigo") val movCodigo: String,
    @ColumnInfo(name = "mov_transaccion") val movTransaccion: String,
    @ColumnInfo(name = "mov_fecha") val movFecha: String,
    @ColumnInfo(name = "mov_datetime") val movDatetime: String?,
    @ColumnInfo(name = "mov_ncf") val movNcf: String,
    @ColumnInfo(name = "mov_monto") val movMonto: Double,
    @ColumnInfo(name = "mov_bruto") val movBruto: Double,
    @ColumnInfo(name = "mov_descuento") val movDescuento: Double,
    @ColumnInfo(name = "mov_itbis") val movItbis: Double,
    @ColumnInfo(name = "mov_crecon") val movCrecon: String?,
    @ColumnInfo(name = "mov_cliesupl") val movCliesupl: String,
    @ColumnInfo(name = "actual_entrega") val actualEntrega: String? = null,
    @ColumnInfo(name = "entregado") val entregado: Boolean = false,
    @ColumnInfo(name = "devolucion") val devolucion: Boolean = false
)
