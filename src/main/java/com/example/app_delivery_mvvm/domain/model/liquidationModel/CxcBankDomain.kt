package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CxcBankEntity

data class CxcBankDomain(val bancCodigo: String, val bancNombre: String)

fun CxcBankEntity.toDomain() = CxcBankDomain(bancCodigo, bancNombre)
