/*
 * Room reads a delivery invoice header together with every detail row whose rout_codigo equals the
 * header's rout_codigo, returned as one object.
 */
package com.example.app_delivery_mvvm.Data.database.entities.relationEntity

import androidx.room.Embedded
import androidx.room.Relation
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.DeliveryInvoiceEntity
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.DetailDeliveryInvoiceEntity

data class DeliveryInvoiceWithDetail(
    @Embedded val header: DeliveryInvoiceEntity,
    @Relation(parentColumn = "rout_codigo", entityColumn = "rout_codigo")
    val detail: List<DetailDeliveryInvoiceEntity>
)
