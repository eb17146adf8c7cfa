package com.example.app_delivery_mvvm.Data.Repository

import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CompanyDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DeliveryInvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DetailDeliveryInvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.InvoiceDetailDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ProductDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ReturnDao
import javax.inject.Inject

class ActionDocumentRepository @Inject constructor(
    private val detailDeliveryInvoiceDao: DetailDeliveryInvoiceDao,
    private val deliveryInvoiceDao: DeliveryInvoiceDao,
    private val productDao: ProductDao,
    private val invoiceDetailDao: InvoiceDetailDao,
    private val returnDao: ReturnDao,
    private val companyDao: CompanyDao
) {
}
