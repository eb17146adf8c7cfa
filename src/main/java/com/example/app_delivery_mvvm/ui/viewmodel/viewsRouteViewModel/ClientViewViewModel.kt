/*
 * Starts, resumes or deletes a client's visit on a delivery route and exposes the current visit
 * through clientVisit. onCreate first publishes the client's history. It then reuses any stored
 * visit for that client. If the client has none, it refuses to start while another visit is still
 * open. Otherwise it inserts a new open visit stamped with the current date, hour and delivery id,
 * and writes an audit entry. Callers run these suspend methods from a coroutine, and onCreate
 * assigns LiveData.value, which LiveData requires on the main thread.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.domain.exception.ErrorMessageShow
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.HistoryUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.RouteVisitsUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientVisitDomain
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject

@HiltViewModel // Indica a dagger hilt que debe crear el modelo y unirlo a las diferentes vistas que lo requieran
class ClientViewViewModel @Inject constructor(
    private val routeVisitsUseCase: RouteVisitsUseCase,
    private val getHistoryUseCase: HistoryUseCase,
    private val clientListOrderUseCase: ClientListOrderUseCase
): ViewModel() {

    /**
     * Shows the error dialog when any step of onCreate throws.
     */
    val errorMessageShow = ErrorMessageShow()

    /**
     * Holds the visit on screen: the history visit first, then the reused or newly created visit.
     */
    private val _clientVisit = MutableLiveData<ClientVisitDomain>()
    val clientVisit: LiveData<ClientVisitDomain> = _clientVisit

    /**
     * The WARN audit entry is written only after the delete returns without throwing.
     */
    suspend fun DeleteVisitClient(client: ClientDomain){
        clientListOrderUseCase.deleteVisit(client.ciaCodigo, client.clieCodigo)
        Audit.log(
            category = "VISITA", action = "VISITA_ELIMINADA",
            title = "Visita eliminada: ${client.clieNombre.trim()}",
            result = "WARN", detail = "Eliminada desde el detalle del cliente en la ruta",
            clientCode = client.clieCodigo
        )
    }

    suspend fun getVisitByClient(ciaCodigo: String, clieCodigo: String): ClientVisitDomain?
    {
        // Returns null when the company and client codes have no stored visit, and onCreate reads
        // that null as "create a new visit".
        return routeVisitsUseCase.getFilterVisit(ciaCodigo, clieCodigo)
    }

    //Funcion para inicializar una visita
    suspend fun onCreate(context: Context, client: ClientDomain, data: ClientVisitDomain?): Boolean
    {
        try
        {
            val history = getHistoryUseCase.getVisitByClient(client.ciaCodigo, client.clieCodigo)
            // postValue hands the history to the main thread asynchronously instead of setting it
            // at once.
            _clientVisit.postValue(history)
            // Read before branching so its id can be stamped on a new visit.
            val delivery = routeVisitsUseCase.getDelivery()

            val visitSearch = getVisitByClient(client.ciaCodigo, client.clieCodigo)
            if(visitSearch != null && visitSearch.inicioFin)
            {
                // A visit still open for a client already sent gets a warning, otherwise a
                // "continue" message, and is reused without inserting.
                if (client.enviado)
                    showWarningMessage("Esta visualizando una visita Finalizada", context)
                else
                    showSuccessMessage(context.getText(R.string.continueWhithAVisit).toString(), context)

                _clientVisit.value = visitSearch
                return true
            }else if(visitSearch != null && visitSearch.inicioFin == false)
            {
                // A finished visit is shown as is and nothing new is inserted.
                showWarningMessage("Esta visualizando una visita Finalizada", context)
                _clientVisit.value = visitSearch
                return true
            }
            else if(visitSearch == null)
            {
                val listVisit = routeVisitsUseCase.getAllVisit()
                // Any other open visit blocks a new one, so at most one visit is open: with client
                // B open, starting A returns false.
                val list = listVisit?.filter { it.inicioFin }
                if(list != null && list.isNotEmpty())
                {
                    showWarningMessage("Ya se encuentra una visita iniciada", context)
                    return false
                }
            }

            //Si pasa las validaciones se prosede a insertar los datos en la visita
            val visit = ClientVisitDomain(
                0,
                0,
                client.ciaCodigo,
                client.clieCodigo,
                GlobalDataProvider.dateFormat.format(Date()).toString(),
                GlobalDataProvider.formatterHour.format(Date()).toString(),
                null,
                null,
                true,
                delivery.id
            )
            routeVisitsUseCase.insertVisit(visit)
            Audit.log(category = "VISITA", action = "VISITA_INICIADA",
                title = "Visita iniciada: ${client.clieNombre}", clientCode = client.clieCodigo)
            _clientVisit.value = visit
            showSuccessMessage(context.getText(R.string.initializeVisit).toString(), context)
            return true

        }catch (e: Exception)
        {
            // A null exception message becomes the text "null" through toString.
            errorMessageShow.showErrorDialog(context, e.message.toString())
            return false
        }
    }
}
