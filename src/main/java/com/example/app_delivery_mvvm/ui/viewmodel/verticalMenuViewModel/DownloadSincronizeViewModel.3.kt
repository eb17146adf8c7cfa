package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.LiquidationInfoModel
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.AuditSend
import com.example.app_delivery_mvvm.audit.ui.AuditUtils
import com.example.app_delivery_mvvm.common.utils.errorMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.infoMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.showSuccessMessageMainContext
import com.example.app_delivery_mvvm.common.utils.showWarningMessageMainContext
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.ui.interfaces.Counters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class DownloadSincronizeViewModel @Inject constructor(
    private val getDownloadSincronizeUseCase: DownloadSincronizeUseCase,
    private val saveRequestAndResult: SaveCountByItems,
) : ViewModel() {

    // se activa cuando falla la red para saltar los lotes restantes
    private var connectionLost = false

    private val _apiStateLiq = MutableStateFlow<ApiState>(ApiState.Idle)
    val progressBarLiq = MutableLiveData<Int>()
    val countOfCountLiq = MutableLiveData<String>()

    private val _apiStateVisit = MutableStateFlow<ApiState>(ApiState.Idle)
    val totalCountProgressBarVisit = MutableLiveData<Int>()
    val countOfCountVisit = MutableLiveData<String>()

    val progressBarDelivery = MutableLiveData<Int>()
    val totalCountProgressBarDelivery = MutableLiveData<Int>()
    val countOfCountDelivery = MutableLiveData<String>()

    private val _apiStateReturn = MutableStateFlow<ApiState>(ApiState.Idle)
    val progressBarReturn = MutableLiveData<Int>()
    val countOfCountReturn = MutableLiveData<String>()

    private val _apiStateVoucher = MutableStateFlow<ApiState>(ApiState.Idle)
    val progressVoucher = MutableLiveData<Int>()
    val countOfCountVoucher = MutableLiveData<String>()

    private val _apiStateLocation = MutableStateFlow<ApiState>(ApiState.Idle)
    val totalCountProgressBarLocation = MutableLiveData<Int>()
    val countOfCountLocation = MutableLiveData<String>()

    /**
     * Unlike the other Error handlers, the label here shows totalCount over totalRegister.
     */
    fun ErrorLiq(counts: Counters) {
        _apiStateLiq.value = ApiState.Error("No se guardaron todos los cambios")
        progressBarLiq.postValue(counts.totalRegister)
        AuditUtils.postConcatenated(counts.totalCount, " / ", counts.totalRegister, countOfCountLiq)
    }

    fun ErrorLocationClient(counts: Counters) {
        _apiStateLocation.value = ApiState.Error("No se guardaron todos los cambios")
        totalCountProgressBarLocation.postValue(counts.totalRegister)
        AuditUtils.postConcatenated(counts.totalCount, " / ", counts.totalCount, countOfCountLocation)
    }

    fun ErrorReturns(counts: Counters) {
        _apiStateReturn.value = ApiState.Error("No se guardaron todos los cambios")
        progressBarReturn.postValue(counts.totalRegister)
        AuditUtils.postConcatenated(counts.totalCount, " / ", counts.totalCount, countOfCountReturn)
    }

    fun ErrorVisit(counts: Counters) {
        _apiStateVisit.value = ApiState.Error("No se guardaron todos los cambios")
        totalCountProgressBarVisit.postValue(counts.totalRegister)
        AuditUtils.postConcatenated(counts.totalCount, " / ", counts.totalCount, countOfCountVisit)
    }

    fun ErrorVoucher(counts: Counters) {
        _apiStateVoucher.value = ApiState.Error("No se guardaron todos los cambios")
        progressVoucher.postValue(counts.totalRegister)
        AuditUtils.postConcatenated(counts.totalCount, " / ", counts.totalCount, countOfCountVoucher)
    }

    suspend fun OnCreate(
        context: Context,
        onSinAcciones: ((List<LiquidationInfoModel>) -> Unit)?,
        list: (List<LiquidationInfoModel>) -> Unit
    ) {
        // With no unsent liquidations, only the message is shown and neither callback runs.
        val liquidaciones = validarLiquidacionesAntesDeEnviar(context)
        if (liquidaciones.isEmpty()) {
            showSuccessMessageMainContext("No se encontraron liquidaciones sin enviar", context)
            return
        }
        // The detail keeps the warning count but lists at most the first five, e.g. "8: w1 | w2 |
        // w3 | w4 | w5".
        liquidaciones.filter { it.warning != null }.forEach { l ->
            Audit.log(
                accion = "ENVIO_ADVERTENCIAS",
                tipo = "ENVIO",
                mensaje = "Liquidación ${l.liquidation.id} con advertencias antes de enviar",
                nivel = "WARN",
                detalle = "${l.warning!!.size}: ${l.warning.take(5).joinToString(" | ") { it.toString() }}",
                idLiquidacion = l.liquidation.id
            )
        }
        val responseLiquidation = liquidaciones.map {
            // A liquidation can be liquidated only when it has no warnings.
            LiquidationInfoModel(
                isLiquidate = it.warning == null,
                liquidacionInfo = it.liquidation,
                advertencias = if (it.warning != null) createListWarning(it.warning) else null
            )
        }
        // Without onSinAcciones, the action check is skipped and list always receives the result.
        if (onSinAcciones == null) {
            list(responseLiquidation)
            return
        }
        val idsLiquidacion = liquidaciones.map { it.liquidation.id }
        // Exactly one callback runs: onSinAcciones when none of these liquidations has recorded
        // actions, otherwise list.
        if (!tieneAccionesRealizadas(idsLiquidacion)) {
            onSinAcciones(responseLiquidation)
            return
        }
        list(responseLiquidation)
    }

    /* sincroniza las entregas */

    private val _apiStateDelivery = MutableStateFlow<ApiState>(ApiState.Idle)

    suspend fun SaveDelivery(context: Context, ids: List<Int>) {
        //actualizar el estado de las entregas a loading
        _apiStateDelivery.value = ApiState.Loading

        //obtener la lista completa de entregas de la liquidacion
        val counter = Counters(0, 0)
        val list = getDownloadSincronizeUseCase.getAllDeliveryInvoiceByLiquidation(false, ids)
        // A null or empty list returns with the delivery state still Loading and the counts in
        // saveRequestAndResult unchanged.
        if (list.isNullOrEmpty()) return
        counter.totalCount = list.size

        //asignar el request
        totalCountProgressBarDelivery.postValue(list.size)

        //dividir y enviar la lista en lotes
        list.chunked(10).forEach { batchDeliveryList ->
            if (connectionLost) return@forEach //saltar si se perdio la conexion

            when (val resource = getDownloadSincronizeUseCase.SaveDeliveryInvoice(batchDeliveryList)) {
                is Either.Fail -> {
                    AuditSend.batchFailed("ENTREGA", batchDeliveryList, resource.value.message) { all -> all.map { Pair(it.movSecuencia, it.idLiquidacion) } }
                    when (resource.value.code) {
                        -1, -2 -> { //error de red
                            connectionLost = true
                            showWarningMessageMainContext(resource.value.message.toString(), context, true)
                        }
                        else -> { //manejar otros errores de la API
                            errorMessageShowMainContext(resource.value.message.toString(), context)
                            ErrorDelivery(counter)
                        }
                    }
                }
                is Either.Success -> {
                    if (resource.value.success) { //si es succes hay que marcar como enviados en la bd los guardados y actualizar el progressBar

                        //asignar la respuesta
                        totalCountProgressBarDelivery.postValue(resource.value.totalSave)

                        //buscar en el atributo data del resultado las entregas guardadas y obtener un
                        //set de ids para evitar marcar entregas que no se guardaron
                        val saveDeliveryInvoiceList = resource.value.dataList ?: emptyList()
                        // Deliveries are matched on the pair of sequence and liquidation id, so
                        // both values must match for an item to count as saved.
                        val movNumbSet = saveDeliveryInvoiceList.map {
                            Pair(it.movSecuencia, it.idLiquidacion)
                        }.toSet()

                        //filtrar las entregas del lote dejando solo las guardadas y aumentar el contador del resultado
                        val cleanedById = confirmedOf(
                            batchDeliveryList,
                            resource.value.totalSave,
                            movNumbSet
                        ) { Pair(it.movSecuencia, it.idLiquidacion) }
                        // Only confirmed items are added, summed across batches, so totalRegister
                        // never counts an item the server did not return.
                        counter.totalRegister += cleanedById.size

                        //comprobar si se comitio el guardado en back
                        if (cleanedById.isNotEmpty()) {
                            //marcar en la bd las entregas guardadas como enviadas
                            val recordDeliveryDelete = cleanedById.map {
                                Pair(it.movSecuencia, it.idLiquidacion)
                            }
                            // Only confirmed deliveries are marked as sent. The rest of the batch
                            // stays unmarked.
                            getDownloadSincronizeUseCase.updateDeliveryInvoice(
                                invoiceList = recordDeliveryDelete,
                                isEnviada = true
                            )
                        }
                        AuditSend.batchAnswered("ENTREGA", batchDeliveryList, cleanedById) { all -> all.map { Pair(it.movSecuencia, it.idLiquidacion) } }
                    } else {
                        AuditSend.batchRejected("ENTREGA", batchDeliveryList, resource.value.message) { all ->
                            all.map { Pair(it.movSecuencia, it.idLiquidacion) }
                        }
                        infoMessageShowMainContext(resource.value.message.orNotConfirmed(),
                            context,
                            "Envio de Entregas:")
                    }
                }
            }
        }
        // Success needs every fetched delivery to be confirmed; totalCount is always positive here
        // because an empty list returns earlier. One unconfirmed item, a rejected batch or a
        // network failure sends the run to ErrorDelivery.
        if (counter.totalCount == counter.totalRegister
            && counter.totalCount > 0) {
            _apiStateDelivery.value = ApiState.Success

            progressBarDelivery.postValue(counter.totalRegister)
            AuditUtils.postConcatenated(counter.totalCount, " / ", counter.totalCount, countOfCountDelivery)
        } else {
            ErrorDelivery(counter)
        }

        //guardar los conteos de solicitud y respuesta de las entregas
        saveRequestAndResult.itemDelivery.requestItem = counter.totalCount
        saveRequestAndResult.itemDelivery.responceItem = counter.totalRegister
    }

}
