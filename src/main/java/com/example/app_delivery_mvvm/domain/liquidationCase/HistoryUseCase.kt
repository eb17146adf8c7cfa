/*
 * Every method delegates to VisitRepository, and the injected LiquidationRepository is never
 * called. Only addHistory does work of its own: it builds the history row from the document before
 * inserting it.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import android.content.Context
import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.VisitRepository
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.HistoryDocumentEntity
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import java.util.Date
import javax.inject.Inject

/** The visit of a client and the history of actions (E, R, DC, DP) on its documents. */
class HistoryUseCase @Inject constructor(
    private val liquidationRepository: LiquidationRepository,
    private val visitRepository: VisitRepository
) {
    suspend fun getVisitByClient(ciaCodigo: String, clieCodigo: String) = visitRepository.getFilterVisit(ciaCodigo, clieCodigo)

    /**
     * Passes the end time, the elapsed time and the inicioFin flag for the visit found by company
     * and client.
     */
    suspend fun updateVisit(ciaCodigo: String, clieCodigo: String, horaFin: String, tiempo: String, inicioFin: Boolean) =
        visitRepository.updateVisit(ciaCodigo, clieCodigo, horaFin, tiempo, inicioFin)

    /**
     * Takes movSecuencia and ciaCodigo from the document, but the client code from the caller.
     */
    suspend fun getFilterHistory(document: InvoiceDomain, clieCodigo: String): List<HistoryDocumentDomain>? =
        visitRepository.getFilterHistory(document.movSecuencia, document.ciaCodigo, clieCodigo)

    /**
     * The client code comes from document.movCliesupl. fecha is the current time formatted with
     * GlobalDataProvider.dateFormat, and estado is always the complete string resource.
     * idLiquidacion prefers the argument: idLiquidation 5 gives 5; null, with the document's
     * docLiquidation at 7, gives 7; null with no docLiquidation stores null.
     */
    suspend fun addHistory(
        context: Context,
        document: InvoiceDomain,
        type: String,
        detailIndent: Int,
        idLiquidation: Int?,
        clientVisitId: Int
    ) = visitRepository.insertHistory(
        HistoryDocumentEntity(
            accion = type,
            identificador = detailIndent,
            fecha = GlobalDataProvider.dateFormat.format(Date()),
            estado = context.getString(R.string.complete),
            movSecuencia = document.movSecuencia,
            ciaCodigo = document.ciaCodigo,
            clieCodigo = document.movCliesupl,
            idLiquidacion = idLiquidation ?: document.docLiquidation?.idLiquidacion,
            clientVisitId = clientVisitId
        )
    )
}
