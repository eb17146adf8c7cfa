/*
 * Injects a LiquidationRepository but declares no methods at all.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import javax.inject.Inject

class ProductCase @Inject constructor(private val repository: LiquidationRepository)
