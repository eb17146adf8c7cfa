/*
 * Combines a remote lookup of the company host by serial with local writes that reverse documents.
 * Each cancellation method flips one boolean column in one table through its DAO. Undoing a
 * delivery or a return therefore takes several calls: one on the invoice, one on the delivery or
 * return row, and one on the history entry. None of these calls runs inside a shared transaction
 * here, so a failure midway leaves the tables partly updated.
 */
package com.example.app_delivery_mvvm.Data

import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DeliveryInvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.HistoryDocumentDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.InvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ReturnDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.VoucherInvoicesDao
import com.example.app_delivery_mvvm.Data.network.UpdateService
import javax.inject.Inject


class UpdateRepository @Inject constructor(
    private val returnDao: ReturnDao,
    private val voucherInvoicesDao: VoucherInvoicesDao,
    private val deliveryInvoiceDao: DeliveryInvoiceDao,
    private val historyDocumentDao: HistoryDocumentDao,
    private val invoiceDao: InvoiceDao,
    private val updateService: UpdateService
) {

    // ── Company serial ──
    suspend fun getHostCompany(serial: String) = updateService.getHostCompany(serial)

    // Route: cancelling a delivery, receipt or return from a document's history
    suspend fun cancellationHistoryDocument(cancel: Boolean, id: Int) = historyDocumentDao.cancellationHistoryDocument(cancel, id)

    /**
     * Matches on the sequence alone, so every invoice row with that sequence gets the new
     * delivered flag.
     */
    suspend fun cancellingDeliveryInvoice(movSecuencia: Int, delivered: Boolean) = invoiceDao.cancellingDeliveryInvoice(movSecuencia, delivered)

    suspend fun cancellationDelivery(movSecuencia: Int, cancel: Boolean) = deliveryInvoiceDao.cancellationDelivery(movSecuencia, cancel)

    suspend fun cancellationVoucher(id: Int, cancel: Boolean) = voucherInvoicesDao.cancellationVoucher(id, cancel)

    suspend fun cancellingReturnInvoice(movSecuencia: Int, flag: Boolean) = invoiceDao.cancellingReturnInvoice(movSecuencia, flag)

    suspend fun cancellationReturn(id: Int, cancel: Boolean) = returnDao.cancellationReturn(id, cancel)
}
