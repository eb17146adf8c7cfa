package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A return of an invoice (unique_id is its key on the server and in the audit log). */
@Entity(tableName = "return_invoice")
data class ReturnEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "unique_id") val uniqueId: String,
    @ColumnInfo(name = "id_liquidacion") val idLiquidacion: Int,
    @ColumnInfo(name = "mov_secuencia") val movSecuencia: Int,
    @ColumnInfo(name = "clie_codigo") val clieCodigo: String,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "dev_estado") val devEstado: String,
    @ColumnInfo(name = "tipo_dev_id") val tipoDevId: Int,
    @ColumnInfo(name = "id_location") val idLocation: Int,
    @ColumnInfo(name = "dev_fecha") val devFecha: String,
    @ColumnInfo(name = "dev_hora") val devHora: String,
    @ColumnInfo(name = "dev_longitud") val devLongitud: String,
    @ColumnInfo(name = "dev_latitud") val devLatitud: String,
    @ColumnInfo(name = "dev_firma") val devFirma: String,
    @ColumnInfo(name = "motivo_dev_id") val motivoDevId: Int,
    @ColumnInfo(name = "motivo_global") val motivoGlobal: String,
    @ColumnInfo(name = "imgs_base64") val imgsBase64: String,
    @ColumnInfo(name = "is_full") val isFull: Boolean,
    @ColumnInfo(name = "is_header") val isHeader: Boolean,
    @ColumnInfo(name = "total") val total: Double = 0.0,
    @ColumnInfo(name = "cancelada") val cancelada: Boolean = false,
    @ColumnInfo(name = "impreso") val impreso: Boolean = false,
    @ColumnInfo(name = "enviada") val enviada: Boolean = false,
    @ColumnInfo(name = "fecha_sincronizacion") val fechaSincronizacion: String? = null
)
