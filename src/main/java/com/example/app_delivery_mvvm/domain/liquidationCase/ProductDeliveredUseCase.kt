/*
 * Records a delivery. It reads the delivery person and the invoice's products, updates the
 * invoice's signature fields, and inserts the delivery invoice header and its detail lines. It can
 * also delete a delivery invoice again. Each step is one repository call, and any order between
 * them is left to the caller.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.Repository.ActionDocumentRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DeliveryInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DetailDeliveryInvoiceDomain
import javax.inject.Inject

class ProductDeliveredUseCase @Inject constructor(
    private val liquidationRepository: LiquidationRepository,
    private val actionDocumentRepository: ActionDocumentRepository
) {
    suspend fun getDelivery() = liquidationRepository.getDelivery()

    suspend fun getProductByDeliveryInvoice(movSecuencia: Int, ciaCodigo: String) =
        actionDocumentRepository.getProductByDeliveryInvoice(movSecuencia, ciaCodigo)

    /**
     * Writes actualEntrega and entregado for the invoice found by company, movSecuencia and
     * movCodigo.
     */
    suspend fun updateInvoiceSignature(ciaCodigo: String, movSecuencia: Int, movCodigo: String, actualEntrega: String, entregado: Boolean) =
        liquidationRepository.updateInvoiceSignature(ciaCodigo, movSecuencia, movCodigo, actualEntrega, entregado)

    suspend fun insertDeliveryInvoice(item: DeliveryInvoiceDomain) = actionDocumentRepository.insertDeliveryInvoice(item)

    suspend fun insertDetailDeliveryInvoice(list: List<DetailDeliveryInvoiceDomain>) =
        actionDocumentRepository.insertDetailDeliveryInvoice(list)

    /**
     * Deletes by movSecuencia, idLiquidacion and company, while the header insert takes a whole
     * DeliveryInvoiceDomain instead.
     */
    suspend fun deleteUnitDeliveryInvoice(movSecuencia: Int, idLiquidacion: Int, ciaCodigo: String) =
        actionDocumentRepository.deleteUnitDeliveryInvoice(movSecuencia, idLiquidacion, ciaCodigo)
}
