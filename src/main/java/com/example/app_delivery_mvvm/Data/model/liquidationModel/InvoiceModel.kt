/*
 * Invoice records as the server sends them: InvoiceModel is one movement, and CxcInvoiceModel is a
 * client's receivable with amount, balance and due date.
 */
package com.example.app_delivery_mvvm.Data.model.liquidationModel

/**
 * movDatetime and movCrecon can arrive as null, so readers must handle both cases.
 */
data class InvoiceModel(
    val movSecuencia: Int,
    val ciaCodigo: String,
    val numcen: String,
    val movCodigo: String,
    val movTransaccion: String,
    val movFecha: String,
    val movDatetime: String?,
    val movNcf: String,
    val movCliesupl: String,
    val movMonto: Double,
    val movBruto: Double,
    val movDescuento: Double,
    val movItbis: Double,
    val movCrecon: String?
)

/** A receivable (cuenta por cobrar) of a client. */
data class CxcInvoiceModel(
    val ciaCodigo: String,
    val clieCodigo: String,
    val numcen: String,
    val factTipo: String,
    val factCodigo: String,
    val factPagare: String,
    val factFecha: String,
    val factVence: String,
    val factMonto: Double,
    val factBalance: Double,
    val movSecuencia: Int?
)
