/*
 * Groups a liquidation, a document entry, an invoice, an integer action code and a message into
 * one value.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import com.example.app_delivery_mvvm.domain.model.liquidationModel.DocLiquidationDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.LiquidationDomain

/**
 * Equality and copy() span all five fields.
 */
data class Advertencia(
    val liquidacion: LiquidationDomain,
    val detalleLiq: DocLiquidationDomain,
    val factura: InvoiceDomain,
    val accion: Int,
    val mensaje: String
)
