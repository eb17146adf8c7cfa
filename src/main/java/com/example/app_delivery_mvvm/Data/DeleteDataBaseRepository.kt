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
}
