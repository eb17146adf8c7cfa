/*
 * Hilt view model that gets UpdateAppUseCase, RouteVisitsUseCase and SyncronizeUseCase through
 * constructor injection and keeps them as private properties. The class has no body.
 */
package com.example.app_delivery_mvvm.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.RouteVisitsUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.SyncronizeUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.UpdateAppUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UpdateViewModel @Inject constructor(
    private val updateAppUseCase: UpdateAppUseCase,
    private val routeVisitsUseCase: RouteVisitsUseCase,
    private val syncronizeUseCase: SyncronizeUseCase
) : ViewModel()
