/*
 * Room reads a liquidation with the client visits whose id_liquidacion equals its id; toSummary
 * flattens that pair into the plain object sent to close the liquidation.
 */
package com.example.app_delivery_mvvm.Data.database.entities.relationEntity

import androidx.room.Embedded
import androidx.room.Relation
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ClientVisitEntity
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.LiquidationEntity

data class LiquidationWithVisits(
    @Embedded val liquidationEntity: LiquidationEntity,
    @Relation(parentColumn = "id", entityColumn = "id_liquidacion")
    val visits: List<ClientVisitEntity>
)

/** What is sent to the server to close one liquidation. */
data class LiquidationSummary(
    val id: Int,
    val ciaCodigo: String,
    val rutaCodigo: String,
    val fechaInicio: String,
    val visits: List<ClientVisitEntity>
)

/**
 * Copies five fields from the embedded liquidation and passes the loaded visit list straight into
 * the summary.
 */
fun LiquidationWithVisits.toSummary() = with(liquidationEntity) {
    LiquidationSummary(id, ciaCodigo, rutaCodigo, fechaInicio, visits)
}
