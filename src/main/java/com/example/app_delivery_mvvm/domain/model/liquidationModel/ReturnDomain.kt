/*
 * Converts an invoice return between its database row and the domain model in both directions.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ReturnEntity

/** A return of an invoice; devRecNo is its unique key. */
data class ReturnDomain(
    val idLiquidacion: Int,
    val movSecuencia: Int,
    val clieCodigo: String,
    val ciaCodigo: String,
    val devEstado: String,
    val tipoDevId: Int,
    val idLocation: Int,
    val devRecNo: String,
    val devFecha: String,
    val devHora: String,
    val devLongitud: String,
    val devLatitud: String,
    val devFirma: String,
    val motivoDevId: Int,
    val motivoGlobal: String,
    val imgsBase64: String,
    val isFull: Boolean,
    val isHeader: Boolean,
    val id: Int = 0,
    val cancelada: Boolean = false,
    val impreso: Boolean = false
)

/**
 * devRecNo is filled from the entity's uniqueId, so the return's key keeps its value when read in.
 */
fun ReturnEntity.toDomain() = ReturnDomain(
    idLiquidacion, movSecuencia, clieCodigo, ciaCodigo, devEstado, tipoDevId, idLocation, uniqueId, devFecha, devHora,
    devLongitud, devLatitud, devFirma, motivoDevId, motivoGlobal, imgsBase64, isFull, isHeader, id, cancelada, impreso
)

fun ReturnDomain.toEntity() = ReturnEntity(
    id, devRecNo, idLiquidacion, movSecuencia, clieCodigo, ciaCodigo, devEstado, tipoDevId, idLocation, devFecha, devHora,
    devLongitud, devLatitud, devFirma, motivoDevId, motivoGlobal, imgsBase64, isFull, isHeader,
    cancelada = cancelada, impreso = impreso
)
