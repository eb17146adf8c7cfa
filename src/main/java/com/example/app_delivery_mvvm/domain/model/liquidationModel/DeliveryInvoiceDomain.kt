/*
 * Converts the signed delivery of an invoice between its database row and the domain model. The
 * bare row maps with detail left null unless a list is passed. A DeliveryInvoiceWithDetail maps
 * its header and each of its detail rows in one call. toEntity writes only the header fields,
 * because the entity has no place for detail.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.DeliveryInvoiceEntity
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.DeliveryInvoiceWithDetail

/** The signed delivery of an invoice; routCodigo is its unique key, which sync and audit call uniqueId. */
data class DeliveryInvoiceDomain(
    val movSecuencia: Int,
    val idLiquidacion: Int,
    val routCodigo: String,
    val ciaCodigo: String,
    val clieCodigo: String,
    val firma: String,
    val enviada: Boolean,
    val fecha: String,
    val hora: String,
    val latitud: String,
    val longitud: String,
    val idDelivery: Int,
    val totalAmount: Double,
    val cancelada: Boolean,
    val impreso: Boolean,
    val fechaSincronizacion: String?,
    val detail: List<DetailDeliveryInvoiceDomain>? = null
) {
    val uniqueId get() = routCodigo
}

fun DeliveryInvoiceEntity.toDomain(detail: List<DetailDeliveryInvoiceDomain>? = null) = DeliveryInvoiceDomain(
    movSecuencia, idLiquidacion, routCodigo, ciaCodigo, clieCodigo, firma, enviada, fecha, hora, latitud, longitud,
    idDelivery, totalAmount, cancelada, impreso, fechaSincronizacion, detail
)

/**
 * A relation with no detail rows gives an empty list here, not null.
 */
fun DeliveryInvoiceWithDetail.toDomain() = header.toDomain(detail.map { it.toDomain() })

/**
 * routCodigo moves to the first argument, so this order differs from the domain's; both argument
 * lists go by position and must follow their constructors.
 */
fun DeliveryInvoiceDomain.toEntity() = DeliveryInvoiceEntity(
    routCodigo, movSecuencia, idLiquidacion, ciaCodigo, clieCodigo, firma, enviada, fecha, hora, latitud, longitud,
    idDelivery, totalAmount, cancelada, impreso, fechaSincronizacion
)
