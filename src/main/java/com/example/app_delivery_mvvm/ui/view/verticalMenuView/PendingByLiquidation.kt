package com.example.app_delivery_mvvm.ui.view.verticalMenuView

import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.PendingActionsModel

class PendingByLiquidation(
    private val activity: SincronizeActivity,
    private val listIdLiquidations: List<Int>
) {

    /**
     * Passes the liquidation ids unchanged; entries in the returned list may be null.
     */
    suspend fun execute() : List<PendingActionsModel?> {
        return activity.downloadSincronizeViewModel.getPendingByLiquidation(listIdLiquidations)
    }

}

/** The unsent vouchers, returns and deliveries of each liquidation, in the order of [ids]. */
suspend fun pendingActions(a: SincronizeActivity, ids: List<Int>) = PendingByLiquidation(a, ids).execute().filterNotNull()
