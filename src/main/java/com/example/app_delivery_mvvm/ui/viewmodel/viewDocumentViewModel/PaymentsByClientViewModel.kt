/*
 * Hilt view model holding the injected PaymentMethodUseCase as a private property. It declares no
 * members.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.PaymentMethodUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentsByClientViewModel @Inject constructor(
    private val paymentMethodUseCase: PaymentMethodUseCase
) : ViewModel()
