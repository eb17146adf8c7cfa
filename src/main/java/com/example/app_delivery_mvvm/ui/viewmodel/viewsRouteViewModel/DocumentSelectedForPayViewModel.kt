/*
 * A ViewModel that Hilt constructs with four liquidation-domain use cases, each kept in a private
 * property. The class adds no state or methods beyond what ViewModel provides.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.CxcByClientUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetVoucherUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DocumentSelectedForPayViewModel @Inject constructor(
    private val clientListOrderUseCase: ClientListOrderUseCase,
    private val reloadAmountForInvoiceUseCase: ReloadAmountForInvoiceUseCase,
    private val cxcByClientUseCase: CxcByClientUseCase,
    private val getVoucherUseCase: GetVoucherUseCase
) : ViewModel()
