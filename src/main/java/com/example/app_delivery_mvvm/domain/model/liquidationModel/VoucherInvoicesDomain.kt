/*
 * Converts a receipt between its database row and the domain model field for field, in both
 * directions. The getters let code written against the sync and audit names read the same stored
 * values without a second copy.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.VoucherInvoicesEntity

/** A receipt. Sync and audit name codigoUnico uniqueId, idCierre idLiquidacion, metodosPago formasPago and anulado cancelada. */
data class VoucherInvoicesDomain(
    val id: Int,
    val codigoUnico: String,
    val ciaCodigo: String,
    val idCierre: Int,
    val numcen: String,
    val clieCodigo: String,
    val clieNombre: String,
    val clieDireccion: String,
    val clieContacto: String,
    val vendCodigo: String,
    val vendNombre: String,
    val cobrCodigo: String,
    val fecha: String,
    val hora: String,
    val monto: Double,
    val mora: Double,
    val metodosPago: String,
    val anulado: Boolean,
    val motivoAnulacion: String,
    val note: String,
    val latitud: String,
    val longitud: String,
    val jsonFile: Boolean,
    val imageFile: Boolean,
    val codigoUnicoServer: Boolean,
    val uriPdfFile: String?,
    val fechaSincronizacion: String? = null
) {
    val uniqueId get() = codigoUnico
    val idLiquidacion get() = idCierre
    /**
     * Declared nullable even though metodosPago is not, so code reading formasPago must handle
     * null.
     */
    val formasPago: String? get() = metodosPago
    val cancelada get() = anulado
}

fun VoucherInvoicesEntity.toDomain() = VoucherInvoicesDomain(
    id, codigoUnico, ciaCodigo, idCierre, numcen, clieCodigo, clieNombre, clieDireccion, clieContacto, vendCodigo,
    vendNombre, cobrCodigo, fecha, hora, monto, mora, metodosPago, anulado, motivoAnulacion, note, latitud, longitud,
    jsonFile, imageFile, codigoUnicoServer, uriPdfFile, fechaSincronizacion
)

fun VoucherInvoicesDomain.toEntity() = VoucherInvoicesEntity(
    id, codigoUnico, ciaCodigo, idCierre, numcen, clieCodigo, clieNombre, clieDireccion, clieContacto, vendCodigo,
    vendNombre, cobrCodigo, fecha, hora, monto, mora, metodosPago, anulado, motivoAnulacion, note, latitud, longitud,
    jsonFile, imageFile, codigoUnicoServer, uriPdfFile, fechaSincronizacion = fechaSincronizacion
)
