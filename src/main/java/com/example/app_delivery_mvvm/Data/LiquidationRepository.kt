/*
 * Connects the remote LiquidationService with the Room DAOs of the delivery route. Read methods
 * query a DAO and map the rows to domain objects. The download methods fetch from the server,
 * insert what arrives and return it wrapped in Either, stopping at the first failure. Most
 * downloads run through two helpers: pages requests numbered pages until the server's countAll is
 * reached, and forEach runs one download per key and joins the results. Later downloads read what
 * earlier ones stored: downloadCxc walks the companies stored by downloadRoute and the clients of
 * the invoices stored by downloadInvoices, so it must run after both.
 */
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
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.*
import com.example.app_delivery_mvvm.Data.model.liquidationModel.*
import com.example.app_delivery_mvvm.Data.model.updateModel.DeviceVersionModel
import com.example.app_delivery_mvvm.domain.exception.AppException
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
    /**
     * Returns null when no invoice has that sequence.
     */
    suspend fun getInvoice(movSecuencia: Int) = invoiceDao.getInvoice(movSecuencia)?.toDomain()
    suspend fun getCxcInvoiceForInvoice(tipo: String, numero: String) = cxcInvoiceDao.getCxcInvoiceForInvoice(tipo, numero).map { it.toDomain() }
    suspend fun getReturn(movSecuencia: Int) = returnDao.getReturn(movSecuencia)?.toDomain()
    suspend fun loadCompanyList() = companyDao.getAllCompany().map { it.toDomain() }
    suspend fun clearClients() = clientDao.deleteAllClient()
    suspend fun getListClientForInvoice(ciaRcxc: String) = invoiceDao.getListClientForRcxc(ciaRcxc)
    suspend fun getTotalRecordsClient() = clientDao.getTotalRecordsClient()

    /** One page of clients from the server; the clients it holds are stored. */
    suspend fun getClients(request: RequestCountsModel) = liquidationService.getClients(request).also { r ->
        if (r is Either.Success) clientDao.insertClient(r.value.data.orEmpty().map {
            // Only these seven fields are stored, but the full server answer is still returned to
            // the caller. A Fail stores nothing, and a null data list inserts an empty list.
            ClientEntity(it.ciaCodigo, it.clieCodigo, it.clieNombre, it.clieDireccion, it.clieTelefonos, it.clieCelular, it.clieContacto)
        })
    }

    /** ids null: of every liquidation. */
    suspend fun getAllReturn(send: Boolean, ids: List<Int>?) =
        if (ids == null) returnDao.getAllReturnBySend(send) else returnDao.getAllReturn(send, ids)
    /**
     * Uses the same null rule as getAllReturn, but maps the rows to domain objects here, while
     * getAllReturn returns the DAO rows as they are.
     */
    suspend fun getAllDeliveryInvoiceByLiquidation(send: Boolean, ids: List<Int>?) =
        (if (ids == null) deliveryInvoiceDao.getAllDeliveryInvoice(send) else deliveryInvoiceDao.getAllDeliveryInvoiceByLiquidation(send, ids))
            .map { it.toDomain() }
    suspend fun getAllToDayLiquidation(send: Boolean, ids: List<Int>) = liquidationDao.getAllToDayLiquidation(send, ids)
    suspend fun getAllLiquidationNotComplete(send: Boolean) = liquidationDao.getAllLiquidationNotComplete(send).map { it.toDomain() }
    suspend fun updateStateByLiquidation(id: Int, estado: String, send: Boolean) = liquidationDao.updateStateByLiquidation(id, estado, send)
    /**
     * Each pair is (movSecuencia, idLiquidacion) and is updated by its own DAO call with a fresh
     * syncDate(), so two pairs can get timestamps a few milliseconds apart. An empty list does
     * nothing.
     */
    suspend fun updateDeliveryInvoice(invoiceList: List<Pair<Int, Int>>, send: Boolean) =
        invoiceList.forEach { (movSecuencia, idLiquidacion) -> deliveryInvoiceDao.updateDeliveryInvoice(movSecuencia, idLiquidacion, send, syncDate()) }
    /**
     * The timestamp is taken at the moment of the call, in local time with milliseconds and no
     * zone.
     */
    suspend fun updateReturn(uniqueId: String, idLiquidacion: Int, send: Boolean) = returnDao.updateReturn(uniqueId, idLiquidacion, send, syncDate())

    /** When a record was confirmed by the server, as the audit reads it back. */
    private fun syncDate() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(Date())

    // Route: the client's documents, deliveries, returns, and the lookups of the route screens
    suspend fun getConfiguration(): ConfigurationUserDomain? = configurationUserDao.getConfiguration()?.configToDomain()

    /**
     * Returns null when the company has no configuration row.
     */
    suspend fun getConfigurationByCompany(ciaCodigo: String): ConfigurationUserDomain? =
        configurationUserDao.getConfigurationByCompany(ciaCodigo)?.configToDomain()

    /** The client's invoices with their liquidation document, liquidation and receivables (code = tipo + numero). */
    suspend fun getInvoiceAndCxCFactura(clieCodigo: String): List<InvoiceDomain> =
        invoiceDao.getInvoiceByClient(clieCodigo).map { inv ->
            val doc = docLiquidacionDao.getDocLiquidationByDocument(inv.movSecuencia)
            // The trimmed code is split after its second character into tipo and numero: "FA00123
            // " gives "FA" and "00123". A code shorter than two characters becomes the tipo in
            // full, with an empty numero.
            val code = inv.movCodigo.trim()
            // Each invoice costs up to three more queries. The liquidation is looked up only when
            // a document was found, so an invoice without a document gets null for both.
            inv.toDomain(
                doc?.toDomain(),
                doc?.let { liquidationDao.getFilterLiquidation(it.idLiquidacion) }?.toDomain(),
                cxcInvoiceDao.getCxcInvoiceForInvoice(code.take(2), code.drop(2)).map { it.toDomain() }
            )
        }

    /**
     * This is a remote call only and nothing is stored, unlike downloadInvoiceDetails.
     */
    suspend fun getDetailInvoice(request: RequestDetail) = liquidationService.getDetailInvoice(request)

    /**
     * The code is trimmed before the query, the same way getInvoiceAndCxCFactura trims it before
     * splitting.
     */
    suspend fun getFilterInvoice(ciaCodigo: String, movCodigo: String): InvoiceDomain? =
        invoiceDao.getFilterInvoice(ciaCodigo, movCodigo.trim())?.toDomain()

    /**
     * Runs one product query per line. The product is null when none matches the line's company
     * and reference.
     */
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

    /**
     * The !! throws NullPointerException when no company has this code.
     */
    suspend fun getCompanyByCode(ciaCodigo: String) = companyDao.getCompanyByCode(ciaCodigo)!!.toDomain()

    /**
     * first() throws NoSuchElementException while no company is stored, for example before
     * downloadRoute has run.
     */
    suspend fun getCompany() = companyDao.getAllCompany().first().toDomain()

    /**
     * The !! throws NullPointerException while no delivery person is stored, whereas
     * getDeliveryByCompany answers null instead.
     */
    suspend fun getDelivery() = cxcDeliveryDao.getDelivery()!!.toDomain()

    suspend fun getDeliveryByCompany(ciaCodigo: String) = cxcDeliveryDao.getDeliveryByCompany(ciaCodigo)?.toDomain()

    suspend fun getCobradorByCode(code: String) = cxcCollectorDao.getCobradorByCode(code)?.toDomain()

    suspend fun getSeller(code: String) = sellerDao.getSeller(code)?.toDomain()

    suspend fun getItemUnitProduct(ciaCodigo: String, prodReferencia: String, idUnidad: Int) =
        unitsDao.getItemUnitProduct(ciaCodigo, prodReferencia, idUnidad)?.toDomain()

    suspend fun getAllReasonReturn() = reasonReturnDao.getAllReasonReturn().map { it.toDomain() }

    /**
     * The return is fetched by id alone and then turned into null unless it belongs to the same
     * invoice sequence and company, so an id from another invoice gives null.
     */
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

    // ── Receive (SincronizeViewModel): each download stores every page the server answers and gives back what it stored ──
    /** Logs in again with the saved user, keeps the delivery person, the companies, collectors, centres and configuration, then the delivery person's liquidations. */
    suspend fun downloadRoute(user: UserRequest): Either<AppException, List<LiquidationModel>> {
        // A failed login is returned unchanged, and nothing is stored.
        val login = when (val r = liquidationService.getUserAndCompany(user)) { is Either.Fail -> return r; is Either.Success -> r.value }
        // If the answer holds no delivery person, the method fails with code 0 and the server's
        // message, still before anything is written.
        val rep = login.data.repartidor.firstOrNull() ?: return Either.Fail(AppException.ApiException(0, login.message))
        // A null company list counts as empty.
        val companies = login.data.compania.orEmpty()
        companyDao.insert(companies.map { CompanyEntity(it.ciaCodigo, it.ciaNombre, it.ciaRdatos, it.ciaRcxc) })
        // The delivery person is stored once, tied to the first company's code, or to an empty
        // code when the login brought no company.
        cxcDeliveryDao.insert(listOf(CxcDeliveryEntity(rep.id, companies.firstOrNull()?.ciaCodigo.orEmpty(), rep.repCodigo, rep.repNombre, rep.cobradorCodigo, rep.vendedorCodigo)))
        // Collectors, centres and configuration are inserted as the models arrive, with no
        // mapping.
        cxcCollectorDao.insert(login.data.cobrador.orEmpty()); cntrecenDao.insert(login.data.cntrecen.orEmpty())
        configurationUserDao.insert(login.data.configuracion.orEmpty())
        // getLiquidations ignores the page number, so each round repeats the same request. pages
        // stops after the first answer that holds no rows or brings the total to countAll.
        return pages({ liquidationService.getLiquidations(rep.id) }) { list ->
            liquidationDao.insertLiquidation(list.map { LiquidationEntity(it.id, it.ciaCodigo, "", it.fechaInicio, it.estado, false, it.cxcRelacionCobroId, it.facturaPacklistId) })
        }
    }
    /**
     * Follows the same pattern: the page number is ignored, so the first complete answer ends the
     * loop.
     */
    suspend fun downloadUnits() = pages({ liquidationService.getUnits() }) { list ->
        unitsDao.insert(list.map { UnitsEntity(it.ciaCodigo, it.idUnidad, it.unidNombre, it.unidFraccionada) })
    }
    /** Only read here: a document is stored with its invoice (downloadInvoices), whose mov_secuencia it keeps. */
    suspend fun downloadDocuments(ids: List<Int>) = forEach(ids) { id -> pages({ liquidationService.getDocuments(id, it, PAGE) }) { } }
    /** The lines and documents received before for these liquidations are dropped first. */
    suspend fun downloadInvoices(ids: List<Int>, documents: List<DocLiquidationModel>): Either<AppException, List<InvoiceModel>> {
        // These deletes run before any request and are not undone if a later request fails.
        // Invoices themselves are not deleted here, only their lines and documents.
        invoiceDetailDao.deleteInvoiceDetailByLiquidation(ids)
        docLiquidacionDao.deleteDocLiquidationByLiquidation(ids)
        // Runs one paged download per liquidation, in the order of ids. The first failure stops
        // the rest and leaves the earlier pages stored.
        return forEach(ids) { id ->
            pages({ p -> liquidationService.getInvoices(id, p, PAGE).map { ResponceListModel(it.success, it.message, it.countAll, it.pageRegisterCount, it.pageNumber, it.data) } }) { list ->
                invoiceDao.insertInvoice(list.map {
                    // Each page of invoices is stored as it arrives.
                    InvoiceEntity(it.movSecuencia, it.ciaCodigo, it.numcen, it.movCodigo, it.movTransaccion, it.movFecha, it.movDatetime, it.movNcf, it.movMonto, it.movBruto, it.movDescuento, it.movItbis, it.movCrecon, it.movCliesupl)
                })
                // Links this liquidation's documents to the invoices on this page whose trimmed
                // movCodigo equals the trimmed codigoDocumento, so "FA1" matches "FA1 ". The link
                // keeps the invoice's movSecuencia, and a document whose invoice appears on no
                // page is never stored.
                docLiquidacionDao.insertDocLiquidation(documents.filter { it.idLiquidacion == id }.mapNotNull { d ->
                    list.find { it.movCodigo.trim() == d.codigoDocumento.trim() }?.let { DocLiquidationEntity(0, id, d.ciaCodigo, it.movSecuencia, d.entregar, d.cobrar) }
                })
            }
        }
    }
    /** The invoices-and-sellers row: the invoices, then the company's sellers (the receipt and the printed invoice read them). */
    suspend fun downloadInvoicesAndSellers(ids: List<Int>, documents: List<DocLiquidationModel>): Either<AppException, List<Any>> =
        when (val r = downloadInvoices(ids, documents)) { is Either.Fail -> r; is Either.Success -> downloadSellers().map { r.value + it } }
    /**
     * Sellers are inserted as received, page by page, without clearing the table first.
     */
    private suspend fun downloadSellers() = pages({ liquidationService.getSellers(it, PAGE) }) { sellerDao.insert(it) }
    /**
     * Sends one unpaged request per invoice, in order. The first failure stops the loop, and the
     * lines already stored stay.
     */
    suspend fun downloadInvoiceDetails(invoices: List<InvoiceModel>) = forEach(invoices) { inv ->
        liquidationService.getDetailInvoice(RequestDetail(RequestInvoiceData(inv.movCodigo, inv.movTransaccion, inv.ciaCodigo, inv.numcen), 1, 1)).map { it.data }.also { r ->
            if (r is Either.Success) invoiceDetailDao.insertInvoiceDetail(r.value.map {
                // Lines are stored only for a successful answer. The returned list is the lines of
                // every invoice joined in invoice order.
                InvoiceDetailEntity(0, it.ciaCodigo, it.movCodigo, it.movTransaccion, it.numcen, it.prodReferencia, it.idUnidad, it.itemSerial, it.itemCantidad, it.itemPrecio, it.itemItbis, it.itemItbisp, it.itemMitbis, it.itemUnidad)
            })
        }
    }
    /** The receivables of the route's clients, company by company. */
    suspend fun downloadCxc(): Either<AppException, List<CxcInvoiceModel>> {
        // All receivables are cleared before any request, so a failure part way leaves only the
        // receivables received so far.
        cxcInvoiceDao.deleteAllCxcInvoice()
        // Companies come from the table downloadRoute fills, and clients from the stored invoices,
        // trimmed and deduplicated: [" C1", "C1", "C2"] becomes ["C1", "C2"], so each client is
        // asked for once per company.
        return forEach(companyDao.getAllCompany()) { c -> forEach(invoiceDao.getListClientForRcxc(c.ciaRcxc).map { it.trim() }.distinct()) { clie ->
            pages({ p -> liquidationService.getCxcByClient(c.ciaRcxc, clie, p, PAGE).map { ResponceListModel(it.success, it.message, it.countAll, it.pageRegisterCount, it.pageNumber, it.data) } }) { list ->
                cxcInvoiceDao.insertCxcInvoice(list.map {
                    CxcInvoiceEntity(0, it.ciaCodigo, it.clieCodigo, it.factTipo, it.factCodigo, it.factPagare, it.factFecha, it.factVence, it.factMonto, it.factBalance, it.movSecuencia, it.numcen)
                })
            }
        } }
    }
    /**
     * Products are inserted without clearing the table first, unlike unit details.
     */
    suspend fun downloadProducts() = pages({ liquidationService.getProducts(it, PAGE) }) { list ->
        productDao.insert(list.map { ProductEntity(it.ciaCodigo, it.prodReferencia, it.prodCodigo, it.prodNombre, it.recno) })
    }
    suspend fun downloadUnitDetails(): Either<AppException, List<UnitDetailModel>> {
        // Unit details are cleared first, so after a failure the table holds only the pages
        // received.
        unitDetailDao.deleteAll()
        return pages({ liquidationService.getUnitDetails(it, PAGE) }) { list ->
            unitDetailDao.insert(list.map { UnitDetailEntity(0, it.ciaCodigo, it.prodReferencia, it.idUnidad, it.factor) })
        }
    }
    /**
     * Makes a single unpaged request. The rows are stored whenever the call itself succeeds, with
     * no check of the success flag that pages makes.
     */
    suspend fun downloadReasonReturn() = liquidationService.getReasonReturn().map { it.data.orEmpty() }.also { r ->
        if (r is Either.Success) reasonReturnDao.insert(r.value.map { ReasonReturnEntity(it.tipoDevId, it.descripcion) })
    }
    suspend fun getSyncronize() = syncronizeDao.getSyncronize()?.toDomain()
    /**
     * Saved as a one-row list.
     */
    suspend fun saveSyncronize(syncronize: SyncronizeDomain) = syncronizeDao.insert(listOf(syncronize.toEntity()))
    suspend fun sendDeviceVersion(device: DeviceVersionModel) = liquidationService.sendDeviceVersion(device)

    /** Asks page after page (from 1) until the server has given countAll rows, an empty page or a failure. */
    private suspend fun <T> pages(fetch: suspend (Int) -> Either<AppException, ResponceListModel<T>>, store: suspend (List<T>) -> Unit): Either<AppException, List<T>> {
        val all = mutableListOf<T>()
        var page = 1
        while (true) {
            // page++ hands the current number to fetch and then advances it, so the first request
            // asks for page 1. A transport Fail is returned at once.
            val answer = when (val r = fetch(page++)) { is Either.Fail -> return r; is Either.Success -> r.value }
            // An answer the server marks unsuccessful becomes an ApiException with code 0 and the
            // server's message, or an empty message when there is none.
            if (!answer.success) return Either.Fail(AppException.ApiException(0, answer.message.orEmpty()))
            // Each page is stored before the stop check, so every page received is already in the
            // database even if a later page fails.
            store(answer.data.orEmpty())
            all += answer.data.orEmpty()
            // Example: countAll 250 with 100-row pages gives 100, 200 and 250 rows after pages 1
            // to 3, then stops. countAll 0 stops after page 1, and an empty or null page stops the
            // loop whatever countAll says.
            if (answer.data.isNullOrEmpty() || all.size >= answer.countAll) return Either.Success(all)
        }
    }
    private suspend fun <K, T> forEach(keys: List<K>, download: suspend (K) -> Either<AppException, List<T>>): Either<AppException, List<T>> {
        // The return inside flatMap exits forEach itself with the first Fail, skipping the
        // remaining keys. Results are joined in key order, and an empty key list gives an empty
        // Success.
        return Either.Success(keys.flatMap { when (val r = download(it)) { is Either.Fail -> return r; is Either.Success -> r.value } })
    }
    /**
     * A Fail passes through untouched; f runs only on a Success.
     */
    private fun <R, S> Either<AppException, R>.map(f: (R) -> S): Either<AppException, S> = when (this) { is Either.Fail -> this; is Either.Success -> Either.Success(f(value)) }
    /**
     * The number of rows requested per page by the paged server calls.
     */
    private companion object { const val PAGE = 100 }
}
