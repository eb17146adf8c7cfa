/*
 * Keeps the screen state for one client visit: the client's invoices with their delivery and
 * return flags, net balances, package count, the visit record, action history and user
 * configuration, all published through LiveData. onCreate fills this state and must run before the
 * methods that read clientVisit or listDocument. cancelVisit and completeVisit check the loaded
 * invoices, change the stored visit, and then hand control back through a caller-supplied
 * Runnable. completeVisit reaches finishVisit only when no unpaid expired invoice is left.
 * fetchDocumentDetails loads invoice lines one document at a time, and loadingSet stops two loads
 * of the same document from running together.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.RequestDetail
import com.example.app_delivery_mvvm.Data.model.liquidationModel.RequestInvoiceData
import com.example.app_delivery_mvvm.Data.model.liquidationModel.toDomain
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.common.funtions.verifyCxcInvoiceExpired
import com.example.app_delivery_mvvm.common.utils.showErrorMessageMainContext
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.DetailLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.HistoryUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.PaymentMethodUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.cancellingTheActions.CancellingTheActionsUseCase
import com.example.app_delivery_mvvm.domain.model.configurationByUser.ConfigurationUserDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientVisitDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CustomerUpdateLocationDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnDomain
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.Sentry
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt builds this view model and injects each use case, so the repositories behind them are
 * reached only through these calls.
 */
