/*
 * Counts vouchers, returns and deliveries for one liquidation id.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

data class PendingActionsModel(
    val idLiquidacion: Int,
    val vouchers: Int,
    val returns: Int,
    val deliveries: Int
) {
    /**
     * Recomputed on each read and left out of equals and copy.
     */
    val total: Int get() = vouchers + returns + deliveries
}
