/*
 * Reads a unit of measure row into the domain model; unidFraccionada may be null.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.UnitsEntity

data class UnitsDomain(val unidNombre: String, val unidFraccionada: Boolean?)

fun UnitsEntity.toDomain() = UnitsDomain(unidNombre, unidFraccionada)
