/*
 * Converts a returned invoice line between its database row and the domain model; idReturnFactura
 * ties the line to its return, and the domain model holds no row id of its own.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.DetailReturnEntity

data class DetailReturnDomain(
    val itemRecNo: String,
    val prodCodigo: String,
    val itemSerial: Int,
    val ciaCodigo: String,
    val cantidad: Double,
    val monto: Double,
    val itbisp: Double,
    val motivoId: Int?,
    val otroMotivo: String?,
    val imagenMotivoBase64: String?,
    val itemFecha: String,
    val itemHora: Int,
    val idUnidad: Int,
    val idReturnFactura: Int
)

fun DetailReturnEntity.toDomain() = DetailReturnDomain(
    itemRecNo, prodCodigo, itemSerial, ciaCodigo, cantidad, monto, itbisp, motivoId, otroMotivo, imagenMotivoBase64,
    itemFecha, itemHora, idUnidad, idReturnFactura
)

/**
 * With no row id in the domain, every entity built here gets 0 as its first argument, whichever
 * row the line was read from.
 */
fun DetailReturnDomain.toEntity() = DetailReturnEntity(
    0, itemRecNo, prodCodigo, itemSerial, ciaCodigo, cantidad, monto, itbisp, motivoId, otroMotivo, imagenMotivoBase64,
    itemFecha, itemHora, idUnidad, idReturnFactura
)
