/*
 * Supports recording a return, with everything delegated to LiquidationRepository. invoke lists
 * the return reasons. insertReturn stores the header, and insertUniDetail stores one line at a
 * time. deleteAllFromReturn removes by return id and company, and updateInvoiceReturnComplete sets
 * the complete flag on the invoice.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DetailReturnDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnDomain
import javax.inject.Inject

class ReasonReturnUseCase @Inject constructor(
    private val liquidationRepository: LiquidationRepository
) {
    suspend operator fun invoke() = liquidationRepository.getAllReasonReturn()

    suspend fun getDeliveryByCompany(ciaCodigo: String) = liquidationRepository.getDeliveryByCompany(ciaCodigo)

    suspend fun getDelivery() = liquidationRepository.getDelivery()

    suspend fun insertReturn(item: ReturnDomain) = liquidationRepository.insertReturn(item)

    /**
     * Inserts one line per call, so a return with several lines needs one call for each.
     */
    suspend fun insertUniDetail(item: DetailReturnDomain) = liquidationRepository.insertUniDetail(item)

    suspend fun deleteAllFromReturn(idReturn: Int, ciaCodigo: String) = liquidationRepository.deleteAllFromReturn(idReturn, ciaCodigo)

    suspend fun updateInvoiceReturnComplete(ciaCodigo: String, movSecuencia: Int, movCodigo: String, numcen: String, complete: Boolean) =
        liquidationRepository.updateInvoiceReturnComplete(ciaCodigo, movSecuencia, movCodigo, numcen, complete)
}
