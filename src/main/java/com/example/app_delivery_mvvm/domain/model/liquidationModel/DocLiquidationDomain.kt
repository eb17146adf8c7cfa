/*
 * Reads a liquidation document's row into the domain model: the document code, its liquidation,
 * and whether it is to be delivered and collected.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.DocLiquidationEntity

data class DocLiquidationDomain(
    val idLiquidacion: Int,
    val codigoDocumento: Int,
    val entregar: Boolean,
    val cobrar: Boolean
)

fun DocLiquidationEntity.toDomain() = DocLiquidationDomain(idLiquidacion, codigoDocumento, entregar, cobrar)
