/*
 * Backs the screen that records a full return of one client invoice. The two onCreate overloads
 * fill LiveData with the client visit, the company configuration, the return reasons and the
 * package count. The screen also sets the chosen reason, the photos and the user location.
 * createReturn reads that shared state, saves a return header and a history entry, builds one
 * detail per product with an amount set by its tax mode, marks the invoice complete, writes an
 * audit record and then calls back. The visit should be loaded before createReturn runs, or the
 * history entry gets visit id 0.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.domain.exception.ErrorMessageShow
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.HistoryUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ReasonReturnUseCase
import com.example.app_delivery_mvvm.domain.model.configurationByUser.ConfigurationUserDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientVisitDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DetailReturnDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReasonReturnDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnDomain
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class ClientDocumentReturnViewModel @Inject constructor(
    private val getReasonReturnUseCase: ReasonReturnUseCase,
    private val getHistoryUseCase: HistoryUseCase,
    private val getClientListOrderUseCase: ClientListOrderUseCase
) : ViewModel() {
    /**
     * Reports failures: createReturn passes the exception's hash code and message, and both
     * onCreate overloads pass the exception itself.
     */
    val errorMessageShow = ErrorMessageShow()

    /**
     * Posted only when the use case returns a non-empty list, so an empty result leaves the
     * previous value in place.
     */
    val reasonList = MutableLiveData<List<ReasonReturnDomain>>()
    /**
     * Reason chosen for the whole document. createReturn needs either this or non-empty free text;
     * its tipoDevId becomes motivoDevId, or 0 when nothing is chosen.
     */
    val reasons = MutableLiveData<ReasonReturnDomain>()
    /**
     * Photos for the reason. When the list is non-empty, createReturn packs them all into one
     * base64 JSON string on the header.
     */
    val listImageReason = MutableLiveData<MutableList<Bitmap>>()
    /**
     * Starts at 0 until the document overload of onCreate posts the real count.
     */
    val countPackage = MutableLiveData(0)
    /**
     * When this is still null, the header stores the text "null" for longitude and latitude,
     * because toString is called on a null Double.
     */
    val locationUser = MutableLiveData<LatLng>()

    private val _configurationUser = MutableLiveData<ConfigurationUserDomain>()
    val configurationUser: LiveData<ConfigurationUserDomain> = _configurationUser

    /**
     * createReturn reads only this visit's id, and uses 0 while no visit has been posted.
     */
    private val _clientVisit = MutableLiveData<ClientVisitDomain>()
    val clientVisit: LiveData<ClientVisitDomain> = _clientVisit

    /*** To insert or update for product to return  ***/
    private suspend fun insertOrUpdateProductReturn(item: DetailReturnDomain) {
        // Called once per detail after the old details of the same return have been deleted, so
        // each call adds a fresh row.
        getReasonReturnUseCase.insertUniDetail(item)
    }

    /** ADD HISTORY ENTRY FOR THE RETURNED DOCUMENT **/
    suspend fun addHistory(
        context: Context,
        document: InvoiceDomain,
        identificator: Int,
        clientVisitId: Int
    ) {
        // When the invoice has no liquidation, idLiquidation is passed as null.
        val doc = document.docLiquidation
        // "DC" is the history type for a document return. The visit id is passed by position as
        // the last argument.
        getHistoryUseCase.addHistory(
            context = context,
            document = document,
            type = "DC",
            detailIndent = identificator,
            idLiquidation = doc?.idLiquidacion,
            clientVisitId
        )
    }

    /*** Create Return ***/
    suspend fun createReturn(
        context: Context,
        document: InvoiceDomain,
        products: List<InvoiceDetailDomain>,
        edit: String, firma: String, client: ClientDomain, clientLamnda: (client: ClientDomain) -> Unit
    ) {
        // An exception stops the remaining steps, but the writes already made (header, history,
        // details) stay in place.
        try {
            // A company-specific delivery type is preferred, with the generic one as fallback; its
            // id fills tipoDevId.
            val defaultReason = getReasonReturnUseCase.getDeliveryByCompany(document.ciaCodigo)
                ?: getReasonReturnUseCase.getDelivery()
            val list = listImageReason.value?.toMutableList()
            val detailReturn: MutableList<DetailReturnDomain> = mutableListOf()
            var base64Json = ""
            if (!list.isNullOrEmpty()) {
                base64Json = GlobalDataProvider.bitmapsToBase64Json(listImageReason.value!!).toString()
            }

            // Checked after the reason lookup and the photo encoding but before any write. On
            // failure it shows a warning and returns without calling clientLamnda.
            if(reasons.value == null && edit.length <= 0){
                return showWarningMessage(context.getText(R.string.necessarySelectReason).toString(), context)
            }

            // Key shared by the header and every detail. For liquidation 12, sequence 5, company "
            // 01 " and timestamp T, it becomes "12501T"; a missing liquidation adds the text
            // "null".
            val itemRecNo = "${document.docLiquidation?.idLiquidacion}${document.movSecuencia}${document.ciaCodigo.trim()}${GlobalDataProvider.formatterKey.format(Date())}"
            val returnDomain = ReturnDomain(
                idLiquidacion = document.docLiquidation?.idLiquidacion ?: 0,
                movSecuencia = document.movSecuencia,
                clieCodigo = client.clieCodigo,
                ciaCodigo = document.ciaCodigo,
                devEstado = context.getString(R.string.complete),
                tipoDevId = defaultReason.id,
                idLocation = 0,
                devRecNo = itemRecNo,
                devFecha = GlobalDataProvider.dateFormat.format(Date()),
                devHora = GlobalDataProvider.formatterHour.format(Date()),
                devLongitud = locationUser.value?.longitude.toString(),
                devLatitud = locationUser.value?.latitude.toString(),
                devFirma = firma,
                motivoDevId = reasons.value?.tipoDevId ?: 0,
                motivoGlobal = edit,
                imgsBase64 = base64Json,
                isFull = true,
                isHeader = false
            )
            // The saved record's id links the history entry, every detail (idReturnFactura) and
            // the audit document code.
            val returnData = getReasonReturnUseCase.insertReturn(returnDomain)

            // Written before the details, so a failure in the loop still leaves a history entry
            // for the return.
            addHistory(context = context, document = document, identificator = returnData.id, clientVisitId = clientVisit.value?.id ?: 0)


            // itemMitbis selects how each line's amount is computed: "=" means price times
            // quantity with no tax added, "+" means tax added on top, and anything else gives 0.0.
            for (it in products) {
                if (it.itemMitbis.trim() == "=") {
                    // Not rounded. Price 10.5 with quantity 3 gives 31.5.
                    val total = it.itemPrecio * it.cantidadDevolver
                    val detailReturnDomain = DetailReturnDomain(
                        itemRecNo = itemRecNo,
                        prodCodigo = it.productItem?.prodCodigo ?: it.prodReferencia,
                        itemSerial = it.itemSerial,
                        ciaCodigo = it.ciaCodigo,
                        cantidad = it.cantidadDevolver,
                        monto = total,
                        itbisp = it.itemItbis,
                        motivoId = it.motivoDev?.tipoDevId,
                        otroMotivo = it.otroMotivo,
                        imagenMotivoBase64 = it.imgMotivo,
                        itemFecha = GlobalDataProvider.dateFormat.format(Date()),
                        itemHora = it.productItem?.recno ?: 0,
                        idUnidad = it.idUnidad,
                        idReturnFactura = returnData.id
                    )
                    detailReturn.add(detailReturnDomain)
                } else if (it.itemMitbis.trim() == "+") {
                    // itemItbisp is treated as a percentage. Quantity 2 at price 50 with 18 gives
                    // a tax of 18.0 and a total of 118.0.
                    val itbis: Double = it.itemItbisp.times((it.cantidadDevolver * it.itemPrecio)) / 100
                    val totalProduct = (it.cantidadDevolver * it.itemPrecio) + itbis
                    val convert = String.format(Locale.US, "%.2f", totalProduct)
                    val monto = convert.toDouble()

                    val detailReturnDomain = DetailReturnDomain(
                        itemRecNo = itemRecNo,
                        prodCodigo = it.productItem?.prodCodigo ?: it.prodReferencia,
                        itemSerial = it.itemSerial,
                        ciaCodigo = it.ciaCodigo,
                        cantidad = it.cantidadDevolver,
                        monto = monto,
                        itbisp = it.itemItbis,
                        motivoId = it.motivoDev?.tipoDevId,
                        otroMotivo = it.otroMotivo,
                        imagenMotivoBase64 = it.imgMotivo,
                        itemFecha = GlobalDataProvider.dateFormat.format(Date()),
                        itemHora = it.productItem?.recno ?: 0,
                        idUnidad = it.idUnidad,
                        idReturnFactura = returnData.id
                    )
                    detailReturn.add(detailReturnDomain)
                } else {
                    // Unknown tax mode: the line is kept with no amount
                    val detailReturnDomain = DetailReturnDomain(
                        itemRecNo = itemRecNo,
                        prodCodigo = it.productItem?.prodCodigo ?: it.prodReferencia,
                        itemSerial = it.itemSerial,
                        ciaCodigo = it.ciaCodigo,
                        cantidad = it.cantidadDevolver,
                        monto = 0.0,
                        itbisp = it.itemItbis,
                        motivoId = it.motivoDev?.tipoDevId,
                        otroMotivo = it.otroMotivo,
                        imagenMotivoBase64 = it.imgMotivo,
                        itemFecha = GlobalDataProvider.dateFormat.format(Date()),
                        itemHora = it.productItem?.recno ?: 0,
                        idUnidad = it.idUnidad,
                        idReturnFactura = returnData.id
                    )
                    detailReturn.add(detailReturnDomain)
                }
            }

            // Existing details for this return id and company are cleared before the inserts, so
            // running it again replaces the lines rather than adding more. With no products,
            // nothing is deleted or inserted.
            if (detailReturn.isNotEmpty()) {
                getReasonReturnUseCase.deleteAllFromReturn(returnData.id, returnData.ciaCodigo)
                detailReturn.forEach { insertOrUpdateProductReturn(it) }
            }

            // Marcar Factura como completa
            getReasonReturnUseCase.updateInvoiceReturnComplete(document.ciaCodigo, document.movSecuencia, document.movCodigo, document.numcen, true)

            // ====== AUDITORÍA: devolución creada ======
            val totalProductos = detailReturn.sumOf { it.monto }
            // The audit amount is the sum of the detail amounts, including the 0.0 lines, and is 0
            // when there are no products.
            Audit.created(
                Audit.Snapshot(
                    uniqueId = itemRecNo,
                    type = "DEVOLUCION",
                    ref = Audit.refOf(itemRecNo, returnData.idLiquidacion),
                    docCode = "DEV-${returnData.id}",
                    amount = totalProductos,
                    clientCode = client.clieCodigo,
                    clientName = client.clieNombre,
                    method = null, liquidationId = returnData.idLiquidacion
                ),
                title = "Devolución DEV-${returnData.id} creada (factura ${document.movCodigo.trim()})"
            )
            // Reached only when every step before it succeeded.
            clientLamnda(client)
        } catch (e: Exception) {
            // The exception's hash code is passed as the error code shown to the user.
            errorMessageShow.MessageErrors(context, e.hashCode(), e.message.toString())
        }
    }

    /**
     * Sets the value directly rather than posting it, so LiveData requires this call to run on the
     * main thread.
     */
    fun setConfig(config: ConfigurationUserDomain) {
        _configurationUser.value = config
    }

    /**
     * Loads the state for a client: its visit, then the company configuration (skipped if null),
     * then the return reasons. An exception stops the later loads.
     */
    suspend fun onCreate(context: Context, ciaCodigo: String, clientCodigo: String) {
        try {
            val visitClient = getHistoryUseCase.getVisitByClient(ciaCodigo, clientCodigo)
            _clientVisit.postValue(visitClient)
            getClientListOrderUseCase.getConfiguration(ciaCodigo)?.let {
                setConfig(config = it)
            }

            // Get Reason Return
            val listReason = getReasonReturnUseCase.invoke()
            // A null or empty list leaves reasonList unchanged.
            if(listReason != null && !listReason.isNullOrEmpty()){
                reasonList.postValue(listReason)
            }

        } catch (e: Exception) {
            errorMessageShow.handleException(context, e)
        }
    }

    /**
     * Counts packages for the invoice, using its code, company and numcen, and posts the count to
     * countPackage.
     */
    suspend fun onCreate(context: Context, document: InvoiceDomain) {
        try {
            val count = getClientListOrderUseCase.countPackage(document.movCodigo, document.ciaCodigo, document.numcen)
            countPackage.postValue(count)
        } catch (e: Exception) {
            errorMessageShow.handleException(context, e)
        }
    }

}
