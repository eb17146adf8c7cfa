/*
 * Hilt view model that gets ClientListOrderUseCase, ClientDocumentDetialUseCase, HistoryUseCase,
 * GetVoucherUseCase and ReloadAmountForInvoiceUseCase through constructor injection and keeps each
 * one as a private property. The class declares no members of its own, so every dependency must be
 * bindable by Hilt before the view model can be created.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetVoucherUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.HistoryUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ClientDocumentDetailViewModel @Inject constructor(
    private val clientListOrderUseCase: ClientListOrderUseCase,
    private val clientDocumentDetialUseCase: ClientDocumentDetialUseCase,
    private val historyUseCase: HistoryUseCase,
    private val getVoucherUseCase: GetVoucherUseCase,
    private val reloadAmountForInvoiceUseCase: ReloadAmountForInvoiceUseCase
) : ViewModel()
