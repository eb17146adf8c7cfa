package com.example.app_delivery_mvvm.Data

import com.example.app_delivery_mvvm.Data.network.LiquidationService
import javax.inject.Inject

class SaveLiquidationRepository @Inject constructor(
    private val liquidationService: LiquidationService
) {
}
