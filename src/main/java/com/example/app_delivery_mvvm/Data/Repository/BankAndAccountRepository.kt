package com.example.app_delivery_mvvm.Data.Repository

import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.BankAccountDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CntrecenDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcBankDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.VoucherDetailDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.VoucherInvoicesDao
import com.example.app_delivery_mvvm.Data.network.LiquidationService
import javax.inject.Inject

class BankAndAccountRepository @Inject constructor(
    private val liquidationService: LiquidationService,
    private val cxcBankDao: CxcBankDao,
    private val bankAccountDao: BankAccountDao,
    private val cntrecenDao: CntrecenDao,
    private val voucherInvoicesDao: VoucherInvoicesDao,
    private val voucherDetailDao: VoucherDetailDao
) {
}
