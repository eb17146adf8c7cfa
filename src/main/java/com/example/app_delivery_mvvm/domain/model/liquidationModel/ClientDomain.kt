package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ClientEntity

data class ClientDomain(
    val ciaCodigo: String,
    val clieCodigo: String,
    val clieNombre: String,
    val clieDireccion: String,
    val clieTelefonos: String?,
    val clieCelular: String?,
    val clieContacto: String?,
    val enviado: Boolean
)

/**
 * Mapping is by position, so the four leading String fields must stay in this order.
 */
fun ClientEntity.toDomain() =
    ClientDomain(ciaCodigo, clieCodigo, clieNombre, clieDireccion, clieTelefonos, clieCelular, clieContacto, enviado)
