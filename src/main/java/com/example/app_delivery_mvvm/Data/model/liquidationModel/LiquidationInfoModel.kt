package com.example.app_delivery_mvvm.Data.model.liquidationModel

import com.example.app_delivery_mvvm.domain.exception.WarningType
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.LiquidationDomain

/** A liquidation offered for sending: liquidable when it has no warnings; select marks it in the warning dialog. */
data class LiquidationInfoModel(
    val isLiquidate: Boolean,
    val liquidation: LiquidationDomain,
    val advertencias: List<WarningLiquidationModel>?,
    var select: Boolean = false
)

/** The warnings of one liquidation, one item per invoice. */
data class WarningLiquidationModel(
    val id: Int,
    val cxcRelacionCobroId: Int?,
    val facturaPacklistId: Int?,
    val headerText: String,
    val liquidationDomain: LiquidationDomain,
    val listAdvertencia: List<ItemWarningLiquidationModel>,
    val warningType: WarningType
)

/** id: the invoice's movSecuencia. */
data class ItemWarningLiquidationModel(val id: Int, val message: String, val factura: InvoiceDomain, val warningType: WarningType)
