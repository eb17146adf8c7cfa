package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import com.example.app_delivery_mvvm.domain.model.liquidationModel.LiquidationDomain

/** A liquidation not yet sent and its warnings (null when it has none). */
data class LiquidationInfo(val liquidation: LiquidationDomain, val warning: List<Advertencia>?)
