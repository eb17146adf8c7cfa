/*
 * Room reads a return header with its lines, matching id_return_factura to the return's id;
 * toSummary reshapes the pair into what the server receives.
 */
package com.example.app_delivery_mvvm.Data.database.entities.relationEntity

import androidx.room.Embedded
import androidx.room.Relation
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.DetailReturnEntity
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ReturnEntity

data class ReturnWithDetail(
    @Embedded val returnEntity: ReturnEntity,
    @Relation(parentColumn = "id", entityColumn = "id_return_factura")
    val details: List<DetailReturnEntity>
)

/** What is sent to the server for one return: its keys, header and lines. */
data class ReturnSummary(
    val uniqueId: String,
    val idLiquidacion: Int,
    val header: ReturnEntity,
    val detail: List<DetailReturnEntity>
)

/**
 * The whole header is sent, so uniqueId and idLiquidacion appear twice: at top level and again
 * inside header.
 */
fun ReturnWithDetail.toSummary() = ReturnSummary(returnEntity.uniqueId, returnEntity.idLiquidacion, returnEntity, details)
