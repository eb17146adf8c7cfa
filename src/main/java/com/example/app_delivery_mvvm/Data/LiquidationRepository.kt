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
import com.example.app_delivery_mvvm.Data.model.liquidationModel.RequestCountsModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.UserRequest
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ClientEntity
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.domain.model.liquidationModel.toDomain
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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

    // ── Login, configuration and synchronisation ──
    suspend fun getUserAndCompany(user: UserRequest) = liquidationService.getUserAndCompany(user)
    suspend fun getFilterDocLiquidationDB(id: Int, ciaCodigo: String) =
        docLiquidacionDao.getFilterDocLiquidation(id, ciaCodigo).map { it.toDomain() }
    suspend fun getInvoice(movSecuencia: Int) = invoiceDao.getInvoice(movSecuencia)?.toDomain()
    suspend fun loadCompanyList() = companyDao.getAllCompany().map { it.toDomain() }
    suspend fun clearClients() = clientDao.deleteAllClient()
    suspend fun getListClientForInvoice(ciaRcxc: String) = invoiceDao.getListClientForRcxc(ciaRcxc)
    suspend fun getTotalRecordsClient() = clientDao.getTotalRecordsClient()

    /** One page of clients from the server; the clients it holds are stored. */
    suspend fun getClients(request: RequestCountsModel) = liquidationService.getClients(request).also { r ->
        if (r is Either.Success) clientDao.insertClient(r.value.data.orEmpty().map {
            ClientEntity(it.ciaCodigo, it.clieCodigo, it.clieNombre, it.clieDireccion, it.clieTelefonos, it.clieCelular, it.clieContacto)
        })
    }

    /** ids null: of every liquidation. */
    suspend fun getAllReturn(send: Boolean, ids: List<Int>?) =
        if (ids == null) returnDao.getAllReturnBySend(send) else returnDao.getAllReturn(send, ids)
    suspend fun getAllDeliveryInvoiceByLiquidation(send: Boolean, ids: List<Int>?) =
        (if (ids == null) deliveryInvoiceDao.getAllDeliveryInvoice(send) else deliveryInvoiceDao.getAllDeliveryInvoiceByLiquidation(send, ids))
            .map { it.toDomain() }
    suspend fun getAllToDayLiquidation(send: Boolean, ids: List<Int>) = liquidationDao.getAllToDayLiquidation(send, ids)
    suspend fun getAllLiquidationNotComplete(send: Boolean) = liquidationDao.getAllLiquidationNotComplete(send).map { it.toDomain() }
    suspend fun updateStateByLiquidation(id: Int, estado: String, send: Boolean) = liquidationDao.updateStateByLiquidation(id, estado, send)
    suspend fun updateDeliveryInvoice(invoiceList: List<Pair<Int, Int>>, send: Boolean) =
        invoiceList.forEach { (movSecuencia, idLiquidacion) -> deliveryInvoiceDao.updateDeliveryInvoice(movSecuencia, idLiquidacion, send, syncDate()) }
    suspend fun updateReturn(uniqueId: String, idLiquidacion: Int, send: Boolean) = returnDao.updateReturn(uniqueId, idLiquidacion, send, syncDate())

    /** When a record was confirmed by the server, as the audit reads it back. */
    private fun syncDate() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(Date())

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
