/*
 * Serves the screen of one client's document. Each method forwards its arguments to
 * LiquidationRepository or ActionDocumentRepository and returns whatever that call returns, with
 * no caching or checks of its own. Product, filter and invoice-return lookups go to
 * ActionDocumentRepository. Client, unit, delivery, configuration and return lookups go to
 * LiquidationRepository.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.Repository.ActionDocumentRepository
import javax.inject.Inject

class ClientDocumentDetialUseCase @Inject constructor(
    private val liquidationRepository: LiquidationRepository,
    private val actionDocumentRepository: ActionDocumentRepository
) {
    /** The client of an invoice: its movCliesupl, then its company. */
    suspend fun getUniClientByInvoice(clieCodigo: String, ciaCodigo: String) = liquidationRepository.getClient(ciaCodigo, clieCodigo)

    /**
     * Makes the same call as ProductDeliveredUseCase.getProductByDeliveryInvoice, with
     * movSecuencia first and the company second.
     */
    suspend fun getProductByDeliveryInvoice(movSecuencia: Int, ciaCodigo: String) =
        actionDocumentRepository.getProductByDeliveryInvoice(movSecuencia, ciaCodigo)

    suspend fun getItemUnitProduct(ciaCodigo: String, prodReferencia: String, idUnidad: Int) =
        liquidationRepository.getItemUnitProduct(ciaCodigo, prodReferencia, idUnidad)

    suspend fun getDelivery() = liquidationRepository.getDelivery()

    suspend fun getConfiguration(ciaCodigo: String) = liquidationRepository.getConfigurationByCompany(ciaCodigo)

    /**
     * placesDecimal is passed through unchanged, as are the document keys movCodigo,
     * movTransaccion, ciaCodigo and numcen.
     */
    suspend fun getProductFilter(movCodigo: String, movTransaccion: String, ciaCodigo: String, numcen: String, placesDecimal: Int) =
        actionDocumentRepository.getProductFilter(movCodigo, movTransaccion, ciaCodigo, numcen, placesDecimal)

    /**
     * deliveryId and isFull are forwarded as given, and no filtering is added here.
     */
    suspend fun getAllInvoiceReturn(movSecuencia: Int, ciaCodigo: String, deliveryId: Int, isFull: Boolean) =
        actionDocumentRepository.getAllInvoiceReturn(movSecuencia, ciaCodigo, deliveryId, isFull)

    suspend fun getDetailReturn(idReturn: Int, ciaCodigo: String) = liquidationRepository.getDetailReturn(idReturn, ciaCodigo)

    // Sync: the return of an invoice, if any
    suspend fun getReturn(movSecuencia: Int) = liquidationRepository.getReturn(movSecuencia)
}
