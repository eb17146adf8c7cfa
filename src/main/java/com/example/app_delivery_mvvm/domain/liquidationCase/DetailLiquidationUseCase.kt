/*
 * Wraps one server request: DetailInvoice hands a RequestDetail unchanged to
 * LiquidationRepository.getDetailInvoice and returns its result, with no retry or error handling
 * here.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.model.liquidationModel.RequestDetail
import javax.inject.Inject

class DetailLiquidationUseCase @Inject constructor(
    private val liquidationRepository: LiquidationRepository
) {
    // Route: the lines of one invoice from the server
    suspend fun DetailInvoice(request: RequestDetail) = liquidationRepository.getDetailInvoice(request)
}
