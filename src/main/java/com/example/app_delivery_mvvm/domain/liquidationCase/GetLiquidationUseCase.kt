package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.DeleteDataBaseRepository
import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.VisitRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcDeliveryDomain
import javax.inject.Inject

class GetLiquidationUseCase @Inject constructor(
    private val repository: LiquidationRepository,
    private val visitRepository: VisitRepository,
    private val deleteDataBaseRepository: DeleteDataBaseRepository
) {
    /** The delivery person of the route received; throws when none is stored yet. */
    suspend fun getDeliveryFromDataBase(): CxcDeliveryDomain =
        repository.getDeliveryFromDataBase() ?: throw IllegalStateException("No hay repartidor en la base de datos")

    suspend fun getFilterDocLiquidationDB(id: Int, ciaCodigo: String) = repository.getFilterDocLiquidationDB(id, ciaCodigo)

    suspend fun getInvoice(movSecuencia: Int) = repository.getInvoice(movSecuencia)
}
