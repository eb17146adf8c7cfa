/*
 * Hilt view model built by constructor injection with GetLiquidationUseCase and
 * RouteVisitsUseCase, both kept as private properties. It declares nothing else.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.ViewFragmentViewModel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.RouteVisitsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeFragmentViewModel @Inject constructor(
    private val getLiquidationUseCase: GetLiquidationUseCase,
    private val routeVisitsUseCase: RouteVisitsUseCase
) : ViewModel()
