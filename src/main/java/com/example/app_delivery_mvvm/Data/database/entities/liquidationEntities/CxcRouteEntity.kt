/*
 * Room entity for routes, keyed by ruta_codigo alone, so each route code is stored under one
 * company.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cxc_route")
data class CxcRouteEntity(
    @PrimaryKey @ColumnInfo(name = "ruta_codigo") val rutaCodigo: String,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "ruta_nombre") val rutaNombre: String
)
