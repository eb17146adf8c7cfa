package com.example.app_delivery_mvvm.Data.model.liquidationModel

/** One page of a route list the server hands out (liquidations, documents, products, units, banks...). */
data class ResponceListModel<T>(
    val success: Boolean,
    val message: String?,
    val countAll: Int,
    val pageRegisterCount: Int,
    val pageNumber: Int,
    val data: List<T>?
)

data class LiquidationModel(
    val id: Int,
    val ciaCodigo: String,
    val idRepartidor: Int,
    val fechaInicio: String,
    val estado: String,
    val cxcRelacionCobroId: Int?,
    val facturaPacklistId: Int?
)

data class DocLiquidationModel(
    val idLiquidacion: Int,
    val ciaCodigo: String,
    val codigoDocumento: String,
    val entregar: Boolean,
    val cobrar: Boolean
)
