/*
 * A ViewModel with an empty injectable constructor, registered with Hilt's ViewModel factory.
 */
package com.example.app_delivery_mvvm.di.WebSockets

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebSocketViewModel @Inject constructor() : ViewModel()
