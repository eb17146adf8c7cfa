package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.RouteVisitsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RouteVisitsViewModel @Inject constructor(
    private val getLiquidationUseCase: GetLiquidationUseCase,
    private val routeVisitsUseCase: RouteVisitsUseCase,
    private val clientUseCase: ClientUseCase
) : ViewModel()
