/*
 * Wraps a single cobrCodigo, carried over as is from CxcCollectorEntity.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CxcCollectorEntity

data class CxcCollectorDomain(val cobrCodigo: String)

fun CxcCollectorEntity.toDomain() = CxcCollectorDomain(cobrCodigo)
