/*
 * A ViewModel that Hilt builds with ReasonReturnUseCase, HistoryUseCase,
 * ClientDocumentDetialUseCase and ClientListOrderUseCase, each kept as a private property. It adds
 * no state or methods to ViewModel.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.HistoryUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ReasonReturnUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt's factory supplies all four use cases through the injected constructor.
 */
@HiltViewModel
class ReasonReturnProductViewModel @Inject constructor(
    private val reasonReturnUseCase: ReasonReturnUseCase,
    private val historyUseCase: HistoryUseCase,
    private val clientDocumentDetialUseCase: ClientDocumentDetialUseCase,
    private val clientListOrderUseCase: ClientListOrderUseCase
) : ViewModel()
