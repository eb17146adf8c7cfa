/*
 * The server's answer holding invoice detail lines, plus the mapping of each line onto the domain
 * model the app uses.
 */
package com.example.app_delivery_mvvm.Data.model.liquidationModel

import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain

data class ResponceDetailModel(val success: Boolean, val message: String?, val countAll: Int, val data: List<InvoiceDetailModel>)

data class InvoiceDetailModel(
    val ciaCodigo: String,
    val numcen: String,
    val movCodigo: String,
    val movTransaccion: String,
    val itemSerial: Int,
    val prodReferencia: String,
    val idUnidad: Int,
    val itemUnidad: String?,
    val itemCantidad: Double,
    val itemPrecio: Double,
    val itemItbis: Double,
    val itemItbisp: Double,
    val itemMitbis: String
)

/**
 * Copies the line's fields by name; numcen and movTransaccion are not carried over, and
 * productItem is set to null.
 */
fun InvoiceDetailModel.toDomain() = InvoiceDetailDomain(
    ciaCodigo = ciaCodigo, movCodigo = movCodigo, prodReferencia = prodReferencia, idUnidad = idUnidad,
    itemSerial = itemSerial, itemCantidad = itemCantidad, itemPrecio = itemPrecio, itemItbis = itemItbis,
    itemItbisp = itemItbisp, itemMitbis = itemMitbis, itemUnidad = itemUnidad, productItem = null
)
