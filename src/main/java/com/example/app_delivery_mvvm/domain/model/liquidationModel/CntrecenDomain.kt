/*
 * Pairs a numecen with its nombre, taken as is from CntrecenEntity.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CntrecenEntity

data class CntrecenDomain(val numecen: String, val nombre: String)

fun CntrecenEntity.toDomain() = CntrecenDomain(numecen, nombre)
