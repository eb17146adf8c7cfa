/*
 * Holds receipt lines in two shapes. DetailForVoucher is used before the receipt has an id.
 * VoucherDetailDomain also holds id, codigoCobro and idCierre, and only this second shape maps to
 * a database row.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.VoucherDetailEntity

/** A line of a receipt; id is the receipt's id. */
data class VoucherDetailDomain(
    val id: Int,
    val codigoCobro: String,
    val idCierre: Int,
    val movCodigo: String,
    val movSecuencia: Int,
    val numcen: String,
    val pagare: String,
    val balance: Double,
    val montoPago: Double,
    val montoDescuento: Double,
    val porcientoDescuento: Double,
    val balanceAnterior: Double,
    val nuevoBalance: Double,
    val montoFactura: Double
)

/** A receipt line before the receipt has an id. */
data class DetailForVoucher(
    val movCodigo: String,
    val movSecuencia: Int,
    val numcen: String,
    val pagare: String,
    val balance: Double,
    val montoPago: Double,
    val montoDescuento: Double,
    val porcientoDescuento: Double,
    val balanceAnterior: Double,
    val nuevoBalance: Double,
    val montoFactura: Double
)

/**
 * The row's own first argument is always 0; the domain id, which is the receipt's id, goes second
 * and links the line to its receipt.
 */
fun VoucherDetailDomain.toEntity() = VoucherDetailEntity(
    0, id, codigoCobro, idCierre, movCodigo, movSecuencia, numcen, pagare, balance, montoPago, montoDescuento,
    porcientoDescuento, balanceAnterior, nuevoBalance, montoFactura
)
