/*
 * Declares the app's single Room database: every entity table it creates and one abstract accessor
 * per DAO, which Room implements in a generated subclass. Repositories get their DAOs from these
 * accessors, so they all read and write the same database file. The schema is fixed at version 1
 * and no schema file is exported. Any change to a listed entity therefore needs a higher version
 * and a way to migrate, or Room refuses to open an existing database.
 */
package com.example.app_delivery_mvvm.Data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.app_delivery_mvvm.Data.database.dao.PragmaDao
import com.example.app_delivery_mvvm.Data.database.dao.configurationUserDao.ConfigurationUserDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.*
import com.example.app_delivery_mvvm.Data.database.entities.configurationUserEntities.ConfigurationUserEntity
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.*

/** The route the delivery person works on, stored in the file "delivery_database". */
@Database(
    entities = [BankAccountEntity::class, ClientEntity::class, ClientVisitEntity::class, CntrecenEntity::class, CompanyEntity::class, CustomerUpdateLocationEntity::class, CxcBankEntity::class, CxcCollectorEntity::class, CxcDeliveryEntity::class, CxcInvoiceEntity::class, CxcRouteEntity::class, DeliveryInvoiceEntity::class, DetailDeliveryInvoiceEntity::class, DetailReturnEntity::class, DocLiquidationEntity::class, HistoryDocumentEntity::class, InvoiceDetailEntity::class, InvoiceEntity::class, LiquidationEntity::class, ProductEntity::class, ReasonReturnEntity::class, ReturnEntity::class, SellerEntity::class, SyncronizeEntity::class, TypeReasonReturnEntity::class, UnitDetailEntity::class, UnitsEntity::class, UserEntity::class, VoucherDetailEntity::class, VoucherInvoicesEntity::class, ConfigurationUserEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Abstract so that Room can generate the implementation; the accessors take no arguments and are
 * called on the built database instance.
 */
abstract class DeliveryDataBase : RoomDatabase() {
    abstract fun liquidationDao(): LiquidationDao
    abstract fun invoiceDao(): InvoiceDao
    abstract fun invoiceDetailDao(): InvoiceDetailDao
    abstract fun sellerDao(): SellerDao
    abstract fun clientDao(): ClientDao
    abstract fun productDao(): ProductDao
    abstract fun syncronizeDao(): SyncronizeDao
    abstract fun docLiquidacionDao(): DocLiquidacionDao
    abstract fun reasonReturnDao(): ReasonReturnDao
    abstract fun returnDao(): ReturnDao
    abstract fun detailReturnDao(): DetailReturnDao
    abstract fun unitsDao(): UnitsDao
    abstract fun unitDetailDao(): UnitDetailDao
    abstract fun userDao(): UserDao
    abstract fun companyDao(): CompanyDao
    abstract fun cxcInvoiceDao(): CxcInvoiceDao
    abstract fun typeReasonReturnDao(): TypeReasonReturnDao
    abstract fun cxcRouteDao(): CxcRouteDao
    abstract fun cxcCollectorDao(): CxcCollectorDao
    abstract fun cxcDeliveryDao(): CxcDeliveryDao
    abstract fun cntrecenDao(): CntrecenDao
    abstract fun deliveryInvoiceDao(): DeliveryInvoiceDao
    abstract fun voucherInvoicesDao(): VoucherInvoicesDao
    // Serves the configuration table, whose entity comes from the configuration package rather
    // than the liquidation one but lives in this same database.
    abstract fun configurationUserDao(): ConfigurationUserDao
    abstract fun clientVisitDao(): ClientVisitDao
    abstract fun historyDocumentDao(): HistoryDocumentDao
    abstract fun customerUpdateLocationDao(): CustomerUpdateLocationDao
    abstract fun bankAccountDao(): BankAccountDao
    abstract fun cxcBankDao(): CxcBankDao
    abstract fun detailDeliveryInvoiceDao(): DetailDeliveryInvoiceDao
    abstract fun voucherDetailDao(): VoucherDetailDao
    // Not tied to any entity table; it passes whatever raw statement it is given straight to this
    // database.
    abstract fun pragmaDao(): PragmaDao
}
