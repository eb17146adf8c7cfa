/*
 * Calls the activity view model's onCreate with the activity and a callback that drops the
 * returned list, leaving only onCreate's own effects.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView

import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.PendingActionsModel

class SincronizeActionsSyncLoader(private val activity: SincronizeActivity)
{
    suspend fun execute() {
        activity.viewModel.onCreate(
            activity,
            ::acceptResult
        )
    }

    companion object {
        fun acceptResult(list: List<*>) {
            // El resultado se ignora
        }
    }

}
