package com.example.app_delivery_mvvm.Data

import com.example.app_delivery_mvvm.Data.database.dao.configurationUserDao.ConfigurationUserDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CntrecenDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CompanyDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcCollectorDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcDeliveryDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcInvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcRouteDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DeliveryInvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DetailReturnDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DocLiquidacionDao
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
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.UserDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.VoucherInvoicesDao
import com.example.app_delivery_mvvm.Data.network.LiquidationService
import com.example.app_delivery_mvvm.domain.model.configurationByUser.ConfigurationUserDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.*
import com.example.app_delivery_mvvm.domain.model.configurationByUser.toDomain as configToDomain
import com.example.app_delivery_mvvm.Data.model.liquidationModel.RequestDetail
import javax.inject.Inject

class LiquidationRepository @Inject constructor(
    private val liquidationService: LiquidationService,
    private val liquidationDao: LiquidationDao,
    private val invoiceDao: InvoiceDao,
    private val invoiceDetailDao: InvoiceDetailDao,
    private val sellerDao: SellerDao,
    private val clientDao: ClientDao,
    private val productDao: ProductDao,
    private val syncronizeDao: SyncronizeDao,
    private val docLiquidacionDao: DocLiquidacionDao,
    private val reasonReturnDao: ReasonReturnDao,
    private val returnDao: ReturnDao,
    private val detailReturnDao: DetailReturnDao,
    private val unitsDao: UnitsDao,
    private val unitDetailDao: UnitDetailDao,
    private val userDao: UserDao,
    private val companyDao: CompanyDao,
    private val cxcInvoiceDao: CxcInvoiceDao,
    private val typeReasonReturnDao: TypeReasonReturnDao,
    private val cxcRouteDao: CxcRouteDao,
    private val cxcCollectorDao: CxcCollectorDao,
    private val cxcDeliveryDao: CxcDeliveryDao,
    private val cntrecenDao: CntrecenDao,
    private val deliveryInvoiceDao: DeliveryInvoiceDao,
    private val voucherInvoicesDao: VoucherInvoicesDao,
    private val configurationUserDao: ConfigurationUserDao
) {
    // Route: the client's documents, deliveries, returns, and the lookups of the route screens
    suspend fun getConfiguration(): ConfigurationUserDomain? = configurationUserDao.getConfiguration()?.configToDomain()

    suspend fun getConfigurationByCompany(ciaCodigo: String): ConfigurationUserDomain? =
        configurationUserDao.getConfigurationByCompany(ciaCodigo)?.configToDomain()

    /** The client's invoices with their liquidation document, liquidation and receivables (code = tipo + numero). */
    suspend fun getInvoiceAndCxCFactura(clieCodigo: String): List<InvoiceDomain> =
        invoiceDao.getInvoiceByClient(clieCodigo).map { inv ->
            val doc = docLiquidacionDao.getDocLiquidationByDocument(inv.movSecuencia)
            val code = inv.movCodigo.trim()
            inv.toDomain(
                doc?.toDomain(),
                doc?.let { liquidationDao.getFilterLiquidation(it.idLiquidacion) }?.toDomain(),
                cxcInvoiceDao.getCxcInvoiceForInvoice(code.take(2), code.drop(2)).map { it.toDomain() }
            )
        }

    suspend fun getDetailInvoice(request: RequestDetail) = liquidationService.getDetailInvoice(request)

    suspend fun getFilterInvoice(ciaCodigo: String, movCodigo: String): InvoiceDomain? =
        invoiceDao.getFilterInvoice(ciaCodigo, movCodigo.trim())?.toDomain()

    suspend fun getDetailForInvoice(movCodigo: String, movTransaccion: String, ciaCodigo: String, numcen: String) =
        invoiceDetailDao.getDetailForInvoice(movCodigo, movTransaccion, ciaCodigo, numcen).map {
            it.toDomain(productDao.getProduct(it.ciaCodigo, it.prodReferencia)?.toDomain())
        }

    suspend fun countPackage(movCodigo: String, ciaCodigo: String, numcen: String) =
        invoiceDetailDao.countPackage(movCodigo, ciaCodigo, numcen)

    suspend fun clearCountByInvoice(itemSerial: Int, count: Double) = invoiceDetailDao.clearCountByInvoice(itemSerial, count)

    suspend fun updateInvoiceSignature(ciaCodigo: String, movSecuencia: Int, movCodigo: String, actualEntrega: String, entregado: Boolean) =
        invoiceDao.updateInvoiceSignature(ciaCodigo, movSecuencia, movCodigo, actualEntrega, entregado)

    suspend fun updateInvoiceReturnComplete(ciaCodigo: String, movSecuencia: Int, movCodigo: String, numcen: String, complete: Boolean) =
        invoiceDao.updateInvoiceReturnComplete(ciaCodigo, movSecuencia, movCodigo, numcen, complete)

    suspend fun getClient(ciaCodigo: String, clieCodigo: String) = clientDao.getClient(ciaCodigo, clieCodigo)?.toDomain()

    suspend fun getCompanyByCode(ciaCodigo: String) = companyDao.getCompanyByCode(ciaCodigo)!!.toDomain()

    suspend fun getCompany() = companyDao.getAllCompany().first().toDomain()

    suspend fun getDelivery() = cxcDeliveryDao.getDelivery()!!.toDomain()

    suspend fun getDeliveryByCompany(ciaCodigo: String) = cxcDeliveryDao.getDeliveryByCompany(ciaCodigo)?.toDomain()

    suspend fun getCobradorByCode(code: String) = cxcCollectorDao.getCobradorByCode(code)?.toDomain()

    suspend fun getSeller(code: String) = sellerDao.getSeller(code)?.toDomain()

    suspend fun getItemUnitProduct(ciaCodigo: String, prodReferencia: String, idUnidad: Int) =
        unitsDao.getItemUnitProduct(ciaCodigo, prodReferencia, idUnidad)?.toDomain()

    suspend fun getAllReasonReturn() = reasonReturnDao.getAllReasonReturn().map { it.toDomain() }

    suspend fun getReturnDocument(id: Int, movSecuencia: Int, ciaCodigo: String) =
        returnDao.getReturnById(id)?.takeIf { it.movSecuencia == movSecuencia && it.ciaCodigo == ciaCodigo }?.toDomain()

    suspend fun getReturnCompleteNotCancel(movSecuencia: Int, isFull: Boolean) =
        returnDao.getReturnCompleteNotCancel(movSecuencia, isFull)?.toDomain()

    suspend fun getAllReturnDeliveryByClient(clieCodigo: String) = returnDao.getAllReturnDeliveryByClient(clieCodigo).map { it.toDomain() }

    suspend fun getAllDeliveryByClient(clieCodigo: String) = deliveryInvoiceDao.getAllDeliveryByClient(clieCodigo).map { it.toDomain() }

    /** Stores the return and gives it back with the id it got. */
    suspend fun insertReturn(item: ReturnDomain) = item.copy(id = returnDao.insertReturn(item.toEntity()).toInt())

    suspend fun getDetailReturn(idReturn: Int, ciaCodigo: String) = detailReturnDao.getDetailReturn(idReturn, ciaCodigo).map { it.toDomain() }

    suspend fun deleteAllFromReturn(idReturn: Int, ciaCodigo: String) = detailReturnDao.deleteAllFromReturn(idReturn, ciaCodigo)

    suspend fun insertUniDetail(item: DetailReturnDomain) = detailReturnDao.insertUniDetail(item.toEntity())
}
