/*
 * A view model Hilt builds with one injected use case, held privately; it has no other members.
 */
package com.example.app_delivery_mvvm.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.UpdateAppUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SerialCompanyRegisterViewModel @Inject constructor(
    private val updateAppUseCase: UpdateAppUseCase
) : ViewModel()
