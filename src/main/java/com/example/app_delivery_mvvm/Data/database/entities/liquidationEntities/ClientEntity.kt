/*
 * Room entity for invoice clients, keyed by company and client code together, so the same client
 * code can exist under different companies.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * enviado is false for rows built without it. Phone, mobile and contact are nullable, while name
 * and address are required.
 */
@Entity(tableName = "client_invoice", primaryKeys = ["cia_codigo", "clie_codigo"])
data class ClientEntity(
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "clie_codigo") val clieCodigo: String,
    @ColumnInfo(name = "clie_nombre") val clieNombre: String,
    @ColumnInfo(name = "clie_direccion") val clieDireccion: String,
    @ColumnInfo(name = "clie_telefonos") val clieTelefonos: String?,
    @ColumnInfo(name = "clie_celular") val clieCelular: String?,
    @ColumnInfo(name = "clie_contacto") val clieContacto: String?,
    @ColumnInfo(name = "enviado") val enviado: Boolean = false
)
