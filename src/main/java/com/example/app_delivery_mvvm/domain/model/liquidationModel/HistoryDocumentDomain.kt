/*
 * Reads a document history row into the domain model field for field; only the row-to-domain
 * direction is defined here.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.HistoryDocumentEntity

data class HistoryDocumentDomain(
    val id: Int,
    val accion: String,
    val identificador: Int,
    val fecha: String,
    val estado: String,
    val cancelada: Boolean
)

fun HistoryDocumentEntity.toDomain() = HistoryDocumentDomain(id, accion, identificador, fecha, estado, cancelada)
