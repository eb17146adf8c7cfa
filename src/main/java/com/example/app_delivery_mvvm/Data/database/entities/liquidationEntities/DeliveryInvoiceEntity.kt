package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The signed delivery of an invoice; rout_codigo is its unique key (also the audit key). */
@Entity(tableName = "delivery_invoice")
data class DeliveryInvoiceEntity(
    @PrimaryKey @ColumnInfo(name = "rout_codigo") val routCodigo: String,
    @ColumnInfo(name = "mov_secuencia") val movSecuencia: Int,
    @ColumnInfo(name = "id_liquidacion") val idLiquidacion: Int,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "clie_codigo") val clieCodigo: String,
    @ColumnInfo(name = "firma") val firma: String,
    @ColumnInfo(name = "enviada") val enviada: Boolean,
    @ColumnInfo(name = "fecha") val fecha: String,
    @ColumnInfo(name = "hora") val hora: String,
    @ColumnInfo(name = "latitud") val latitud: String,
    @ColumnInfo(name = "longitud") val longitud: String,
    @ColumnInfo(name = "id_delivery") val idDelivery: Int,
    @ColumnInfo(name = "total_amount") val totalAmount: Double,
    @ColumnInfo(name = "cancelada") val cancelada: Boolean,
    @ColumnInfo(name = "impreso") val impreso: Boolean,
    @ColumnInfo(name = "fecha_sincronizacion") val fechaSincronizacion: String?
)
