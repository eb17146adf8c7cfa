/*
 * Room entity for products, keyed by company and reference together, the same pair
 * ProductDao.getProduct looks up. recno may be null.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "product", primaryKeys = ["cia_codigo", "prod_referencia"])
data class ProductEntity(
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "prod_referencia") val prodReferencia: String,
    @ColumnInfo(name = "prod_codigo") val prodCodigo: String,
    @ColumnInfo(name = "prod_nombre") val prodNombre: String,
    @ColumnInfo(name = "recno") val recno: Int?
)
