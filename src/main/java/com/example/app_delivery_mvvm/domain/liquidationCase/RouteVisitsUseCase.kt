package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.VisitRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientVisitDomain
import javax.inject.Inject

class RouteVisitsUseCase @Inject constructor(
    private val visitRepository: VisitRepository,
    private val liquidationRepository: LiquidationRepository
) {
    suspend fun getFilterVisit(ciaCodigo: String, clieCodigo: String) = visitRepository.getFilterVisit(ciaCodigo, clieCodigo)

    suspend fun getAllVisit(): List<ClientVisitDomain>? = visitRepository.getAllVisit()

    suspend fun insertVisit(visit: ClientVisitDomain) = visitRepository.insertVisit(visit)

    suspend fun getDelivery() = liquidationRepository.getDelivery()
}
