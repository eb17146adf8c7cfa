/*
 * A Hilt-built ViewModel that holds ClientListOrderUseCase, ClientDocumentDetialUseCase and
 * ProductDeliveredUseCase as private properties. It declares no state or methods of its own.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ProductDeliveredUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DocumentReturnPartialViewModel @Inject constructor(
    private val clientListOrderUseCase: ClientListOrderUseCase,
    private val clientDocumentDetialUseCase: ClientDocumentDetialUseCase,
    private val productDeliveredUseCase: ProductDeliveredUseCase
) : ViewModel()
