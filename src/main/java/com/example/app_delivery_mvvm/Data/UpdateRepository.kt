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
}
