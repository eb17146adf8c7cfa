/*
 * Removes liquidations and every row tied to them from the local Room database, in one of three
 * ways: by age, by leaving out a list of kept ids, or all at once. The three entry points share
 * four helpers, one per family of tables, and each helper deletes detail rows before their header
 * rows. The entry points call the helpers in this order: vouchers, returns, deliveries, then
 * invoices and liquidation information, so the liquidation rows are the last to go. Each entry
 * point wraps its deletes in one Room transaction, so a failure in any DAO call rolls back the
 * whole batch, while the helpers open no transaction of their own.
 */
package com.example.app_delivery_mvvm.Data

import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.BankAccountDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientVisitDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcBankDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcRouteDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DeliveryInvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DetailDeliveryInvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DetailReturnDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DocLiquidacionDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.HistoryDocumentDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.InvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.InvoiceDetailDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.LiquidationDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ProductDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ReasonReturnDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ReturnDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.SellerDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.SyncronizeDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.TypeReasonReturnDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.UnitDetailDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.UnitsDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.VoucherDetailDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.VoucherInvoicesDao
import javax.inject.Inject
import androidx.room.withTransaction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking

class DeleteDataBaseRepository @Inject constructor(
    private val voucherInvoicesDao: VoucherInvoicesDao,
    private val returnDao: ReturnDao,
    private val deliveryInvoiceDao: DeliveryInvoiceDao,
    private val liquidationDao: LiquidationDao,
    private val bankAccountDao: BankAccountDao,
    private val clientDao: ClientDao,
    private val clientVisitDao: ClientVisitDao,
    private val cxcBankDao: CxcBankDao,
    private val cxcRouteDao: CxcRouteDao,
    private val detailDeliveryInvoiceDao: DetailDeliveryInvoiceDao,
    private val detailReturnDao: DetailReturnDao,
    private val docLiquidacionDao: DocLiquidacionDao,
    private val historyDocumentDao: HistoryDocumentDao,
    private val invoiceDetailDao: InvoiceDetailDao,
    private val invoiceDao: InvoiceDao,
    private val productDao: ProductDao,
    private val reasonReturnDao: ReasonReturnDao,
    private val sellerDao: SellerDao,
    private val syncronizeDao: SyncronizeDao,
    private val typeReasonReturnDao: TypeReasonReturnDao,
    private val unitDetailDao: UnitDetailDao,
    private val unitsDao: UnitsDao,
    private val voucherDetailDao: VoucherDetailDao,
    private val deliveryDataBase: DeliveryDataBase
) {

    /** Liquidations sent and started more than 24 h ago, with everything of them; answers how many. */
    fun deleteOldData(): Int = runBlocking {
        // The cutoff is the calendar date of the instant exactly 86,400,000 ms (24 h) before now,
        // formatted in the device's default time zone. The time of day is dropped, so every call
        // made during one day gives the same string, which is the previous day's date.
        val before = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(System.currentTimeMillis() - 86_400_000L))
        val ids = liquidationDao.getSentLiquidationIdsBefore(before)
        // An empty id list skips the transaction altogether. Otherwise all four helpers run inside
        // one transaction and commit or roll back together.
        if (ids.isNotEmpty()) deliveryDataBase.withTransaction {
            onDeleteVoucherByLiquidation(ids)
            onDeleteReturnByLiquidation(ids)
            onDeleteDeliveryByLiquidation(ids)
            onDeleteInvoiceAndLiquidationInfo(ids)
        }
        // The count is of liquidation ids found, not of rows removed, and it is 0 when none were
        // found.
        ids.size
    }

    /**
     * Empties the table of every DAO injected here in one transaction. Within each pair, detail
     * rows are deleted before their headers, in the same order the by-liquidation helpers use.
     */
    suspend fun onDeleteAll() = deliveryDataBase.withTransaction {
        voucherDetailDao.deleteAllVoucherDetail(); voucherInvoicesDao.deleteAllVoucher()
        detailReturnDao.deleteAllDetailReturn(); returnDao.deleteAllReturn()
        detailDeliveryInvoiceDao.deleteAllDetailDelivery(); deliveryInvoiceDao.deleteAllDelivery()
        historyDocumentDao.deleteAllHistory(); clientVisitDao.deleteAllVisit()
        invoiceDetailDao.deleteAllInvoiceDetail(); invoiceDao.deleteAllInvoice()
        docLiquidacionDao.deleteAllDocLiquidation(); liquidationDao.deleteAllLiquidation()
        bankAccountDao.deleteAll(); cxcBankDao.deleteAll(); clientDao.deleteAllClient(); cxcRouteDao.deleteAll()
        productDao.deleteAll(); reasonReturnDao.deleteAll(); typeReasonReturnDao.deleteAll(); sellerDao.deleteAll()
        syncronizeDao.deleteAll(); unitDetailDao.deleteAll(); unitsDao.deleteAll()
    }

    /** Deletes the liquidations other than [ids], with everything of them. */
    suspend fun onDeleteDistingData(ids: List<Int>) {
        // A null answer from getAllLiquidation is read as no liquidations. Example: stored ids 1,
        // 2 and 3 with ids = [2] give others = [1, 3], and an empty ids list marks every stored
        // liquidation for deletion.
        val others = liquidationDao.getAllLiquidation().orEmpty().map { it.id }.filter { it !in ids }
        // With nothing to remove, the method returns without opening a transaction.
        if (others.isEmpty()) return
        deliveryDataBase.withTransaction {
            onDeleteVoucherByLiquidation(others)
            onDeleteReturnByLiquidation(others)
            onDeleteDeliveryByLiquidation(others)
            onDeleteInvoiceAndLiquidationInfo(others)
        }
    }

    /**
     * Receipt lines are deleted before the receipts. When called outside a transaction, the two
     * deletes run separately and are not atomic.
     */
    suspend fun onDeleteVoucherByLiquidation(ids: List<Int>) {
        voucherDetailDao.deleteVoucherDetailByLiquidation(ids)
        voucherInvoicesDao.deleteVoucherByLiquidation(ids)
    }

    /**
     * Return lines are deleted before the returns themselves.
     */
    suspend fun onDeleteReturnByLiquidation(ids: List<Int>) {
        detailReturnDao.deleteDetailReturnByLiquidation(ids)
        returnDao.deleteReturnByLiquidation(ids)
    }

    /**
     * Delivery lines are deleted before the delivery invoices.
     */
    suspend fun onDeleteDeliveryByLiquidation(ids: List<Int>) {
        detailDeliveryInvoiceDao.deleteDetailDeliveryByLiquidation(ids)
        deliveryInvoiceDao.deleteDeliveryByLiquidation(ids)
    }

    /** Invoice lines and invoices go before the documents that name them, the liquidation last. */
    suspend fun onDeleteInvoiceAndLiquidationInfo(ids: List<Int>) {
        invoiceDetailDao.deleteInvoiceDetailByLiquidation(ids)
        invoiceDao.deleteInvoiceByLiquidation(ids)
        historyDocumentDao.deleteHistoryByLiquidation(ids)
        clientVisitDao.deleteVisitByLiquidation(ids)
        docLiquidacionDao.deleteDocLiquidationByLiquidation(ids)
        // This runs only after every other table cleared by liquidation here has been emptied of
        // these ids.
        liquidationDao.deleteLiquidationByIds(ids)
    }
}
