/*
 * Loads client data: the company list, the clearing of stored clients, paged downloads through
 * invoke, and the stored count. Each is a one-line call into LiquidationRepository.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.model.liquidationModel.RequestCountsModel
import javax.inject.Inject

class ClientUseCase @Inject constructor(private val repository: LiquidationRepository) {
    suspend fun loadCompanyList() = repository.loadCompanyList()
    suspend fun clearClients() = repository.clearClients()
    /**
     * Returns a nullable list of strings for the given ciaRcxc value.
     */
    suspend fun getListClientForInvoice(ciaRcxc: String): List<String>? = repository.getListClientForInvoice(ciaRcxc)
    /** One page of clients from the server, stored as they come. */
    suspend operator fun invoke(request: RequestCountsModel) = repository.getClients(request)
    suspend fun getTotalRecordsClient() = repository.getTotalRecordsClient()
}
