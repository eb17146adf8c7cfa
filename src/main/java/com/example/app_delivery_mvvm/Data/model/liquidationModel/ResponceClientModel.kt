/*
 * The server's answer to a client page request: success flag, message, counts and clients; data
 * and each client's phones and contact can be null.
 */
package com.example.app_delivery_mvvm.Data.model.liquidationModel

data class ResponceClientModel(
    val success: Boolean,
    val message: String,
    val countAll: Int,
    val pageRegisterCount: Int,
    val data: List<ClientModel>?
)

data class ClientModel(
    val ciaCodigo: String,
    val clieCodigo: String,
    val clieNombre: String,
    val clieDireccion: String,
    val clieTelefonos: String?,
    val clieCelular: String?,
    val clieContacto: String?
)
