/*
 * A Hilt-created ViewModel with an empty injected constructor and no state or methods.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DocumentSelectedForModifyAmountViewModel @Inject constructor() : ViewModel()
