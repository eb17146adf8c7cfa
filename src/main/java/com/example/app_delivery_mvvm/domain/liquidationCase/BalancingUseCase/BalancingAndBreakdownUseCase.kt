/*
 * Injects a VisitRepository but declares no methods, so it performs no work.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase.BalancingUseCase

import com.example.app_delivery_mvvm.Data.VisitRepository
import javax.inject.Inject

class BalancingAndBreakdownUseCase @Inject constructor(
    private val visitRepository: VisitRepository
)
