/*
 * Hilt view model that gets GetLiquidationUseCase and BalancingAndBreakdownUseCase through
 * constructor injection and holds both privately. It has no members of its own.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.BalancingUseCase.BalancingAndBreakdownUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BalancingAndBreakdownViewModel @Inject constructor(
    private val getLiquidationUseCase: GetLiquidationUseCase,
    private val balancingAndBreakdownUseCase: BalancingAndBreakdownUseCase
) : ViewModel()
