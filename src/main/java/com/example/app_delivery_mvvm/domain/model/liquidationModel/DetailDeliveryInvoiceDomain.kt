/*
 * Converts one delivered line of an invoice between its database row and the domain model. The
 * line shares routCodigo, movSecuencia and idLiquidacion with the signed delivery it is read
 * under.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.DetailDeliveryInvoiceEntity

data class DetailDeliveryInvoiceDomain(
    val routCodigo: String,
    val movSecuencia: Int,
    val idLiquidacion: Int,
    val ciaCodigo: String,
    val movCodigo: String,
    val itemSerial: Int,
    val prodReferencia: String,
    val cantidad: Double,
    val itemPrecio: Double,
    val itemItbis: Double,
    val detaUnidadMedida: String,
    val idUnidadMedidad: Int,
    val id: Int?
) {
    /** The product code the line was delivered under (stored as prodReferencia). */
    val prodCodigo get() = prodReferencia
}

fun DetailDeliveryInvoiceEntity.toDomain() = DetailDeliveryInvoiceDomain(
    routCodigo, movSecuencia, idLiquidacion, ciaCodigo, movCodigo, itemSerial, prodReferencia, cantidad, itemPrecio,
    itemItbis, detaUnidadMedida, idUnidadMedidad, id
)

/**
 * A null id is written as 0, and id moves to the first argument, so the positions differ from the
 * domain's order.
 */
fun DetailDeliveryInvoiceDomain.toEntity() = DetailDeliveryInvoiceEntity(
    id ?: 0, routCodigo, movSecuencia, idLiquidacion, ciaCodigo, movCodigo, itemSerial, prodReferencia, cantidad,
    itemPrecio, itemItbis, detaUnidadMedida, idUnidadMedidad
)
