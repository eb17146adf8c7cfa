/*
 * Receives DetailLiquidationUseCase through its injectable constructor and keeps it as a private
 * property.
 */
package com.example.app_delivery_mvvm.domain.Repository

import com.example.app_delivery_mvvm.domain.liquidationCase.DetailLiquidationUseCase
import javax.inject.Inject

class DetailInvoiceRepository @Inject constructor(private val detailLiquidationUseCase: DetailLiquidationUseCase)
