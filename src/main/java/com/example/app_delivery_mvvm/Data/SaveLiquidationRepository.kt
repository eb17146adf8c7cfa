/*
 * Hands records gathered on the device to the liquidation web service, one upload call per record
 * kind: delivery invoices, liquidations, returns, visits, vouchers with their detail, and customer
 * locations. Each method passes its list through unchanged and returns whatever the service
 * returns.
 */
package com.example.app_delivery_mvvm.Data

import com.example.app_delivery_mvvm.Data.network.LiquidationService
import javax.inject.Inject


class SaveLiquidationRepository @Inject constructor(
    private val liquidationService: LiquidationService
) {

    suspend fun saveDeliveryInvoice(list: List<Any>) = liquidationService.saveDeliveryInvoice(list)
    suspend fun saveLiquidation(list: List<Any>) = liquidationService.saveLiquidation(list)
    suspend fun saveAllReturns(list: List<Any>) = liquidationService.saveAllReturns(list)
    suspend fun saveVisit(list: List<Any>) = liquidationService.saveVisit(list)
    suspend fun saveVoucherAndDetail(list: List<Any>) = liquidationService.saveVoucherAndDetail(list)
    suspend fun saveCustomerUpdateLocation(list: List<Any>) = liquidationService.saveCustomerUpdateLocation(list)
}
