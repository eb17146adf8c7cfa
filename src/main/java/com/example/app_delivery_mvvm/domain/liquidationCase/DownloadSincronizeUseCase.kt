/*
 * Puts five repositories behind one API so sync code can run the same cycle for each record kind.
 * A get* reader filters by the sent flag and, for most kinds, by an optional list of liquidation
 * ids. A Save* call always goes through SaveLiquidationRepository. An update* call writes the sent
 * flag back through the repository the record came from. Receipts are the only records joined
 * here: SaveVoucherAndDetail reads the lines of each receipt by its id, one call at a time in list
 * order, before one save of the whole list.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.Repository.ActionDocumentRepository
import com.example.app_delivery_mvvm.Data.Repository.BankAndAccountRepository
import com.example.app_delivery_mvvm.Data.SaveLiquidationRepository
import com.example.app_delivery_mvvm.Data.VisitRepository
import com.example.app_delivery_mvvm.Data.model.liquidationModel.VoucherAndDetail
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.LiquidationSummary
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.ReturnSummary
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientVisitDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CustomerUpdateLocationDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DeliveryInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherInvoicesDomain
import javax.inject.Inject

/** The send of what was done on the route: the unsent records, their sends, and their marks once the server confirmed them. */
class DownloadSincronizeUseCase @Inject constructor(
    private val saveRepository: SaveLiquidationRepository,
    private val repository: LiquidationRepository,
    private val visitRepository: VisitRepository,
    private val bankAndAccountRepository: BankAndAccountRepository,
    private val actionDocumentRepository: ActionDocumentRepository
) {
    // ids null: of every liquidation on the device.
    suspend fun getAllReturn(sent: Boolean, ids: List<Int>?) = repository.getAllReturn(sent, ids)
    /**
     * Uses the same sent and ids filter as getAllReturn, and the result can be null.
     */
    suspend fun getAllDeliveryInvoiceByLiquidation(sent: Boolean, ids: List<Int>?): List<DeliveryInvoiceDomain>? =
        repository.getAllDeliveryInvoiceByLiquidation(sent, ids)
    suspend fun getVoucherNotSending(sent: Boolean, ids: List<Int>?): List<VoucherInvoicesDomain>? =
        bankAndAccountRepository.getVoucherNotSending(sent, ids)
    /**
     * Unlike the readers above, ids cannot be null here, so a caller always names the
     * liquidations.
     */
    suspend fun getAllToDayLiquidation(sent: Boolean, ids: List<Int>) = repository.getAllToDayLiquidation(sent, ids)
    /**
     * Filters only by the sent flag, with no liquidation ids.
     */
    suspend fun getAllLiquidationNotComplete(sent: Boolean) = repository.getAllLiquidationNotComplete(sent)
    /**
     * Returns visits for the given client codes, with no sent filter.
     */
    suspend fun getVisitByClientList(clients: List<String>) = visitRepository.getVisitByClientList(clients)

    /**
     * Each Save* call hands the whole list to SaveLiquidationRepository in one call, and an empty
     * list is forwarded as it is.
     */
    suspend fun SaveDeliveryInvoice(list: List<DeliveryInvoiceDomain>) = saveRepository.saveDeliveryInvoice(list)
    suspend fun SaveLiquidation(list: List<LiquidationSummary>) = saveRepository.saveLiquidation(list)
    suspend fun SaveAllReturns(list: List<ReturnSummary>) = saveRepository.saveAllReturns(list)
    suspend fun SaveVisit(list: List<ClientVisitDomain>) = saveRepository.saveVisit(list)
    /** Each receipt goes with its lines, keyed by uniqueId and idLiquidacion. */
    suspend fun SaveVoucherAndDetail(list: List<VoucherInvoicesDomain>) = saveRepository.saveVoucherAndDetail(
        list.map { VoucherAndDetail(it.uniqueId, it.idLiquidacion, it, bankAndAccountRepository.getVoucherDetail(it.id)) }
    )
    suspend fun saveCustomerUpdateLocation(list: List<CustomerUpdateLocationDomain>) = saveRepository.saveCustomerUpdateLocation(list)

    /**
     * Marks a batch of delivery invoices, given as integer pairs, with one isEnviada value for all
     * of them.
     */
    suspend fun updateDeliveryInvoice(invoiceList: List<Pair<Int, Int>>, isEnviada: Boolean) =
        repository.updateDeliveryInvoice(invoiceList, isEnviada)
    /**
     * Sets the state and the sent flag on a single liquidation, found by id.
     */
    suspend fun UpdateStateByLiquidation(id: Int, state: String, sent: Boolean) = repository.updateStateByLiquidation(id, state, sent)
    suspend fun updateVisitByIds(sent: Boolean, ids: List<Int>) = visitRepository.updateVisitByIds(sent, ids)
    /**
     * Keyed by uniqueId and idLiquidacion, the same pair SaveVoucherAndDetail puts on each receipt
     * it sends; updateVoucher below uses that pair too.
     */
    suspend fun updateReturn(uniqueId: String, idLiquidacion: Int, isEnviada: Boolean) = repository.updateReturn(uniqueId, idLiquidacion, isEnviada)
    suspend fun updateVoucher(uniqueId: String, idLiquidacion: Int, isEnviada: Boolean) =
        bankAndAccountRepository.updateVoucher(uniqueId, idLiquidacion, isEnviada)
}
