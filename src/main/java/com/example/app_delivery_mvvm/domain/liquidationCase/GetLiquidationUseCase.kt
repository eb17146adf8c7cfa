/*
 * Provides read-only lookups for liquidations and their invoices, all through
 * LiquidationRepository. The VisitRepository and DeleteDataBaseRepository it injects are not
 * called by any method here.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.DeleteDataBaseRepository
import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.VisitRepository
import javax.inject.Inject

class GetLiquidationUseCase @Inject constructor(
    private val liquidationRepository: LiquidationRepository,
    private val visitRepository: VisitRepository,
    private val deleteDataBaseRepository: DeleteDataBaseRepository
) {
    // Route: what a receipt needs
    suspend fun getDeliveryByCompany(ciaCodigo: String) = liquidationRepository.getDeliveryByCompany(ciaCodigo)

    /**
     * Unlike getDeliveryByCompany, this takes no company and calls getDelivery.
     */
    suspend fun getDeliveryFromDataBase() = liquidationRepository.getDelivery()

    suspend fun getFilterInvoice(ciaCodigo: String, movCodigo: String) = liquidationRepository.getFilterInvoice(ciaCodigo, movCodigo)

    /**
     * The !! turns a null configuration into a NullPointerException, so callers get either a
     * non-null value or an exception.
     */
    suspend fun getConfiguration(ciaCodigo: String) = liquidationRepository.getConfigurationByCompany(ciaCodigo)!!

    // Sync: the documents of a liquidation and their invoices
    suspend fun getFilterDocLiquidationDB(id: Int, ciaCodigo: String) = liquidationRepository.getFilterDocLiquidationDB(id, ciaCodigo)

    /**
     * Looks up by movSecuencia alone.
     */
    suspend fun getInvoice(movSecuencia: Int) = liquidationRepository.getInvoice(movSecuencia)
}
