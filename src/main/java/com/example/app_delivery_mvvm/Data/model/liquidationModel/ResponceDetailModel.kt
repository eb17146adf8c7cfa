package com.example.app_delivery_mvvm.Data.model.liquidationModel

data class ResponceDetailModel(val success: Boolean, val message: String?, val countAll: Int, val data: List<InvoiceDetailModel>)

data class InvoiceDetailModel(
    val ciaCodigo: String,
    val numcen: String,
    val movCodigo: String,
    val movTransaccion: String,
    val itemSerial: Int,
    val prodReferencia: String,
    val idUnidad: Int,
    val itemUnidad: String?,
    val itemCantidad: Double,
    val itemPrecio: Double,
    val itemItbis: Double,
    val itemItbisp: Double,
    val itemMitbis: String
)
