/*
 * Backs the client order list, and every method is a single delegation. Configuration, invoices,
 * packages, returns, deliveries and companies go to LiquidationRepository. Visits and customer
 * locations go to VisitRepository. Nothing is cached or combined, so results, nulls and exceptions
 * arrive exactly as the repositories produce them. Customer locations are handled in two steps:
 * they are read with getCustomerUpdateLocation, then rows are removed by id with
 * deleteCustomerUpdateLocation.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.VisitRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CustomerUpdateLocationDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import javax.inject.Inject

class ClientListOrderUseCase @Inject constructor(
    private val liquidationRepository: LiquidationRepository,
    private val visitRepository: VisitRepository
) {
    /**
     * Without a company code this calls getConfiguration(); the overload below calls
     * getConfigurationByCompany instead.
     */
    suspend fun getConfiguration() = liquidationRepository.getConfiguration()

    suspend fun getConfiguration(ciaCodigo: String) = liquidationRepository.getConfigurationByCompany(ciaCodigo)

    suspend fun getInvoiceAndCxCFactura(clieCodigo: String) = liquidationRepository.getInvoiceAndCxCFactura(clieCodigo)

    suspend fun getDetailForInvoice(movCodigo: String, movTransaccion: String, ciaCodigo: String, numcen: String) =
        liquidationRepository.getDetailForInvoice(movCodigo, movTransaccion, ciaCodigo, numcen)

    /**
     * Counts by movCodigo, company and numcen; movTransaccion is not part of this key, unlike in
     * getDetailForInvoice.
     */
    suspend fun countPackage(movCodigo: String, ciaCodigo: String, numcen: String) =
        liquidationRepository.countPackage(movCodigo, ciaCodigo, numcen)

    suspend fun clearCountByInvoice(itemSerial: Int, count: Double) = liquidationRepository.clearCountByInvoice(itemSerial, count)

    suspend fun getReturnDocument(id: Int, movSecuencia: Int, ciaCodigo: String) =
        liquidationRepository.getReturnDocument(id, movSecuencia, ciaCodigo)

    suspend fun getReturnCompleteNotCancel(movSecuencia: Int, isFull: Boolean) =
        liquidationRepository.getReturnCompleteNotCancel(movSecuencia, isFull)

    suspend fun getAllDeliveryByClient(clieCodigo: String) = liquidationRepository.getAllDeliveryByClient(clieCodigo)

    suspend fun getAllReturnDeliveryByClient(clieCodigo: String) = liquidationRepository.getAllReturnDeliveryByClient(clieCodigo)

    suspend fun getCompanyByCode(ciaCodigo: String) = liquidationRepository.getCompanyByCode(ciaCodigo)

    suspend fun getFilterVisit(ciaCodigo: String, clientCodigo: String) = visitRepository.getFilterVisit(ciaCodigo, clientCodigo)

    /**
     * Keyed by the same company and client pair as getFilterVisit.
     */
    suspend fun deleteVisit(ciaCodigo: String, clientCodigo: String) = visitRepository.deleteVisit(ciaCodigo, clientCodigo)

    suspend fun updateLocationByClient(location: CustomerUpdateLocationDomain) = visitRepository.updateLocationByClient(location)

    // Sync: client locations to send, and the receivables of an invoice
    suspend fun getCustomerUpdateLocation(): List<CustomerUpdateLocationDomain>? = visitRepository.getCustomerUpdateLocation()

    /**
     * Takes row ids, the id field of CustomerUpdateLocationDomain.
     */
    suspend fun deleteCustomerUpdateLocation(ids: List<Int>) = visitRepository.deleteCustomerUpdateLocation(ids)

    /**
     * tipo and numero are forwarded in that order, and the result may be null.
     */
    suspend fun getCxcInvoiceForInvoice(tipo: String, numero: String): List<CxcInvoiceDomain>? = liquidationRepository.getCxcInvoiceForInvoice(tipo, numero)
}
