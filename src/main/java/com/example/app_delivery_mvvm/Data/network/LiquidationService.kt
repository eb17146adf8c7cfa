/*
 * Forwards each call to the matching LiquidationApiClient method inside apiCall, so callers get
 * Either instead of catching network exceptions. Success holds the body; Fail holds an
 * AppException with the HTTP code, or -1 for no connection and -2 for a timeout. The only state is
 * the api instance passed in.
 */
package com.example.app_delivery_mvvm.Data.network

import com.example.app_delivery_mvvm.Data.model.liquidationModel.RequestCountsModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.RequestDetail
import com.example.app_delivery_mvvm.Data.model.liquidationModel.UserRequest
import com.example.app_delivery_mvvm.Data.model.updateModel.DeviceVersionModel

/** The company server's calls, each answered as Either<AppException, answer>. The sends take the records as they are. */
class LiquidationService(private val api: LiquidationApiClient) {
    /**
     * A 2xx answer with an empty body still ends as Fail, because apiCall demands a body for
     * Success.
     */
    suspend fun getUserAndCompany(user: UserRequest) = apiCall { api.login(user) }
    suspend fun getLiquidations(deliveryId: Int) = apiCall { api.getLiquidations(deliveryId) }
    suspend fun getDocuments(liquidationId: Int, page: Int, pageSize: Int) = apiCall { api.getDocuments(liquidationId, page, pageSize) }
    suspend fun getInvoices(liquidationId: Int, page: Int, pageSize: Int) = apiCall { api.getInvoices(liquidationId, page, pageSize) }
    suspend fun getDetailInvoice(request: RequestDetail) = apiCall { api.getInvoiceDetail(request) }
    suspend fun getClients(request: RequestCountsModel) = apiCall { api.getClients(request) }
    /**
     * Paged like the other lists; page and pageSize pass through untouched.
     */
    suspend fun getCxcByClient(ciaRcxc: String, clieCodigo: String, page: Int, pageSize: Int) =
        apiCall { api.getCxcByClient(ciaRcxc, clieCodigo, page, pageSize) }
    suspend fun getProducts(page: Int, pageSize: Int) = apiCall { api.getProducts(page, pageSize) }
    /**
     * The unpaged lists need no arguments.
     */
    suspend fun getUnits() = apiCall { api.getUnits() }
    suspend fun getUnitDetails(page: Int, pageSize: Int) = apiCall { api.getUnitDetails(page, pageSize) }
    suspend fun getReasonReturn() = apiCall { api.getReasonReturn() }
    suspend fun getSellers(page: Int, pageSize: Int) = apiCall { api.getSellers(page, pageSize) }
    suspend fun getBanks() = apiCall { api.getBanks() }
    suspend fun getBankAccounts() = apiCall { api.getBankAccounts() }
    /**
     * The save methods accept List<Any>, so the compiler does not check which kind of record is
     * passed; Gson serializes whatever objects arrive.
     */
    suspend fun saveAllReturns(list: List<Any>) = apiCall { api.saveReturns(list) }
    suspend fun saveDeliveryInvoice(list: List<Any>) = apiCall { api.saveDeliveries(list) }
    suspend fun saveVoucherAndDetail(list: List<Any>) = apiCall { api.saveVouchers(list) }
    suspend fun saveVisit(list: List<Any>) = apiCall { api.saveVisits(list) }
    suspend fun saveCustomerUpdateLocation(list: List<Any>) = apiCall { api.saveLocations(list) }
    /**
     * Close requests go through the same wrapper and answer with the server's SaveResult.
     */
    suspend fun saveLiquidation(list: List<Any>) = apiCall { api.closeLiquidations(list) }
    suspend fun sendDeviceVersion(device: DeviceVersionModel) = apiCall { api.sendDeviceVersion(device) }
}
