/*
 * Keeps a GetLiquidationUseCase received by constructor injection as a private property.
 */
package com.example.app_delivery_mvvm.domain.Repository

import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import javax.inject.Inject

class DocLiquidationRepository @Inject constructor(private val getLiquidationUseCase: GetLiquidationUseCase)
