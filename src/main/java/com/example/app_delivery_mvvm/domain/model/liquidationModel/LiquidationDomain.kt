/*
 * Reads a liquidation row into the domain model; cxcRelacionCobroId and facturaPacklistId stay
 * null when the row has none.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.LiquidationEntity

data class LiquidationDomain(
    val id: Int,
    val ciaCodigo: String,
    val rutaCodigo: String,
    val fechaInicio: String,
    val enviada: Boolean,
    val cxcRelacionCobroId: Int?,
    val facturaPacklistId: Int?
)

fun LiquidationEntity.toDomain() =
    LiquidationDomain(id, ciaCodigo, rutaCodigo, fechaInicio, enviada, cxcRelacionCobroId, facturaPacklistId)
