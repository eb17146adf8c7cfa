/*
 * Reads a return reason row, its tipoDevId and description, into the domain model.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ReasonReturnEntity

data class ReasonReturnDomain(val tipoDevId: Int, val descripcion: String)

fun ReasonReturnEntity.toDomain() = ReasonReturnDomain(tipoDevId, descripcion)
