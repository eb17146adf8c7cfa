package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The delivery person, one row per company. */
@Entity(tableName = "cxc_delivery")
data class CxcDeliveryEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "rep_codigo") val repCodigo: String,
    @ColumnInfo(name = "rep_nombre") val repNombre: String,
    @ColumnInfo(name = "cobrador_codigo") val cobradorCodigo: String?,
    @ColumnInfo(name = "vendedor_codigo") val vendedorCodigo: String?
)
