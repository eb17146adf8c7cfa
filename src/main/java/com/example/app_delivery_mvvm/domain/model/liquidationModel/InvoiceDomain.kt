/*
 * Builds a route invoice's domain model from its row together with its liquidation document,
 * liquidation and receivable invoices. Each of these is passed in separately and is null when the
 * caller has none.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.InvoiceEntity

/** An invoice of the route with its liquidation document, liquidation and receivables; the vars are worked out on the route. */
data class InvoiceDomain(
    val movSecuencia: Int,
    val ciaCodigo: String,
    val numcen: String,
    val movCodigo: String,
    val movTransaccion: String,
    val movFecha: String,
    val movDatetime: String?,
    val movNcf: String,
    val movMonto: Double,
    val movBruto: Double,
    val movDescuento: Double,
    val movItbis: Double,
    val movCrecon: String?,
    val movCliesupl: String,
    val docLiquidation: DocLiquidationDomain?,
    val liquidation: LiquidationDomain?,
    val cxcFacturas: List<CxcInvoiceDomain>?,
    var detailList: List<InvoiceDetailDomain>? = null,
    var entrega: Boolean = false,
    var devolucion: Boolean = false,
    var balance: Double = 0.0,
    val isLoading: Boolean = false
)

/**
 * The row's entregado and devolucion seed the entrega and devolucion flags. detailList stays null,
 * balance 0.0 and isLoading false, because none of them is read from the row here.
 */
fun InvoiceEntity.toDomain(
    docLiquidation: DocLiquidationDomain? = null,
    liquidation: LiquidationDomain? = null,
    cxcFacturas: List<CxcInvoiceDomain>? = null
) = InvoiceDomain(
    movSecuencia, ciaCodigo, numcen, movCodigo, movTransaccion, movFecha, movDatetime, movNcf, movMonto, movBruto,
    movDescuento, movItbis, movCrecon, movCliesupl, docLiquidation, liquidation, cxcFacturas,
    entrega = entregado, devolucion = devolucion
)
