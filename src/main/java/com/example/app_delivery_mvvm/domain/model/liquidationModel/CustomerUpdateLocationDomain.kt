/*
 * Defines a client location with mappings both ways to CustomerUpdateLocationEntity.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CustomerUpdateLocationEntity

/**
 * id defaults to 0, so a new location can be built without one; lat and lon are both Double and
 * passed by position, so their order must match the entity.
 */
data class CustomerUpdateLocationDomain(
    val id: Int = 0,
    val ciaCodigo: String,
    val clieCodigo: String,
    val lat: Double,
    val lon: Double,
    val fecha: String
)

fun CustomerUpdateLocationEntity.toDomain() = CustomerUpdateLocationDomain(id, ciaCodigo, clieCodigo, lat, lon, fecha)

fun CustomerUpdateLocationDomain.toEntity() = CustomerUpdateLocationEntity(id, ciaCodigo, clieCodigo, lat, lon, fecha)
