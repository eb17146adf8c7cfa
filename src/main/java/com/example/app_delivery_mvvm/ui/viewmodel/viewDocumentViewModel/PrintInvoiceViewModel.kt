/*
 * Hilt view model that keeps an injected PrintDocumentUseCase as a private property. It has no
 * body.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewDocumentViewModel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.PrintDocumentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PrintInvoiceViewModel @Inject constructor(
    private val printDocumentUseCase: PrintDocumentUseCase
) : ViewModel()
