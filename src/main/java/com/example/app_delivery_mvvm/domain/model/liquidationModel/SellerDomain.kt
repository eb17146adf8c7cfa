package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.SellerEntity

data class SellerDomain(val vendCodigo: String, val vendNombre: String)

fun SellerEntity.toDomain() = SellerDomain(vendCodigo, vendNombre)
