package com.example.app_delivery_mvvm.Data

import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientVisitDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CustomerUpdateLocationDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DeliveryInvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DocLiquidacionDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.HistoryDocumentDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.InvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.LiquidationDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ReturnDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.VoucherInvoicesDao
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.HistoryDocumentEntity
import com.example.app_delivery_mvvm.domain.model.liquidationModel.*
import javax.inject.Inject
import com.example.app_delivery_mvvm.domain.model.liquidationModel.toDomain

class VisitRepository @Inject constructor(
    private val clientVisitDao: ClientVisitDao,
    private val historyDocumentDao: HistoryDocumentDao,
    private val deliveryInvoiceDao: DeliveryInvoiceDao,
    private val voucherInvoicesDao: VoucherInvoicesDao,
    private val returnDao: ReturnDao,
    private val liquidationDao: LiquidationDao,
    private val invoiceDao: InvoiceDao,
    private val docLiquidacionDao: DocLiquidacionDao,
    private val customerUpdateLocationDao: CustomerUpdateLocationDao,
    private val clientDao: ClientDao
) {

    // ── Synchronisation ──
    suspend fun getVisitByClientList(clients: List<String>) = clientVisitDao.getVisitByClientList(clients).map { it.toDomain() }
    suspend fun updateVisitByIds(send: Boolean, ids: List<Int>) = clientVisitDao.updateVisitsByIds(send, ids)
    suspend fun getCustomerUpdateLocation() = customerUpdateLocationDao.getCustomerUpdateLocation().map { it.toDomain() }
    suspend fun deleteCustomerUpdateLocation(ids: List<Int>) = customerUpdateLocationDao.deleteCustomerUpdateLocationByIds(ids)

    suspend fun getFilterVisit(ciaCodigo: String, clientCodigo: String) = clientVisitDao.getFilterVisit(ciaCodigo, clientCodigo)?.toDomain()

    suspend fun getAllVisit() = clientVisitDao.getAllVisit().map { it.toDomain() }

    /** A visit without its liquidation gets the one of the client's invoices. */
    suspend fun insertVisit(visit: ClientVisitDomain) {
        val idLiquidacion = visit.idLiquidacion.takeIf { it != 0 } ?: invoiceDao.getInvoiceByClient(visit.clieCodigo)
            .firstNotNullOfOrNull { docLiquidacionDao.getDocLiquidationByDocument(it.movSecuencia)?.idLiquidacion } ?: 0
        clientVisitDao.insertVisit(visit.copy(idLiquidacion = idLiquidacion).toEntity())
    }

    suspend fun updateVisit(ciaCodigo: String, clientCodigo: String, horaFin: String, tiempo: String, inicioFin: Boolean) =
        clientVisitDao.updateVisit(ciaCodigo, clientCodigo, horaFin, tiempo, inicioFin)

    suspend fun deleteVisit(ciaCodigo: String, clientCodigo: String) = clientVisitDao.deleteFilterVisit(ciaCodigo, clientCodigo)

    suspend fun updateLocationByClient(location: CustomerUpdateLocationDomain) =
        customerUpdateLocationDao.insertCustomerUpdateLocation(location.toEntity())

    suspend fun getFilterHistory(movSecuencia: Int, ciaCodigo: String, clieCodigo: String) =
        historyDocumentDao.getFilterHistory(movSecuencia, ciaCodigo, clieCodigo).map { it.toDomain() }

    suspend fun insertHistory(item: HistoryDocumentEntity) = historyDocumentDao.insertHistory(item)
}
