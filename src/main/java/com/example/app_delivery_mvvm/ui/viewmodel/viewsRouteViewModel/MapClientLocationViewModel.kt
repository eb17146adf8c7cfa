/*
 * A Hilt-created ViewModel that receives RouteVisitsUseCase through its injected constructor and
 * keeps it privately; it has no other members.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.RouteVisitsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MapClientLocationViewModel @Inject constructor(
    private val routeVisitsUseCase: RouteVisitsUseCase
) : ViewModel()
