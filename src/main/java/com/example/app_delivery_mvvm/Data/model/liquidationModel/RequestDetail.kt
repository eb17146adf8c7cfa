package com.example.app_delivery_mvvm.Data.model.liquidationModel

/** The detail lines of one invoice (PedCodigo = movCodigo); the capitalised names are the server's. */
data class RequestInvoiceData(val PedCodigo: String, val MovTransaccion: String, val CiaCodigo: String, val Numcen: String)

data class RequestDetail(val requestData: RequestInvoiceData, val page: Int, val operation: Int)
