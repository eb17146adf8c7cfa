package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CxcDeliveryEntity

/** The delivery person, with the collector and seller codes the receipts are made under. */
data class CxcDeliveryDomain(
    val id: Int,
    val repCodigo: String,
    val repNombre: String,
    val cobradorCodigo: String?,
    val vendedorCodigo: String?
)

fun CxcDeliveryEntity.toDomain() = CxcDeliveryDomain(id, repCodigo, repNombre, cobradorCodigo, vendedorCodigo)
