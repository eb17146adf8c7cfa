/*
 * Gives the app-wide Hilt component one Room database and the DAOs read from it. provideRoom
 * builds DeliveryDataBase from the application context under a fixed file name. Each other
 * provider takes that database as its parameter and returns one of its DAO accessors. Because the
 * database and every DAO provider are @Singleton, injection sites share the same objects, and all
 * DAOs work on one database. Dagger orders the calls itself, so the database is built when any DAO
 * is first requested.
 */
package com.example.app_delivery_mvvm.di

import android.content.Context
import androidx.room.Room
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.Data.database.dao.PragmaDao
import com.example.app_delivery_mvvm.Data.database.dao.configurationUserDao.ConfigurationUserDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.*
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RoomModule {
    /**
     * File name of the database inside the app's database directory. DatabaseReplacementUseCase
     * copies the file by the same literal, so the two must change together. A different name here
     * would open a separate, empty database.
     */
    private const val DELIVERY_DATABASE_NAME = "delivery_database"

    /**
     * Singleton scope keeps one database object per application component. Only build() is called
     * on the builder, so Room's defaults apply, including refusing queries on the main thread.
     */
    @Singleton
    @Provides
    fun provideRoom(@ApplicationContext context: Context): DeliveryDataBase =
        Room.databaseBuilder(context, DeliveryDataBase::class.java, DELIVERY_DATABASE_NAME).build()

    @Singleton
    @Provides
    fun provideLiquidationDao(db: DeliveryDataBase): LiquidationDao = db.liquidationDao()

    @Singleton
    @Provides
    fun provideInvoiceDao(db: DeliveryDataBase): InvoiceDao = db.invoiceDao()

    @Singleton
    @Provides
    fun provideInvoiceDetailDao(db: DeliveryDataBase): InvoiceDetailDao = db.invoiceDetailDao()

    @Singleton
    @Provides
    fun provideSellerDao(db: DeliveryDataBase): SellerDao = db.sellerDao()

    @Singleton
    @Provides
    fun provideClientDao(db: DeliveryDataBase): ClientDao = db.clientDao()

    @Singleton
    @Provides
    fun provideProductDao(db: DeliveryDataBase): ProductDao = db.productDao()

    @Singleton
    @Provides
    fun provideSyncronizeDao(db: DeliveryDataBase): SyncronizeDao = db.syncronizeDao()

    @Singleton
    @Provides
    fun provideDocLiquidationDao(db: DeliveryDataBase): DocLiquidacionDao = db.docLiquidacionDao()

    @Singleton
    @Provides
    fun reasonReturnDao(db: DeliveryDataBase): ReasonReturnDao = db.reasonReturnDao()

    @Singleton
    @Provides
    fun returnDao(db: DeliveryDataBase): ReturnDao = db.returnDao()

    @Singleton
    @Provides
    fun detailReturnDao(db: DeliveryDataBase): DetailReturnDao = db.detailReturnDao()

    @Singleton
    @Provides
    fun unitsDao(db: DeliveryDataBase): UnitsDao = db.unitsDao()

    @Singleton
    @Provides
    fun unitDetailDao(db: DeliveryDataBase): UnitDetailDao = db.unitDetailDao()

    /**
     * From here the provider names are capitalised like their types. Kotlin allows a function and
     * a type to share a name, and RoomModule_UserDaoFactory calls this function by exactly this
     * name.
     */
    @Singleton
    @Provides
    fun UserDao(db: DeliveryDataBase): UserDao = db.userDao()

    @Singleton
    @Provides
    fun CompanyDao(db: DeliveryDataBase): CompanyDao = db.companyDao()

    @Singleton
    @Provides
    fun CxcInvoiceDao(db: DeliveryDataBase): CxcInvoiceDao = db.cxcInvoiceDao()

    @Singleton
    @Provides
    fun TypeReasonReturnDao(db: DeliveryDataBase): TypeReasonReturnDao = db.typeReasonReturnDao()

    @Singleton
    @Provides
    fun CxcRouteDao(db: DeliveryDataBase): CxcRouteDao = db.cxcRouteDao()

    @Singleton
    @Provides
    fun CxcCollectorDao(db: DeliveryDataBase): CxcCollectorDao = db.cxcCollectorDao()

    @Singleton
    @Provides
    fun CxcDeliveryDao(db: DeliveryDataBase): CxcDeliveryDao = db.cxcDeliveryDao()

    @Singleton
    @Provides
    fun CntrecenDao(db: DeliveryDataBase): CntrecenDao = db.cntrecenDao()

    @Singleton
    @Provides
    fun DeliveryInvoiceDao(db: DeliveryDataBase): DeliveryInvoiceDao = db.deliveryInvoiceDao()

    @Singleton
    @Provides
    fun VoucherInvoicesDao(db: DeliveryDataBase): VoucherInvoicesDao = db.voucherInvoicesDao()

    /**
     * ConfigurationUserDao comes from its own configurationUserDao package, not from the
     * liquidationDao wildcard import.
     */
    @Singleton
    @Provides
    fun ConfigurationUserDao(db: DeliveryDataBase): ConfigurationUserDao = db.configurationUserDao()

    @Singleton
    @Provides
    fun ClientVisitDao(db: DeliveryDataBase): ClientVisitDao = db.clientVisitDao()

    @Singleton
    @Provides
    fun historyDocumentDao(db: DeliveryDataBase): HistoryDocumentDao = db.historyDocumentDao()

    @Singleton
    @Provides
    fun CustomerUpdateLocationDao(db: DeliveryDataBase): CustomerUpdateLocationDao = db.customerUpdateLocationDao()

    @Singleton
    @Provides
    fun BankAccountDao(db: DeliveryDataBase): BankAccountDao = db.bankAccountDao()

    @Singleton
    @Provides
    fun CxcBankDao(db: DeliveryDataBase): CxcBankDao = db.cxcBankDao()

    @Singleton
    @Provides
    fun DetailDeliveryInvoiceDao(db: DeliveryDataBase): DetailDeliveryInvoiceDao = db.detailDeliveryInvoiceDao()

    @Singleton
    @Provides
    fun VoucherDetailDao(db: DeliveryDataBase): VoucherDetailDao = db.voucherDetailDao()

    @Singleton
    @Provides
    fun PragmaDao(db: DeliveryDataBase): PragmaDao = db.pragmaDao()

}
