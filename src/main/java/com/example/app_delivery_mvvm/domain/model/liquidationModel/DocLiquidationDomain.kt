package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.DocLiquidationEntity

data class DocLiquidationDomain(
    val id: Int,
    val idLiquidacion: Int,
    val ciaCodigo: String,
    val codigoDocumento: Int,
    val entregar: Boolean,
    val cobrar: Boolean
)

fun DocLiquidationEntity.toDomain() = DocLiquidationDomain(id, idLiquidacion, ciaCodigo, codigoDocumento, entregar, cobrar)
