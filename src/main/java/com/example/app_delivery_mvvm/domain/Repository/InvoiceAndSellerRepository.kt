/*
 * Receives DetailLiquidationUseCase and GetLiquidationUseCase by constructor injection and stores
 * both as private properties; the class declares no methods.
 */
package com.example.app_delivery_mvvm.domain.Repository

import com.example.app_delivery_mvvm.domain.liquidationCase.DetailLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import javax.inject.Inject

class InvoiceAndSellerRepository @Inject constructor(private val detailLiquidationUseCase: DetailLiquidationUseCase, private val getLiquidationUseCase: GetLiquidationUseCase)
