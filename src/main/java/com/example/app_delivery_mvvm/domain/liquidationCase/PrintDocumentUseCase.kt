/*
 * Injects LiquidationRepository and ActionDocumentRepository but declares no methods, so this
 * class performs no work.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.Repository.ActionDocumentRepository
import javax.inject.Inject

class PrintDocumentUseCase @Inject constructor(
    private val liquidationRepository: LiquidationRepository,
    private val actionDocumentRepository: ActionDocumentRepository
)
