/*
 * Holds the download steps of the receive screen, plus reading and saving the sync record and
 * sending the device version. Every call goes to LiquidationRepository except downloadBanks, which
 * uses BankAndAccountRepository.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.Repository.BankAndAccountRepository
import com.example.app_delivery_mvvm.Data.model.liquidationModel.DocLiquidationModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.InvoiceModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.UserRequest
import com.example.app_delivery_mvvm.Data.model.updateModel.DeviceVersionModel
import com.example.app_delivery_mvvm.domain.model.liquidationModel.SyncronizeDomain
import javax.inject.Inject

class SyncronizeUseCase @Inject constructor(
    private val repository: LiquidationRepository,
    private val bankAndAccountRepository: BankAndAccountRepository
) {
    // ── Receive (SincronizeViewModel): one download per row of the screen, each storing what the server answers ──
    suspend fun downloadRoute(user: UserRequest) = repository.downloadRoute(user)
    suspend fun downloadUnits() = repository.downloadUnits()
    /**
     * Takes a list of ids. downloadInvoicesAndSellers below needs both those ids and a
     * DocLiquidationModel list, and downloadInvoiceDetails needs an InvoiceModel list, so those
     * lists must be in hand before each call.
     */
    suspend fun downloadDocuments(ids: List<Int>) = repository.downloadDocuments(ids)
    suspend fun downloadInvoicesAndSellers(ids: List<Int>, documents: List<DocLiquidationModel>) = repository.downloadInvoicesAndSellers(ids, documents)
    suspend fun downloadInvoiceDetails(invoices: List<InvoiceModel>) = repository.downloadInvoiceDetails(invoices)
    suspend fun downloadCxc() = repository.downloadCxc()
    suspend fun downloadProducts() = repository.downloadProducts()
    suspend fun downloadUnitDetails() = repository.downloadUnitDetails()
    suspend fun downloadReasonReturn() = repository.downloadReasonReturn()
    suspend fun downloadBanks() = bankAndAccountRepository.downloadBanks()
    /**
     * getSyncronize reads a SyncronizeDomain record, and saveSyncronize writes one.
     */
    suspend fun getSyncronize() = repository.getSyncronize()
    suspend fun saveSyncronize(syncronize: SyncronizeDomain) = repository.saveSyncronize(syncronize)
    suspend fun sendDeviceVersion(device: DeviceVersionModel) = repository.sendDeviceVersion(device)
    /**
     * Named getCompany but calls loadCompanyList, as ClientUseCase.loadCompanyList does.
     */
    suspend fun getCompany() = repository.loadCompanyList()
}
