package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A receipt (cobro); codigo_unico is its key on the server and in the audit log, id_cierre its liquidation. */
@Entity(tableName = "voucher_invoice")
data class VoucherInvoicesEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "codigo_unico") val codigoUnico: String,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "id_cierre") val idCierre: Int,
    @ColumnInfo(name = "numcen") val numcen: String,
    @ColumnInfo(name = "clie_codigo") val clieCodigo: String,
    @ColumnInfo(name = "clie_nombre") val clieNombre: String,
    @ColumnInfo(name = "clie_direccion") val clieDireccion: String,
    @ColumnInfo(name = "clie_contacto") val clieContacto: String,
    @ColumnInfo(name = "vend_codigo") val vendCodigo: String,
    @ColumnInfo(name = "vend_nombre") val vendNombre: String,
    @ColumnInfo(name = "cobr_codigo") val cobrCodigo: String,
    @ColumnInfo(name = "fecha") val fecha: String,
    @ColumnInfo(name = "hora") val hora: String,
    @ColumnInfo(name = "monto") val monto: Double,
    @ColumnInfo(name = "mora") val mora: Double,
    @ColumnInfo(name = "metodos_pago") val metodosPago: String,
    @ColumnInfo(name = "anulado") val anulado: Boolean,
    @ColumnInfo(name = "motivo_anulacion") val motivoAnulacion: String,
    @ColumnInfo(name = "note") val note: String,
    @ColumnInfo(name = "latitud") val latitud: String,
    @ColumnInfo(name = "longitud") val longitud: String,
    @ColumnInfo(name = "json_file") val jsonFile: Boolean,
    @ColumnInfo(name = "image_file") val imageFile: Boolean,
    @ColumnInfo(name = "codigo_unico_server") val codigoUnicoServer: Boolean,
    @ColumnInfo(name = "uri_pdf_file") val uriPdfFile: String?,
    @ColumnInfo(name = "enviada") val enviada: Boolean = false,
    @ColumnInfo(name = "fecha_sincronizacion") val fechaSincronizacion: String? = null
)
