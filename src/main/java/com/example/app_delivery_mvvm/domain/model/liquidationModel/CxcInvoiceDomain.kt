/*
 * Defines the receivable model, its pairing with a company color, and the mapping from
 * CxcInvoiceEntity.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CxcInvoiceEntity

/** A receivable; check, notLiquidation and balanceApagar are set while choosing what to collect. */
data class CxcInvoiceDomain(
    val ciaCodigo: String,
    val factTipo: String,
    val factCodigo: String,
    val factPagare: String,
    val factFecha: String,
    val factVence: String,
    val factMonto: Double,
    var factBalance: Double,
    val movSecuencia: Int?,
    val numcen: String,
    var check: Boolean = false,
    var notLiquidation: Boolean = false,
    var balanceApagar: Double = 0.0
)

/**
 * Pairs a receivable with an Int companyColor.
 */
data class CxcInvoiceAndColor(val cxcInvoice: CxcInvoiceDomain, val companyColor: Int)

/**
 * Maps the ten stored fields by position. check, notLiquidation and balanceApagar are not read
 * from the entity, so they start at false, false and 0.0.
 */
fun CxcInvoiceEntity.toDomain() = CxcInvoiceDomain(
    ciaCodigo, factTipo, factCodigo, factPagare, factFecha, factVence, factMonto, factBalance, movSecuencia, numcen
)
