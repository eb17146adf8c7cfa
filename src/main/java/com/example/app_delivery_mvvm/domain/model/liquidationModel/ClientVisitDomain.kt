/*
 * Defines a visit record with mappings both ways to ClientVisitEntity, each passing all eleven
 * fields by position. horaFin and tiempoTranscurrido are nullable.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ClientVisitEntity

data class ClientVisitDomain(
    val id: Int,
    val idLiquidacion: Int,
    val ciaCodigo: String,
    val clieCodigo: String,
    val fecha: String,
    val horaInicio: String,
    val horaFin: String?,
    val tiempoTranscurrido: String?,
    val inicioFin: Boolean,
    val idDelivery: Int,
    val enviada: Boolean = false
)

fun ClientVisitEntity.toDomain() = ClientVisitDomain(
    id, idLiquidacion, ciaCodigo, clieCodigo, fecha, horaInicio, horaFin, tiempoTranscurrido, inicioFin, idDelivery, enviada
)

/**
 * toEntity carries id unchanged, so a round trip keeps the same row id.
 */
fun ClientVisitDomain.toEntity() = ClientVisitEntity(
    id, idLiquidacion, ciaCodigo, clieCodigo, fecha, horaInicio, horaFin, tiempoTranscurrido, inicioFin, idDelivery, enviada
)
