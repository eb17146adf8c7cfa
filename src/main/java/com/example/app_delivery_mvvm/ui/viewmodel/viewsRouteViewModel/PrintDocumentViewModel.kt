/*
 * A Hilt-created ViewModel whose only member is the PrintDocumentUseCase injected through its
 * constructor and held privately.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.domain.liquidationCase.PrintDocumentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PrintDocumentViewModel @Inject constructor(
    private val printDocumentUseCase: PrintDocumentUseCase
) : ViewModel()
