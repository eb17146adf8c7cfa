package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

/** The state of one row of the sync screen. */
sealed class ApiState {
    object Loading : ApiState()
    object Success : ApiState()
    object Idle : ApiState()
    object Empty : ApiState()
    data class Error(val message: String) : ApiState()
}