@HiltViewModel
class ClientListOrderViewModel @Inject constructor(
    private val getClientListOrderUseCase: ClientListOrderUseCase,
    private val getHistoryUseCase: HistoryUseCase,
    private val getReloadAmountForInvoiceUseCase: ReloadAmountForInvoiceUseCase,
    private val getPaymentMethodUseCase: PaymentMethodUseCase,
    private val cancellingTheActionsUseCase: CancellingTheActionsUseCase,
    private val clientDocumentDetialUseCase: ClientDocumentDetialUseCase,

    private val getDetailLiquidationUseCase: DetailLiquidationUseCase
) : ViewModel() {


    /**
     * Items in this list are changed in place by onCreate, and replaced by
     * copies in fetchDocumentDetails.
     */
    val listDocument = MutableLiveData<List<InvoiceDomain>?>()
    /**
     * countDocument, totalDocument and countPackage are posted by onCreate and hold the invoice
     * count, the summed net balance and the summed package count.
     */
    val countDocument = MutableLiveData<Int>()
    val totalDocument = MutableLiveData<Double>()
    val countPackage = MutableLiveData<Int>(0)
    private val _currentLocation = MutableLiveData<LatLng>()
    val currentLocation: LiveData<LatLng> get() = _currentLocation
    private val _listHistory = MutableLiveData<List<HistoryDocumentDomain>>()
    val listHistory: LiveData<List<HistoryDocumentDomain>> get() = _listHistory
    val document = MutableLiveData<InvoiceDomain?>()
    private val _configurationUser = MutableLiveData<ConfigurationUserDomain>()
    val configurationUser: LiveData<ConfigurationUserDomain> = _configurationUser
    private val _clientVisit = MutableLiveData<ClientVisitDomain?>()
    val clientVisit: LiveData<ClientVisitDomain?> = _clientVisit
    /**
     * Keys of documents whose details are being fetched right now, built from sequence, company,
     * numcen and transaction; fetchDocumentDetails adds and removes them.
     */
    private val loadingSet = mutableSetOf<String>()

    /**
     * Drops cancelled history entries and publishes the rest with setValue, so callers must be on
     * the main thread; cancelVisit relies on the list being readable right after this call
     * returns.
     */
    suspend fun LoadHistory(document: InvoiceDomain, clieCodigo: String) {

        // If the use case returns null, the published history is null rather than an empty list.
        val listHistory = getHistoryUseCase.getFilterHistory(document, clieCodigo)?.filter {
            !it.cancelada
        }
        _listHistory.value = listHistory


    }

    /**
     * Looks the return up by the given id together with the invoice's sequence and company code.
     */
    suspend fun LoadReturnDocument(id: Int, invoice: InvoiceDomain): ReturnDomain? {


        return getClientListOrderUseCase.getReturnDocument(id, invoice.movSecuencia, invoice.ciaCodigo)


    }

    /**
     * A visit can be cancelled only while no invoice has active history; otherwise a warning is
     * shown and nothing is deleted.
     */
    suspend fun cancelVisit(context: Context, clieCodigo: String, runnable: Runnable) {
        // verifico que la factura no tenga acciones
        val countHistory = listDocument.value?.sumOf { inv ->
            LoadHistory(inv, clieCodigo)
            // This reads the value LoadHistory just set for this invoice, so each term counts that
            // invoice's non-cancelled entries. Example: two invoices with 0 and 3 entries give 3,
            // which blocks the cancellation.
            val listHistory = listHistory.value
            (listHistory?.takeIf { it.isNotEmpty() }?.size ?: 0)


        } ?: 0
        if (countHistory > 0) {
            showWarningMessage(
                messageYourText = context.getText(R.string.noCancelByActionsInItDocument)
                    .toString(), act = context
            )
            return
        }


        // clientVisit must already hold a visit from onCreate; otherwise this throws before any
        // data is touched.
        val visitClient = clientVisit.value!!


        // Obtener la visita del cliente
        val client = getClientListOrderUseCase.getFilterVisit(
            ciaCodigo = visitClient.ciaCodigo, clientCodigo = visitClient.clieCodigo
        ) ?: return

        // Eliminar visita
        getClientListOrderUseCase.deleteVisit(client.ciaCodigo, client.clieCodigo)

        Audit.log(
            category = "VISITA",
            action = "VISITA_CANCELADA",
            title = "Visita cancelada",
            clientCode = client.clieCodigo,
        )

        // Obtener facturas asociadas
        val invoices = listDocument.value
        // With no loaded invoices there are no counts to clear, but the visit is already deleted,
        // so the Runnable still runs.
        if (invoices == null) {
            runnable.run()
            return
        }

        for (invoice in invoices) {
            // Obtener detalles por factura
            val details = getClientListOrderUseCase.getDetailForInvoice(
                invoice.movCodigo, invoice.movTransaccion, invoice.ciaCodigo, invoice.numcen
            )

            // Por cada artículo con cantidad > 0, limpiar conteo
            for (detail in details) {
                // Only lines with a delivered or returned quantity are reset, and 0.0 is written
                // as their new count.
                if (detail.cantidadDevolver > 0 || detail.cantidadEntregada > 0) {
                    getClientListOrderUseCase.clearCountByInvoice(detail.itemSerial, 0.0)
                }
            }
        }

        // Todo bien, ejecutar cierre
        runnable.run()
    }

    // Esta función cancela una acción de cobro, entrega o devolución
    // dentro de una factura (visita).
    //
    // Parámetros:
    // - context → 'Contexto' actual que se usará para mostrar mensajes de error.
    // - action → 'Tipo' de acción (cobro, entrega, devolución) que se está cancelando.
    // - history → Registro del historial que se desea eliminar.
    // - document → Factura a la que pertenece el historial.
    // - client → Cliente involucrado en la visita.
    //
    // Objetivo de la función:
    // - Llama al caso de uso para eliminar el historial del método de cobro.
    // - Vuelve a cargar la información del cliente y actualiza el historial.
    // - Si ocurre algún error, registra el fallo y muestra el mensaje al usuario.
    suspend fun cancellingActionsForInvoice(
        context: Context,
        action: String,
        history: HistoryDocumentDomain,
        document: InvoiceDomain,
        client: ClientDomain
    ) {
        // onCreate catches and shows its own errors, so this catch sees failures from the
        // cancellation and from LoadHistory only.
        try {
            // Ejecutamos el caso de uso para cancelar la acción (eliminar el historial).
            cancellingTheActionsUseCase.cancellationOneAction(
                history = history, document = document
            )

            // Volvemos a cargar la información del cliente actualizada.
            onCreate(
                context, client
            )

            // Recargamos el historial del documento después de cancelar la acción.
            LoadHistory(
                document, client.clieCodigo
            )

        } catch (e: Exception) {
            // Registramos el error en Sentry con detalles de la acción cancelada.
            Sentry.captureException(
                RuntimeException("Error al cancelar cancelar $action: ${e.message}")
            )

            // Mostramos un mensaje de error amigable al usuario.
            showErrorMessageMainContext(e.message.toString(), context)
        }
    }


    /**
     * Finishes the visit only when every invoice passes its checks. The expirend callback receives
     * the unpaid expired invoices and stops the finish.
     */
    suspend fun completeVisit(
        context: Context,
        runnable: Runnable,
        clieCodigo: String,
        expirend: (List<CxcInvoiceDomain>) -> Unit
    ) {
        // Collects, across all invoices, the receivables that still have a balance and are
        // expired.
        var countInvoice = listOf<CxcInvoiceDomain>()
        val invoices = listDocument.value
        var cont = 0
        // forEach is inline, so the return below leaves completeVisit itself and not just this
        // invoice.
        invoices?.forEach { invoice ->
            var validateDelivery = false
            var validatePayment = false
            if (invoice.docLiquidation?.entregar == true) {
                // Solo se acepta si el documento está entregado o devuelto, pero no ambos
                if ((invoice.devolucion && !invoice.entrega) || (!invoice.devolucion && invoice.entrega)) {
                    validateDelivery = true
                } else {
                    showWarningMessage(
                        "El documento ${invoice.movCodigo} esta pendiente de entregar",
                        context
                    )
                    return
                }
            }

            if (invoice.docLiquidation?.cobrar == true) {
                // Net balances are worked out on copies, so the document list keeps the balances it read.
                val cxcFacturas = invoice.cxcFacturas?.map { it.copy() }
                cxcFacturas?.forEach { cxc ->
                    val amoutReload = cxc.factBalance           // Obtiene el balance de la factura
                    val cxcCode =
                        "${cxc.factTipo.trim()}${cxc.factCodigo.trim()}" // Construye el código de CXC
                    // This amount is the total already paid on this receivable code, found by the
                    // same type-plus-code key that getAmountForInvoice uses.
                    val amountPay = onReloadAmountForInvoice(
                        clieCodigo, cxcCode, cxc.factPagare
                    ) // Obtiene el monto abonado
                    // The remaining amount is written into the copy. Later reads of factBalance on
                    // this list see the net value. Example: balance 100.0 with 40.0 paid becomes 60.0.
                    cxc.factBalance =
                        (amoutReload - amountPay)               // Actualiza el balance en el objeto cxc
                }
                // If cxcFacturas is null, both this count and the size below are null and compare
                // equal, so the payment check passes.
                val validateInvoice =
                    cxcFacturas?.count { it.factBalance <= 0 }            // Facturas canceladas
                val totalCancelInvoice =
                    cxcFacturas?.size                                            // Total de facturas
                val invoiceList =
                    cxcFacturas?.filter { it.factBalance > 0 }     // Filtra facturas con balance positivo
                val expiredValidator = invoiceList?.any { verifyCxcInvoiceExpired(it) }
                            val countExpired = cxcFacturas?.filter {
                                it.factBalance > 0 && verifyCxcInvoiceExpired(it)
                            }
                // Payment passes when every receivable is settled or none of the unpaid ones is
                // expired. Example: three receivables, one at 0.0 and two unpaid with one expired,
                // gives 1 != 3 and an expired one, so that receivable is collected.
                if (validateInvoice == totalCancelInvoice || expiredValidator != true) {
                    validatePayment = true
                } else {
                    if (countExpired != null) {
                        countInvoice = countInvoice + countExpired
                    }
                }


            }
            if (invoice.docLiquidation?.entregar == true && invoice.docLiquidation?.cobrar == true) {
                if (validateDelivery && validatePayment) {
                    cont++
                }
            } else if (invoice.docLiquidation?.entregar == true && invoice.docLiquidation?.cobrar == false) {
                if (validateDelivery) {
                    cont++
                }
            } else if (invoice.docLiquidation?.entregar == false && invoice.docLiquidation?.cobrar == true) {
                if (validatePayment) {
                    cont++
                }
            }

        }
        // Any expired unpaid receivable skips finishVisit and the Runnable entirely and leaves the
        // decision to the caller.
        if (countInvoice.isNotEmpty()) {
            expirend(countInvoice)
            return
        }
        // finishVisit catches its own errors, so the Runnable runs even if the visit update
        // failed.
        finishVisit(context)
        runnable.run()
    }


    /**
     * Loads the invoice lines for one document and swaps in copies of that item, marking it as
     * loading and then not loading, so observers get a new list each time.
     */
    suspend fun fetchDocumentDetails(document: InvoiceDomain) {

            // Clave única del documento
            val docKey = "${document.movSecuencia}-${document.ciaCodigo}-${document.numcen}-${document.movTransaccion}"
            // Evito llamadas concurrentes por el mismo documento
            if (loadingSet.contains(docKey)) return
            // The key is removed in finally, so the early returns inside the try also release it.
            loadingSet.add(docKey)

            try {
                // The list is copied before changes, and setValue is used, so this must run on the
                // main thread.
                val currentList = listDocument.value?.toMutableList() ?: mutableListOf()

                val index = currentList.indexOfFirst {
                    it.movSecuencia         == document.movSecuencia  &&
                            it.ciaCodigo        == document.ciaCodigo     &&
                            it.numcen           == document.numcen        &&
                            it.movTransaccion   == document.movTransaccion
                }
                // A document that is no longer in the list is skipped without any request.
                if (index == -1) return

                // Setting isLoading makes shouldFetch return false for this document while the
                // request runs.
                currentList[index] = currentList[index].copy(isLoading = true)
                listDocument.value = currentList

                val request = RequestInvoiceData(
                    PedCodigo     = document.movCodigo,
                    MovTransaccion = document.movTransaccion,
                    CiaCodigo     = document.ciaCodigo,
                    Numcen        = document.numcen
                )

                // page and operation are fixed values sent with every detail request.
                val result = getDetailLiquidationUseCase.DetailInvoice(
                    RequestDetail(requestData = request, page = 1000, operation = 1)
                )

                // The list is read again after the suspending call because onCreate may have
                // posted a new list meanwhile; the document is found again by the same four
                // fields.
                val updatedList = listDocument.value?.toMutableList() ?: mutableListOf()
                val updatedIndex = updatedList.indexOfFirst {
                    it.movSecuencia         == document.movSecuencia  &&
                            it.ciaCodigo        == document.ciaCodigo     &&
                            it.numcen           == document.numcen        &&
                            it.movTransaccion   == document.movTransaccion
                }
                if (updatedIndex == -1) return

                if (result is Either.Success) {
                    val items = result.value.data
                    updatedList[updatedIndex] = updatedList[updatedIndex].copy(
                        detailList = items.map { it.toDomain() },
                        isLoading = false
                    )
                } else {
                    // On a failed result the flag is cleared and the earlier detailList is kept.
                    updatedList[updatedIndex] = updatedList[updatedIndex].copy(isLoading = false)
                }
                listDocument.value = updatedList

            } catch (e: Exception) {
                // On an exception the item is found again only to clear its loading flag, and
                // nothing is shown to the user.
                val updatedList = listDocument.value?.toMutableList() ?: mutableListOf()
                val updatedIndex = updatedList.indexOfFirst {
                    it.movSecuencia         == document.movSecuencia  &&
                            it.ciaCodigo        == document.ciaCodigo     &&
                            it.numcen           == document.numcen        &&
                            it.movTransaccion   == document.movTransaccion
                }
                if (updatedIndex != -1) {
                    updatedList[updatedIndex] = updatedList[updatedIndex].copy(isLoading = false)
                    listDocument.value = updatedList
                }
            } finally {
                loadingSet.remove(docKey)
            }

    }

    /**
     * Verifica si un documento necesita que se carguen sus detalles o sus CXC.
     *
     * @param invoice Documento que se evalúa.
     * @return `true` si se deben cargar detalles, `false` si ya están cargados o no aplica.
     */
    fun shouldFetch(invoice: InvoiceDomain): Boolean =
        ((invoice.docLiquidation?.entregar == true && invoice.detailList.isNullOrEmpty())
                || (invoice.docLiquidation?.cobrar == true && invoice.cxcFacturas.isNullOrEmpty()))
                && !invoice.isLoading


    /**
     * Stores the finish time and the duration for the current visit and records an audit entry;
     * errors, including a missing visit, are shown as a message and not rethrown.
     */
    suspend fun finishVisit(context: Context) {


        try {
            val visitClient = clientVisit.value!!
            // The finish time uses GlobalDataProvider.formatterHour, and it is passed with the
            // visit's horaInicio to calculateTimeDifference to get the duration.
            val timeFinish = GlobalDataProvider.formatterHour.format(Date()).toString()
            val totalTime =
                GlobalDataProvider.calculateTimeDifference(visitClient.horaInicio, timeFinish)
            getHistoryUseCase.updateVisit(
                visitClient.ciaCodigo,
                visitClient.clieCodigo,
                timeFinish,
                totalTime,false
            )


            Audit.log(
                category = "VISITA",
                action = "VISITA_FINALIZADA",
                title = "Visita finalizada",
                detail = "Duración: $totalTime",
                clientCode = visitClient.clieCodigo
            )
        } catch (ex: Exception) {
            showErrorMessageMainContext(ex.message.toString(), context)

        }


    }

    /**
     * Returns the net amount still owed on a list of receivables: the sum of their balances minus
     * what was already paid on each, rounded to two decimals and never below zero.
     */
    suspend fun getAmountForInvoice(listCxc: List<CxcInvoiceDomain>?, clieCodigo: String): Double {

        // A null list gives 0.0, and the loop below is skipped.
        var inToltal = listCxc?.sumOf { it.factBalance } ?: 0.0
        listCxc?.let {
            if (it.isNotEmpty()) {
                for (cxc in it) {
                    // Each receivable is keyed by its trimmed type followed by its trimmed code,
                    // the same key completeVisit uses.
                    val cxcCode = "${cxc.factTipo.trim()}${cxc.factCodigo.trim()}"
                    val amout = getReloadAmountForInvoiceUseCase.ReloadAmount(clieCodigo, cxcCode)
                    inToltal -= amout
                }
            }
        }
        // Rounds half-up to two decimals. Example: balances 100.0 and 50.0 with payments 30.0 and
        // 0.0 give 120.0; a payment of 200.0 would give a negative total, which returns 0.0.
        val total = BigDecimal(inToltal).setScale(2, RoundingMode.HALF_UP).toDouble()

        return if (total < 0) {
            0.0
        } else {
            total
        }
    }

    suspend fun getClient(ciaCodigo: String, clieCodigo: String): ClientDomain? {

        // The use case takes the client code first and the company second, the reverse of this
        // method's parameters.
        return clientDocumentDetialUseCase.getUniClientByInvoice(clieCodigo, ciaCodigo)


    }


    /**
     * Also used by cancelVisit to find the stored visit before it is deleted.
     */
    suspend fun getVisitClient(ciaCodigo: String, clientCodigo: String): ClientVisitDomain? {

        return getClientListOrderUseCase.getFilterVisit(ciaCodigo, clientCodigo)


    }

    // este metodo valida si todas las entregas del cliente estan marcadas como imprimidas
    suspend fun loadDeliveryCheckingPrint(clieCodigo: String): Boolean {
        return try {
            val list = getClientListOrderUseCase.getAllDeliveryByClient(clieCodigo)


            // An empty delivery list passes this check, because all is true on an empty list; any
            // exception gives false.
            list.all { it.impreso }
        } catch (ex: Exception) {
            false

        }
    }

    // este metodo valida si todas las devoluciones del cliente estan marcadas como imprimidas
    suspend fun loadReturnCheckingPrint(clieCodigo: String): Boolean {
        return try {
            val list = getClientListOrderUseCase.getAllReturnDeliveryByClient(clieCodigo)
            // A null or empty return list counts as all printed; any exception gives false.
            list?.all {
                it.impreso
            } ?: true
        } catch (ex: Exception) {
            false

        }
    }


    // metodo para validar si el cliente de la visita tiene recibos no cancelados
    suspend fun onCompleteInvoiceActions(): Boolean {

        return try {
            // A missing visit throws here and is caught, so the method then returns false.
            val clientCodigo = clientVisit.value!!.clieCodigo

            val countPayment = getPaymentMethodUseCase.getVoucherForClient(clientCodigo)?.count {
                !it.cancelada
            } ?: 0
            // True when the client has at least one voucher that is not cancelled.
            countPayment > 0
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Loads the visit, the configuration and every invoice with its flags, lines, package count
     * and net balance, then posts the results.
     */
    suspend fun onCreate(context: Context, client: ClientDomain) {
        try {
            // postValue delivers on the main thread later, so clientVisit.value may still hold the
            // previous visit just after this line.
            _clientVisit.postValue(getHistoryUseCase.getVisitByClient(client.ciaCodigo, client.clieCodigo))

            val config = getClientListOrderUseCase.getConfiguration()

            config?.let {
                // setConfig uses setValue, so onCreate itself must be called on the main thread.
                setConfig(it)
            }

            val listDocument1 = getClientListOrderUseCase.getInvoiceAndCxCFactura(client.clieCodigo)
            // With no invoices nothing more is posted, and the earlier list, counts and total stay
            // as they were.
            if (listDocument1.isNullOrEmpty()) {


                return
            }
            countDocument.postValue(listDocument1.size)
            var count = 0
            listDocument1.forEach { invoice ->

                    val deliveryProducts =
                        clientDocumentDetialUseCase.getProductByDeliveryInvoice(
                            invoice.movSecuencia,
                            invoice.ciaCodigo
                        )

                    // entrega is true whenever a delivery record exists for the invoice's sequence
                    // and company.
                    invoice.entrega = deliveryProducts !== null



                    // A devolucion flag that is already true stays true; otherwise it is true when
                    // a completed, non-cancelled return is found for the sequence.
                    invoice.devolucion = if (!invoice.devolucion) getClientListOrderUseCase.getReturnCompleteNotCancel(invoice.movSecuencia, true) != null else  true


                // Package counts are summed over all invoices and posted once after the loop.
                count += getClientListOrderUseCase.countPackage(
                    invoice.movCodigo,
                    invoice.ciaCodigo,
                    invoice.numcen
                )
                val detailForInvoice = getClientListOrderUseCase.getDetailForInvoice(
                    invoice.movCodigo,
                    invoice.movTransaccion,
                    invoice.ciaCodigo,
                    invoice.numcen
                )


                invoice.detailList = detailForInvoice
                // A returned invoice adds 0.0 to the total; any other invoice adds its net
                // receivable amount.
                if (invoice.devolucion) {
                    invoice.balance = 0.0

                } else {

                    invoice.balance = getAmountForInvoice(invoice.cxcFacturas, client.clieCodigo)

                }


            }


            listDocument.postValue(listDocument1)
            countPackage.postValue(count)
            val tot = listDocument1.sumOf {
                it.balance
            }
            totalDocument.postValue(tot)
            // When the client has exactly one invoice and it has a liquidation that is not yet
            // sent, that invoice is selected automatically.
            if (listDocument1.size == 1) {
                if (listDocument1.first().liquidation != null && listDocument1.first().liquidation?.enviada == false) {
                    document.postValue(listDocument1.first())

                }
            }
        } catch (ex: Exception) {
            // Values posted before a failure stay in place; the error is only shown to the user.
            showErrorMessageMainContext(ex.message.toString(), context)
        }
    }

    suspend fun onReloadAmountForInvoice(
        clieCodigo: String, movCodigo: String, pagare: String
    ): Double {


        // The paid amount is looked up by client code and receivable code only.
        return getReloadAmountForInvoiceUseCase.ReloadAmount(clieCodigo, movCodigo)


    }

    /**
     * Uses setValue, so it must run on the main thread.
     */
    fun setConfig(config: ConfigurationUserDomain) {
        _configurationUser.value = config
    }

    fun updateLocation(lat: Double, lng: Double) {
        // postValue lets location callbacks on any thread update this value.
        _currentLocation.postValue(LatLng(lat, lng))
    }

    suspend fun updateLocationClient(
        context: Context,
        client: ClientDomain,
        lat: Double,
        lng: Double,
    ) {
        try {


            // The timestamp uses this pattern with the device's default locale, for example
            // 2020-01-31 14:05:09.
            val formatter =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val currentDate = formatter.format(Date())
            val newLocation = CustomerUpdateLocationDomain(
                ciaCodigo = client.ciaCodigo,
                clieCodigo = client.clieCodigo,
                lat = lat,
                lon = lng,
                fecha = currentDate


            )
            getClientListOrderUseCase.updateLocationByClient(newLocation)


        } catch (ex: Exception) {


            // Failures are both reported to Sentry and shown to the user, and nothing is rethrown.
            Sentry.captureException(RuntimeException("Error al actualizar la ubicacion del cliente: ${ex.message}"))
            showErrorMessageMainContext(ex.message.toString(), context)


        }


    }


    suspend fun verificationCancel(): Boolean {
        // Reads only the visit that onCreate last posted and makes no repository call.
        return clientVisit.value.let {


        val visit = it ?: return false

        // Cancellation needs a visit that is not sent and whose inicioFin is true.
        !visit.enviada &&  visit.inicioFin== true

        }



    }
}
