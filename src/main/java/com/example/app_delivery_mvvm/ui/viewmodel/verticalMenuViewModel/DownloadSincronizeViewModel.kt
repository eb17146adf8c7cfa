/*
 * Sends the work recorded on the device to the server and then closes the liquidations, while
 * exposing each step's progress to the screen as a StateFlow plus LiveData counters. OnCreate
 * checks the unsent liquidations and groups their warnings per liquidation and invoice. dataUp
 * takes an AtomicBoolean lock and runs sendLiquidations, which calls the steps in a fixed order:
 * returns, deliveries, vouchers, customer locations, visits, and finally SaveLiquidation. The
 * steps share connectionLost, which stops all later batches, and saveRequestAndResult, whose sent
 * and confirmed counts decide whether any liquidation may be closed. Local items are marked as
 * sent only when the server's response confirms them.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.ReturnSummary
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.ReturnWithDetail
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.toSummary
import com.example.app_delivery_mvvm.Data.model.liquidationModel.ItemWarningLiquidationModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.LiquidationInfoModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.SaveResult
import com.example.app_delivery_mvvm.Data.model.liquidationModel.WarningLiquidationModel
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase
import com.example.app_delivery_mvvm.audit.AuditSend
import com.example.app_delivery_mvvm.audit.ui.AuditUtils
import com.example.app_delivery_mvvm.common.funtions.verifyCxcInvoiceExpired
import com.example.app_delivery_mvvm.common.utils.errorMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.infoMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.showErrorMessageMainContext
import com.example.app_delivery_mvvm.common.utils.showSuccessMessageMainContext
import com.example.app_delivery_mvvm.common.utils.showWarningMessageMainContext
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.example.app_delivery_mvvm.domain.exception.WarningType
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DeliveryInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DocLiquidationDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.LiquidationDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.SaveResultVoucher
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherInvoicesDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.toDomain
import com.example.app_delivery_mvvm.ui.interfaces.Counters
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.Sentry
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hilt supplies the use cases. All send state lives in plain fields of this instance, so it is
 * valid only while dataUp's lock keeps a single send running at a time.
 */
@HiltViewModel
class DownloadSincronizeViewModel @Inject constructor(
    private val getDownloadSincronizeUseCase: DownloadSincronizeUseCase,
    private val getLiquidationUseCase: GetLiquidationUseCase,
    private val getClientDocumentDetailUseCase: ClientDocumentDetialUseCase,
    private val getClientListOrderUseCase: ClientListOrderUseCase,
    private val getReloadAmountForInvoiceUseCase: ReloadAmountForInvoiceUseCase,
    private val deleteUseCase: DeleteDataUseCase,
    private val auditReconcile: AuditReconcileUseCase
) : ViewModel() {

    /**
     * Set to true by any step whose call fails with code -1 or -2. From then on, every later batch
     * is skipped, locations and visits are not attempted, and no liquidation is closed. Only
     * resetSendState sets it back to false, at the start of each send.
     */
    private var connectionLost = false

    /**
     * True while dataUp runs and set back to false in its finally block, including when the send
     * throws.
     */
    val stateScreenDownload = MutableLiveData(false)
    /**
     * Starts as true and is posted false once any liquidation has been saved and closed.
     */
    val stateScreenSuccess = MutableLiveData(true)

    /**
     * Each of the six steps owns one private MutableStateFlow that starts at Loading and is
     * exposed read-only. A step sets it to Loading when it starts and to Success or Error when it
     * ends. resetSendState does not reset these flows, so a step that never runs keeps its state
     * from an earlier send.
     */
    private val _apiStateLiq = MutableStateFlow<ApiState>(ApiState.Loading)
    val apiStateLiq: StateFlow<ApiState> = _apiStateLiq

    /**
     * For the liquidation step, progressBarLiq receives the number of closed liquidations and
     * totalCountProgressBarLiq receives the total to send, which is later overwritten by the
     * server's totalSave.
     */
    val progressBarLiq = MutableLiveData<Int>()
    val totalCountProgressBarLiq = MutableLiveData<Int>()
    /**
     * Text counter in the form "total / done", shown by the screen.
     */
    val countOfCountLiq = MutableLiveData<String>()

    private val _apiStateVisit = MutableStateFlow<ApiState>(ApiState.Loading)
    val apiStateVisit: StateFlow<ApiState> = _apiStateVisit

    private val progressVisit = MutableLiveData<Int>()
    private val totalCountProgressBarVisit = MutableLiveData<Int>()
    /**
     * The other steps post to private progress LiveData. Only their "x / y" text counters are
     * public.
     */
    val countOfCountVisit = MutableLiveData<String>()

    private val _apiStateDelivery = MutableStateFlow<ApiState>(ApiState.Loading)
    val apiStateDelivery: StateFlow<ApiState> = _apiStateDelivery

    private val progressBarDelivery = MutableLiveData<Int>()
    private val totalCountProgressBarDelivery = MutableLiveData<Int>()
    val countOfCountDelivery = MutableLiveData<String>()

    private val _apiStateReturn = MutableStateFlow<ApiState>(ApiState.Loading)
    val apiStateReturn: StateFlow<ApiState> = _apiStateReturn

    private val progressBarReturn = MutableLiveData<Int>()
    private val totalCountProgressBarReturn = MutableLiveData<Int>()
    val countOfCountReturn = MutableLiveData<String>()

    private val _apiStateVoucher = MutableStateFlow<ApiState>(ApiState.Loading)
    val apiStateVoucher: StateFlow<ApiState> = _apiStateVoucher

    private val progressVoucher = MutableLiveData<Int>()
    private val totalCountProgressBarVoucher = MutableLiveData<Int>()
    val countOfCountVoucher = MutableLiveData<String>()

    private val _apiStateLocation = MutableStateFlow<ApiState>(ApiState.Loading)
    val apiStateLocation: StateFlow<ApiState> = _apiStateLocation

    private val progressLocation = MutableLiveData<Int>()
    private val totalCountProgressBarLocation = MutableLiveData<Int>()
    val countOfCountLocation = MutableLiveData<String>()
    /**
     * SaveLiquidation appends the domain form of each liquidation it loads. resetSendState does
     * not touch this list.
     */
    private val listLiquidationSave = mutableListOf<LiquidationDomain>()

    /**
     * Holds, per kind of item, requestItem (how many local items were sent) and responceItem (how
     * many the server confirmed). The returns, deliveries and vouchers steps write their own
     * entries when they finish. SaveLiquidation writes its liquidation counts into itemVisit.
     * VerifyCountsSave compares the entries for returns, vouchers and deliveries.
     */
    private val saveRequestAndResult = SaveCountByItems(
        itemInvoice = ItemSave(0, 0),
        itemReturn = ItemSave(0, 0),
        itemVisit = ItemSave(0, 0),
        itemVoucher = ItemSave(0, 0),
        itemDelivery = ItemSave(0, 0)
    )

    /**
     * dataUp acquires it with compareAndSet(false, true), so a second call made while a send is
     * running returns at once instead of starting another send.
     */
    private val sending = AtomicBoolean(false)

    // Liquidations closed during the current send session.
    private val closedLiquidations = mutableSetOf<Int>()

    /**
     * When the server saved fewer records than the chunk holds, keeps only the
     * records whose key the server confirmed as saved.
     */
    private fun <T> confirmedOf(
        chunk: List<T>,
        totalSave: Int,
        savedKeys: Set<Any?>,
        keyOf: (T) -> Any?
    ): List<T> =
        if (totalSave < chunk.size)
            /**
             * For example, a chunk of 10 with totalSave 10 is returned whole, even if savedKeys is
             * empty. With totalSave 7, only the items whose key appears in savedKeys are kept,
             * which can be fewer than 7 if the server listed fewer keys.
             */
            chunk.filter { keyOf(it) in savedKeys }
        else chunk

    // Keys and audit references used when saving deliveries, returns and vouchers.
    private fun messageOf(a: Advertencia): String = a.mensaje
    /**
     * Audit references combine the item's sequence or unique id with its liquidation id. The same
     * pairs serve as match keys for deliveries and vouchers, so an item is confirmed only when
     * both values match. Returns are matched by uniqueId alone.
     */
    private fun deliveryAuditString(it: DeliveryInvoiceDomain) = Audit.refOf(it.movSecuencia, it.idLiquidacion)
    private fun deliveryKeyPairOf(it: DeliveryInvoiceDomain) = it.movSecuencia to it.idLiquidacion
    private fun returnAuditString(it: ReturnSummary) = Audit.refOf(it.uniqueId, it.idLiquidacion)
    private fun returnUniqueIdOf(it: ReturnSummary) = it.uniqueId
    private fun voucherRefAuditString(it: VoucherInvoicesDomain) = Audit.refOf(it.uniqueId, it.idLiquidacion)
    private fun voucherKeyPairOf(it: VoucherInvoicesDomain) = it.uniqueId to it.idLiquidacion

    /**
     * Builds one warning card per liquidation. Warnings are grouped by liquidation id, then by the
     * invoice's movSecuencia, giving one item per invoice. groupBy keeps the order in which groups
     * first appear, so cards and items follow the order of the input list.
     */
    private fun createListWarning(list: List<Advertencia>): List<WarningLiquidationModel> {
        val grouped = list.groupBy { it.liquidacion.id }

        return grouped.map { (_, advertencias) ->
            val primera    = advertencias.first()
            val liquidacion = primera.liquidacion

            // ── Cabecera: "Liquidación 111 • Relación Cobro: 7 • Relación Packing List: 3" ──
            val idCobro   = liquidacion.cxcRelacionCobroId
            val idPacking = liquidacion.facturaPacklistId

            // Ids that are null are left out. For example, liquidation 111 with idCobro 7 and
            // idPacking null gives the header "Liquidación 111 • Relación Cobro: 7 " (with a
            // trailing space).
            val partesCabecera = buildString {
                if (idCobro   != null) append("• Relación Cobro: $idCobro ")
                if (idPacking != null) append("• Relación Packing List: $idPacking")
            }

            val headerText = "Liquidación ${liquidacion.id} $partesCabecera"

            val items = advertencias
                .groupBy { it.factura.movSecuencia }
                .map { (_, advertenciasFactura) ->
                    val advertencia = advertenciasFactura.first()
                    // Produces one label per warning for this invoice, then drops repeated labels.
                    // For example, actions 1, 2 and 1 give "→ Entrega pendiente → Cobro
                    // pendiente".
                    val acciones = buildList {
                        advertenciasFactura.forEach { adv ->
                            add(
                                // 1 = entrega, 2 = cobro
                                when (adv.accion) {
                                    1 -> "→ Entrega pendiente"
                                    2 -> "→ Cobro pendiente"
                                    else -> "→ Acción pendiente"
                                }
                            )
                        }
                    }.distinct()
                    val accionesTexto = acciones.joinToString(" ")

                    // ── Formato factura: "Factura: 85955 → Entrega pendiente → Cobro pendiente" ──
                    ItemWarningLiquidationModel(
                        id      = advertencia.factura.movSecuencia,
                        message = buildString {
                            append("Factura: ")
                            // The item id uses movSecuencia, while the text shows movCodigo.
                            append(advertencia.factura.movCodigo)   // número visible de la factura
                            append(" ")
                            append(accionesTexto)
                        },
                        factura      = advertencia.factura,
                        warningType  = WarningType.WARNING
                    )
                }

            // Both relation ids stay nullable here, exactly as read from the liquidation.
            WarningLiquidationModel(
                id                    = liquidacion.id,
                cxcRelacionCobroId    = idCobro,
                facturaPacklistId     = idPacking,
                headerText            = headerText,
                liquidationDomain     = liquidacion,
                listAdvertencia       = items,
                warningType           = WarningType.WARNING
            )
        }
    }

    /**
     * Replaces a null, empty or blank server message with a fixed text, so the info messages and
     * audit entries below always show a cause.
     */
    private fun String?.orNotConfirmed(): String =
        if (this.isNullOrBlank()) "El servidor no confirmó el envío" else this

    /**
     * Called at the start of every send. It clears the connection flag, the set of closed
     * liquidations and all five request/response counters. A step that returns early without
     * writing its counters therefore leaves 0/0, which VerifyCountsSave treats as matched.
     */
    private fun resetSendState() {
        connectionLost = false
        closedLiquidations.clear()
        saveRequestAndResult.apply {
            listOf(itemInvoice, itemReturn, itemVisit, itemVoucher, itemDelivery)
                .forEach { it.requestItem = 0; it.responceItem = 0 }
        }
    }

    /**
     * Runs the steps strictly one after another. A failure in returns stops everything. A lost
     * connection stops locations, visits and the closing step. Any exception is audited and
     * rethrown, which skips the final audit entry and the second reconcile, while dataUp's finally
     * block still releases the lock.
     */
    private suspend fun sendLiquidations(
        context: Context,
        liquidationInfo: List<LiquidationInfoModel>,
        message: suspend (String) -> Unit, // <--- callback para enviar mensajes
    ) {
        // Cada envío empieza con el estado de envío en cero.
        resetSendState()

        // liqIds drives the per-liquidation queries. liquidations is passed only to SaveVisit.
        val liqIds = liquidationInfo.map { it.liquidation.id }
        val liquidations = liquidationInfo.map { it.liquidation }

        // The audit reconcile runs both before the start entry and after the end entry of a send.
        auditReconcile.run()
        Audit.log(
            "ENVIO", "ENVIO_INICIADO",
            "Envío de liquidaciones iniciado", "INFO",
            detail = "Liquidaciones: ${liqIds.joinToString()}",
            liquidationId = liqIds.firstOrNull()
        )
        // returnsOk is declared outside the try so the final summary can read it. The catch always
        // rethrows, so the value is assigned whenever execution gets past the block.
        val returnsOk: Boolean
        try {

        // Flujo secuencial: devoluciones, entregas y cobros se envían antes de
        // cerrar la liquidación.

        // 1) Devoluciones: si fallan, no se intentan entregas ni cierre.
        returnsOk = SaveReturns(context, liqIds)
        // SaveReturns returns false when any batch came back as Either.Fail. A batch the server
        // answered with success=false still counts as true. That shortfall shows up only in the
        // counters, which later stop the liquidation from closing.
        if (!returnsOk) {
            AuditSend.stepFailed(
                "Envío",
                "Se detuvo en las devoluciones; entregas, cobros, visitas y liquidación no se intentaron",
                liquidationId = liqIds.firstOrNull()
            )
        } else {

            // 2) Entregas y cobros; ubicaciones y visitas solo si no se perdió la conexión.
            SaveDelivery(context, liqIds)
            // Vouchers are attempted even when deliveries set connectionLost. In that case every
            // voucher batch is skipped and the step ends in Error, unless there were no vouchers
            // at all.
            SaveVoucher(context, liqIds)
            if (!connectionLost) saveLocationClient(context)
            if (!connectionLost) SaveVisit(context, liquidations,message)

            // Con la conexión perdida se marcan en error las tarjetas que seguían
            // cargando y la liquidación no se cierra.
            if (connectionLost) {
                // Only cards still at Loading are switched to Error, so a step that already
                // reported its own result keeps it. The liquidation card is always marked as Error
                // here.
                if (_apiStateLocation.value == ApiState.Loading) ErrorLocationClient(Counters(0,0))
                if (_apiStateVisit.value == ApiState.Loading) ErrorVisit(Counters(0,0))
                ErrorLiq(Counters(0,0))
                AuditSend.stepFailed(
                    "Envío",
                    "Se perdió la conexión; lo que faltaba por enviar no se intentó y la liquidación no se cerró",
                    liquidationId = liqIds.firstOrNull()
                )
            } else {
                SaveLiquidation(context, liqIds, message)
            }
        }

        } catch (e: Throwable) {
            // Rethrowing lets dataUp's finally block run and passes the exception on to the
            // caller.
            Audit.caught("el envío de liquidaciones", e)
            throw e
        }

        // Rastro final del envío: cuántos ítems confirmó la API y cuántas acciones
        // quedan pendientes en el equipo. Si no se pueden leer los pendientes, el
        // total queda como desconocido.
        val pending = runCatching {
            // The pending count is re-read from the database after the send. If the read fails,
            // pending becomes null, which is shown as "?" and also makes ok false, because null is
            // not 0.
            getPendingByLiquidation(liqIds).sumOf { it.total }
        }.getOrNull()
        // Every requested id must have been closed. For example, with ids [111, 112] and only 111
        // closed, closed is false.
        val closed = closedLiquidations.containsAll(liqIds)
        // The final entry is marked OK only if returns succeeded, the counters match, every
        // liquidation closed and nothing is pending. Otherwise it is WARN.
        val ok = returnsOk && VerifyCountsSave() && closed && pending == 0
        Audit.log(
            "ENVIO", "ENVIO_TERMINADO",
            "Envío de liquidaciones terminado", if (ok) "OK" else "WARN",
            detail = "Devoluciones ${saveRequestAndResult.itemReturn.responceItem}" +
                    "/${saveRequestAndResult.itemReturn.requestItem} · " +
                    "Entregas ${saveRequestAndResult.itemDelivery.responceItem}" +
                    "/${saveRequestAndResult.itemDelivery.requestItem} · " +
                    "Cobros ${saveRequestAndResult.itemVoucher.responceItem}" +
                    "/${saveRequestAndResult.itemVoucher.requestItem} · " +
                    "Liquidaciones cerradas ${closedLiquidations.size}/${liqIds.size} · " +
                    "Pendientes en el equipo: ${pending ?: "?"}",
            liquidationId = liqIds.firstOrNull()
        )
        auditReconcile.run()
    }

    /**
     * The three queries run in order and stop at the first that finds something, so later queries
     * are skipped. A null result counts as nothing pending.
     */
    private suspend fun tieneAccionesRealizadas(idsLiquidacion: List<Int>): Boolean {
        // Devuelve true en cuanto encuentra devoluciones, entregas o cobros sin
        // enviar para las liquidaciones dadas.
        if (!getDownloadSincronizeUseCase.getAllReturn(false, idsLiquidacion).isNullOrEmpty()) return true
        if (!getDownloadSincronizeUseCase.getAllDeliveryInvoiceByLiquidation(false, idsLiquidacion).isNullOrEmpty()) return true
        return !getDownloadSincronizeUseCase.getVoucherNotSending(false, idsLiquidacion).isNullOrEmpty()
    }

    /**
     * Each Error* helper sets its step's flow to Error with the same fixed message and posts the
     * given counters to that step's progress LiveData and text. Callers pass the running Counters,
     * or Counters(0,0) when the step never ran. StateFlow values are set directly, while LiveData
     * uses postValue, so these helpers can be called from any dispatcher.
     */
    fun ErrorDelivery(counts: Counters) {
        _apiStateDelivery.value = ApiState.Error("No se guardaron todos los cambios")
        progressBarDelivery.postValue(counts.totalRegister)
        countOfCountDelivery.postValue("${counts.totalCount} / ${counts.totalCount}")
    }

    /**
     * The liquidation text is built by AuditUtils.postConcatenated from totalCount and
     * totalRegister.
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

    /**
     * Reads and checks the unsent liquidations, then calls exactly one callback, or neither when
     * none are found. The list callback is used when onSinAcciones is null or when some return,
     * delivery or voucher is still unsent. Otherwise onSinAcciones receives the same list. If
     * validation fails internally, it returns an empty list, so the "not found" message is shown
     * too.
     */
    suspend fun OnCreate(
        context: Context,
        onSinAcciones: ((List<LiquidationInfoModel>) -> Unit)?,
        list: (List<LiquidationInfoModel>) -> Unit
    ) {
        val liquidaciones = validarLiquidacionesAntesDeEnviar(context)
        if (liquidaciones.isEmpty()) {
            showSuccessMessageMainContext("No se encontraron liquidaciones sin enviar", context)
            return
        }
        // One WARN audit entry is logged per liquidation with warnings. The detail holds the
        // warning count and the first five warnings, for example "7: w1 | w2 | w3 | w4 | w5".
        liquidaciones.filter { it.warning != null }.forEach { l ->
            Audit.log(
                action = "ENVIO_ADVERTENCIAS",
                category = "ENVIO",
                title = "Liquidación ${l.liquidation.id} con advertencias antes de enviar",
                result = "WARN",
                detail = "${l.warning!!.size}: ${l.warning.take(5).joinToString(" | ") { it.toString() }}",
                liquidationId = l.liquidation.id
            )
        }
        // isLiquidate is true only for liquidations without warnings. The grouped warning cards
        // are attached only to the others.
        val responseLiquidation = liquidaciones.map {
            LiquidationInfoModel(
                isLiquidate = it.warning == null,
                liquidation = it.liquidation,
                advertencias = if (it.warning != null) createListWarning(it.warning) else null
            )
        }
        if (onSinAcciones == null) {
            list(responseLiquidation)
            return
        }
        // The pending check covers all listed liquidations together. One unsent item in any of
        // them is enough to choose the list callback.
        val idsLiquidacion = liquidaciones.map { it.liquidation.id }
        if (!tieneAccionesRealizadas(idsLiquidacion)) {
            onSinAcciones(responseLiquidation)
            return
        }
        list(responseLiquidation)
    }

    /* sincroniza las entregas */

    suspend fun SaveDelivery(context: Context, ids: List<Int>) {
        //actualizar el estado de las entregas a loading
        _apiStateDelivery.value = ApiState.Loading

        //obtener la lista completa de entregas de la liquidacion
        val counter = Counters(0, 0)
        // Reads the deliveries of the given liquidations that are not yet sent. With none, the
        // step returns at once: its flow stays at Loading and itemDelivery keeps the 0/0 set at
        // reset.
        val list = getDownloadSincronizeUseCase.getAllDeliveryInvoiceByLiquidation(false, ids)
        if (list.isNullOrEmpty()) return
        // Batches of 10, so 25 deliveries go out as 10, 10 and 5. return@forEach skips only the
        // current batch, but once connectionLost is set every later batch is skipped the same way.
        counter.totalCount = list.size

        //asignar el request
        totalCountProgressBarDelivery.postValue(list.size)

        //dividir y enviar la lista en lotes
        list.chunked(10).forEach { batchDeliveryList ->
            if (connectionLost) return@forEach //saltar si se perdio la conexion

            // An API error other than -1 or -2 shows the message and marks the card as Error, but
            // the loop goes on with the next batch.
            when (val resource = getDownloadSincronizeUseCase.SaveDeliveryInvoice(batchDeliveryList)) {
                is Either.Fail -> {
                    AuditSend.batchFailed("ENTREGA", batchDeliveryList, resource.value.message) { deliveryAuditString(it) }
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
                    // For example, a batch of 10 with totalSave 8 and eight matching pairs in
                    // dataList marks those 8 as sent and adds 8 to the counter. The other 2 stay
                    // unsent for the next send.
                    if (resource.value.success) { //si es succes hay que marcar como enviados en la bd los guardados y actualizar el progressBar

                        //asignar la respuesta
                        totalCountProgressBarDelivery.postValue(resource.value.totalSave)

                        //buscar en el atributo data del resultado las entregas guardadas y obtener un
                        //set de ids para evitar marcar entregas que no se guardaron
                        val saveDeliveryInvoiceList = resource.value.dataList ?: emptyList()
                        // Keys pair the sequence with the liquidation id, matching the lambda
                        // passed to confirmedOf.
                        val movNumbSet = saveDeliveryInvoiceList.map {
                            Pair(it.movSecuencia, it.idLiquidacion)
                        }.toSet()

                        //filtrar las entregas del lote dejando solo las guardadas y aumentar el contador del resultado
                        val cleanedById = confirmedOf(
                            batchDeliveryList,
                            resource.value.totalSave,
                            movNumbSet
                        ) { Pair(it.movSecuencia, it.idLiquidacion) }
                        counter.totalRegister += cleanedById.size

                        //comprobar si se comitio el guardado en back
                        if (cleanedById.isNotEmpty()) {
                            //marcar en la bd las entregas guardadas como enviadas
                            val recordDeliveryDelete = cleanedById.map {
                                Pair(it.movSecuencia, it.idLiquidacion)
                            }
                            // Only confirmed deliveries are flagged as sent. The others remain
                            // visible to getPendingByLiquidation and to the closing check.
                            getDownloadSincronizeUseCase.updateDeliveryInvoice(
                                invoiceList = recordDeliveryDelete,
                                isEnviada = true
                            )
                        }
                        AuditSend.batchAnswered("ENTREGA", batchDeliveryList, cleanedById) { deliveryAuditString(it) }
                    } else {
                        // A rejected batch marks nothing and adds nothing to the counter, so the
                        // step ends with fewer confirmed items than requested and therefore in
                        // Error.
                        AuditSend.batchRejected("ENTREGA", batchDeliveryList, resource.value.message) { all ->
                            deliveryAuditString(all)
                        }
                        infoMessageShowMainContext(resource.value.message.orNotConfirmed(),
                            context,
                            "Envio de Entregas:")
                    }
                }
            }
        }
        // Success requires at least one delivery and every one of them confirmed. For example, 25
        // total with 25 registered gives Success, and 25 with 20 gives ErrorDelivery.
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
        // These counts are what VerifyCountsSave later compares before any liquidation is closed.
        saveRequestAndResult.itemDelivery.responceItem = counter.totalRegister
    }

    /**
     * Closes the liquidations one by one on the server, but only if returns, vouchers and
     * deliveries were fully confirmed and the liquidation has no local item left unsent. On
     * confirmation, the local state and the liquidation's visits are updated and the id is added
     * to closedLiquidations.
     */
    suspend fun SaveLiquidation(context: Context,idsLiquidation: List<Int>, message: suspend (String) -> Unit) {
        val counters = Counters(0, 0)
        try {
            _apiStateLiq.value = ApiState.Loading
            // orEmpty turns a null query result into the "nothing found" path below.
            val liquidationsToSave = getDownloadSincronizeUseCase.getAllToDayLiquidation(false,idsLiquidation).orEmpty()
            listLiquidationSave.addAll(liquidationsToSave.map { it.liquidationEntity.toDomain() })
            val summaries = liquidationsToSave.map { it.toSummary() }

            // The early return inside the try also skips the itemVisit writes at the end of the
            // method. Both counters are 0 at this point anyway.
            if (summaries.isEmpty()) {
                ErrorLiq(counters)
                AuditSend.stepFailed(
                    "Liquidación",
                    "No se encontró ninguna liquidación por enviar",
                    liquidationId = idsLiquidation.firstOrNull()
                )
                errorMessageShowMainContext(context.getString(R.string.noLiquidationFound), context)
                return
            }

            counters.totalCount += summaries.size
            totalCountProgressBarLiq.postValue(summaries.size)

            // Any mismatch in the returns, vouchers or deliveries counters blocks every
            // liquidation. For example, 10 deliveries sent with 8 confirmed means none is closed,
            // and itemVisit records total N with 0 registered.
            if (!VerifyCountsSave()) {
                ErrorLiq(counters)
                AuditSend.stepFailed(
                    "Liquidación",
                    "No se cerró la liquidación porque quedaron cobros, devoluciones o entregas sin confirmar",
                    liquidationId = idsLiquidation.firstOrNull()
                )
                saveRequestAndResult.itemVisit.requestItem = counters.totalCount
                saveRequestAndResult.itemVisit.responceItem = counters.totalRegister
                return
            }

            // Chunks of one liquidation each, so every liquidation gets its own pending check and
            // its own request, and a rejection of one does not stop the rest.
            summaries.chunked(1).forEach { chunk ->

                // Once the connection is lost, the remaining chunks are skipped
                if (!connectionLost) {
                    // Re-reads the local items still unsent for this liquidation. For example, 2
                    // vouchers, 0 returns and 1 delivery give a non-zero total, so this
                    // liquidation is reported and skipped.
                    val pending = getPendingByLiquidation(chunk.map { it.id }).firstOrNull()
                    if (pending != null && pending.total > 0) {
                        val mensaje = "No se cerró: quedaron ${pending.vouchers} cobros, " +
                                "${pending.returns} devoluciones y ${pending.deliveries} entregas sin confirmar"
                        AuditSend.stepFailed(
                            "Liquidación",
                            mensaje,
                            liquidationId = pending.idLiquidacion
                        )
                        infoMessageShowMainContext(
                            "Liquidación ${pending.idLiquidacion}: $mensaje",
                            context,
                            "Envio de Rutas:"
                        )
                        return@forEach
                    }
                } else {
                    return@forEach
                }

                // The closing call is made only after the pending check found nothing for this
                // liquidation.
                when (val responseSave = getDownloadSincronizeUseCase.SaveLiquidation(chunk)) {
                    is Either.Fail -> {
                        val error = responseSave.value as AppException.ApiException
                        AuditSend.stepFailed(
                            "Liquidación",
                            error.message,
                            liquidationId = chunk.firstOrNull()?.id
                        )
                        // Codes -1 and -2 set connectionLost, so every remaining liquidation is
                        // skipped. Other codes show the error and mark the card, and the loop
                        // continues.
                        if (error.code == -1 || error.code == -2) {
                            connectionLost = true
                            showWarningMessageMainContext(error.message.toString(), context, true)
                        } else {
                            errorMessageShowMainContext(error.message.toString(), context)
                            ErrorLiq(counters)
                        }                    }

                    is Either.Success -> {
                        val responseSaveData = responseSave.value
                        // The chunk holds one liquidation, so a totalSave of 1 or more together
                        // with success confirms it.
                        if (responseSaveData.success && responseSaveData.totalSave >= chunk.size) {
                            chunk.forEach { summary ->
                                getDownloadSincronizeUseCase.UpdateStateByLiquidation(summary.id, "4", true)
                                // All visits attached to the closed liquidation are flagged as
                                // sent together with it.
                                getDownloadSincronizeUseCase.updateVisitByIds(true, summary.visits.map { it.id })
                                closedLiquidations.add(summary.id)
                                Audit.log(
                                    category = "LIQUIDACION",
                                    action = "LIQUIDACION_ENVIADA",
                                    title = "Liquidación ${summary.id} enviada y cerrada",
                                    liquidationId = summary.id
                                )
                            }
                            // One is added per closed liquidation, and the success message is
                            // passed to the caller's callback.
                            counters.totalRegister += chunk.size
                            totalCountProgressBarLiq.postValue(responseSaveData.totalSave)
                            message("Envio de datos Exitoso!")
                            stateScreenSuccess.postValue(false)
                        }else{
                            // A liquidation answered with success=false, or with a low totalSave,
                            // stays open and is audited as rejected.
                            AuditSend.stepFailed(
                                "Liquidación",
                                responseSaveData.message.orNotConfirmed(),
                                liquidationId = chunk.firstOrNull()?.id,
                                rejected = true
                            )
                            infoMessageShowMainContext(responseSaveData.message.orNotConfirmed(), context, "Envio de Rutas:")

                        }
                    }
                }
            }

            // Error unless every liquidation closed. For example, 3 total with 2 closed gives
            // ErrorLiq.
            if (counters.totalCount != counters.totalRegister || counters.totalCount <= 0) {
                ErrorLiq(counters)
            } else {
                _apiStateLiq.value = ApiState.Success
                progressBarLiq.postValue(counters.totalRegister)
                countOfCountLiq.postValue("${counters.totalCount} / ${counters.totalRegister}")
            }
        } catch (e: Exception) {
            // Exceptions are audited and shown. Unlike the early returns, this path still reaches
            // the counter writes below.
            Audit.caught("el envío de la liquidación", e)
            errorMessageShowMainContext(e.message.toString(), context)
        }
        // Liquidation counts are stored in the itemVisit entry, which VerifyCountsSave does not
        // compare.
        saveRequestAndResult.itemVisit.requestItem = counters.totalCount
        saveRequestAndResult.itemVisit.responceItem = counters.totalRegister
    }

    /**
     * Envía las DEVOLUCIONES por lotes. Devuelve true si el envío terminó sin fallos.
     */
    suspend fun SaveReturns(context: Context, idsLiquidation: List<Int>): Boolean {
        // success is overwritten by the last batch processed: true on any server answer and false
        // on a non-network API error. failed stays true once any batch came back as Fail. The
        // result, success && !failed, is therefore true with no Fail at all. For example, a batch
        // of 10 rejected with success=false still returns true while the counters show 10/0.
        var success = false
        var failed = false
        _apiStateReturn.value = ApiState.Loading
        val counters = Counters(0, 0)

        val returns = getDownloadSincronizeUseCase.getAllReturn(false, idsLiquidation)
        // With no returns, the step reports true with 0/0 counts, and its flow is left at Loading.
        if (returns.isNullOrEmpty()) {
            success = true
            saveRequestAndResult.itemReturn.requestItem = counters.totalCount
            saveRequestAndResult.itemReturn.responceItem = counters.totalRegister
            return success && !failed
        }
        counters.totalCount += returns.size
        totalCountProgressBarReturn.postValue(returns.size)

        // Returns are turned into summaries before sending. Batches of 10, so 23 returns go out as
        // 10, 10 and 3.
        val summary = returns.map { it.toSummary() }
        val batches = summary.chunked(10)

        batches.forEach { batch ->
            // Sin conexión: se saltan los lotes restantes.
            if (connectionLost) return@forEach

            when (val result = getDownloadSincronizeUseCase.SaveAllReturns(batch)) {
                is Either.Fail -> {
                    val error = result.value as AppException.ApiException
                    AuditSend.batchFailed("DEVOLUCION", batch, error.message) { returnAuditString(it) }
                    // Any Fail makes the method return false, even if later batches succeed.
                    failed = true
                    when (error.code) {
                        -1, -2 -> {
                            connectionLost = true
                            showWarningMessageMainContext(
                                error.message.toString(),
                                context, true
                            )
                        }
                        else -> {
                            errorMessageShowMainContext(
                                error.message.toString(),
                                context
                            )
                            ErrorReturns(counters)
                            success = false
                        }
                    }
                }

                is Either.Success -> {
                    val data = result.value
                    // Returns are matched on uniqueId alone, and each confirmed return is marked
                    // as sent in its own update call.
                    if (data.success) {
                        totalCountProgressBarReturn.postValue(data.totalSave)
                        // El API es la fuente de verdad de qué ítems persistió.
                        val returnsSaveApi = data.dataList.orEmpty()
                        val returnsNewRegister = returnsSaveApi.map { it.uniqueId }.toSet()
                        val returnsLocal = confirmedOf(batch, data.totalSave, returnsNewRegister) { it.uniqueId }
                        counters.totalRegister += returnsLocal.size
                        // Se marcan como enviados solo los ítems confirmados por el backend.
                        returnsLocal.forEach {
                            getDownloadSincronizeUseCase.updateReturn(it.uniqueId, it.idLiquidacion, true)
                        }
                        AuditSend.batchAnswered("DEVOLUCION", batch, returnsLocal) { returnAuditString(it) }
                        success = true
                    } else {
                        AuditSend.batchRejected("DEVOLUCION", batch, data.message) { returnAuditString(it) }
                        // El API rechazó el lote: se muestra la causa.
                        infoMessageShowMainContext(
                            data.message.orNotConfirmed(), context, "Envio de Devoluciones:"
                        )
                        // A rejection does not make the method return false. The missing
                        // confirmations surface only through the counters.
                        success = true
                    }
                }
            }
        }

        // Both branches write the same counters and return the same result; only the card state
        // and the progress posts differ.
        return if (counters.totalCount == counters.totalRegister && counters.totalCount > 0) {
            _apiStateReturn.value = ApiState.Success
            progressBarReturn.postValue(counters.totalRegister)
            countOfCountReturn.postValue("${counters.totalCount} / ${counters.totalCount}")
            saveRequestAndResult.itemReturn.requestItem = counters.totalCount
            saveRequestAndResult.itemReturn.responceItem = counters.totalRegister
            success && !failed
        } else {
            ErrorReturns(counters)
            saveRequestAndResult.itemReturn.requestItem = counters.totalCount
            saveRequestAndResult.itemReturn.responceItem = counters.totalRegister
            success && !failed
        }
    }

        /**
         * Collects the clients behind the invoices of the given liquidations, then sends their
         * unsent visits in batches of 10. Each batch is all-or-nothing. This step does not write
         * to saveRequestAndResult, and any exception is reported to Sentry and Audit and the card
         * is marked as Error.
         */
        suspend fun SaveVisit(context: Context, liquidations: List<LiquidationDomain>, message: suspend (String) -> Unit){
            val count = Counters(0,0)
            try {
            _apiStateVisit.value = ApiState.Loading
                val clientCodes = mutableListOf<String>()
                val docLiquidation = mutableListOf<DocLiquidationDomain>()
               // A liquidation with no filtered documents adds nothing to the list.
               liquidations.forEach { liquidation ->
                   val docliquidation = getLiquidationUseCase.getFilterDocLiquidationDB(liquidation.id, liquidation.ciaCodigo)
            docLiquidation.addAll(docliquidation ?: emptyList())
        }   
            // Documents whose invoice or client is not found add no client code.
            docLiquidation.forEach{doc ->
                val facturas = getLiquidationUseCase.getInvoice(doc.codigoDocumento)
                if(facturas!= null){
                    val client = getClientDocumentDetailUseCase.getUniClientByInvoice(facturas.movCliesupl, facturas.ciaCodigo)
                    client?.let {clientCodes.add(it.clieCodigo)}
                }
            }
            // A client behind several invoices is queried only once.
            val distinctCodigoInterno = clientCodes.distinct()
            // A null result and an empty list after filtering both mean there is nothing to send.
            val listaEnviarVisita = getDownloadSincronizeUseCase.getVisitByClientList(distinctCodigoInterno)?.filter { !it.enviada }
            // With nothing to send, the card shows Success with "0 / 0".
            if (listaEnviarVisita.isNullOrEmpty()){
                 _apiStateVisit.value = ApiState.Success
                countOfCountVisit.postValue("0 / 0")
                return
            }
            count.totalCount = listaEnviarVisita.size
            totalCountProgressBarVisit.postValue(listaEnviarVisita.size)
            listaEnviarVisita.chunked(10).forEach { visits ->
                if (connectionLost) return@forEach
                val result = getDownloadSincronizeUseCase.SaveVisit(visits)
                when (result) {
                    is Either.Success -> {
                        val saveResult: SaveResult = result.value
                        // The whole batch must be confirmed. For example, a batch of 10 with
                        // totalSave 9 marks nothing as sent and adds nothing to the counter.
                        if (saveResult.success && saveResult.totalSave >= visits.size) {
                            totalCountProgressBarVisit.postValue(saveResult.totalSave)
                            // All ids of the confirmed batch are marked as sent in a single
                            // update.
                            count.totalRegister = count.totalRegister + visits.size
                            val ids = mutableListOf<Int>()
                            visits.forEach{ visit ->  ids.add(visit.id)}
                            getDownloadSincronizeUseCase.updateVisitByIds(true, ids)
                            AuditSend.stepOk("Visitas", visits.size)
                        } else {
                            AuditSend.stepFailed("Visitas", saveResult.message.orNotConfirmed(), visits.size, rejected = true)
                            infoMessageShowMainContext(
                                saveResult.message.orNotConfirmed(),
                                context,
                                "Envio de Visitas:"
                            )
                        }
                    }

                    is Either.Fail -> {
                        val exception = (result.value as AppException.ApiException)
                        AuditSend.stepFailed("Visitas", exception.message, visits.size)
                        when (exception.code) {
                            // lost connection: the remaining batches are skipped
                            -1, -2 -> {
                                connectionLost = true
                                showWarningMessageMainContext(exception.message.toString(), context, true)
                            }
                            else -> {
                                errorMessageShowMainContext(exception.message.toString(), context)
                                ErrorVisit(count)
                            }
                        }
                    }
                }
            }
                // No check for totalCount > 0 is needed, because an empty list already returned
                // above.
                if (count.totalCount == count.totalRegister){
                    _apiStateVisit.value = ApiState.Success
                    progressVisit.postValue(count.totalRegister)
                    countOfCountVisit.postValue("${count.totalCount} / ${count.totalCount}")
                }else {
                    ErrorVisit(count)
                }
            }
            catch (e: Exception) {
                // Only the message is wrapped in a new RuntimeException for Sentry; the full
                // exception goes to Audit.
                Sentry.captureException(
                    RuntimeException("Error al actualizar visitas: ${e.message}")
                )
                Audit.caught("el envío de visitas", e)
                ErrorVisit(count)
            }
        }

    suspend fun SaveVoucher(context: Context, ids : List<Int>){
        _apiStateVoucher.value = ApiState.Loading
        // The elvis operator already turns null into an empty list, so the check below only has to
        // handle the empty case.
        val allVouchers: List<VoucherInvoicesDomain> = getDownloadSincronizeUseCase.getVoucherNotSending(false, ids) ?: emptyList()

        // With no vouchers, the card shows Success and itemVoucher keeps the 0/0 set at reset.
        if (allVouchers.isNullOrEmpty()){
            _apiStateVoucher.value = ApiState.Success
            countOfCountVoucher.postValue("0 / 0")
            return
        }

        val counts = Counters(0, 0)
        counts.totalCount = allVouchers.size

        // Se envian en lotes de 10; si se pierde la conexion, el resto se omite.
        for (voucher in allVouchers.chunked(10)) {
            // continue skips the rest of the batches once the connection is lost, the same as
            // return@forEach in the other steps.
            if (connectionLost) continue

            when (val result = getDownloadSincronizeUseCase.SaveVoucherAndDetail(voucher)) {

                is Either.Fail -> {
                    AuditSend.batchFailed(
                        "COBRO",
                        voucher,
                        result.value.message,
                        { voucherRefAuditString(it) }
                    )

                    // Codes -1 and -2 stop all later voucher batches. Other API errors mark the
                    // card as Error, and the loop goes on.
                    when (result.value.code) {
                        -1, -2 -> {
                            connectionLost = true
                            showWarningMessageMainContext(result.value.message.toString(), context, true)
                        }
                        else -> {
                            val msg = result.value.message.toString()
                            errorMessageShowMainContext(msg, context)
                            ErrorVoucher(counts)
                        }
                    }
                }

                is Either.Success -> if (result.value.success){
                    totalCountProgressBarVoucher.postValue(result.value.totalSave)

                    // A null dataList gives an empty key set. Then, if totalSave is below the
                    // batch size, no voucher in the batch is confirmed. For example, 10 sent with
                    // totalSave 6 and dataList null confirms 0.
                    val saveKey = result.value.dataList
                        ?.map { it.uniqueId to it.idLiquidacion }
                        ?.toSet()
                        ?: emptySet()
                    val realSaved = confirmedOf(chunk = voucher, totalSave = result.value.totalSave, savedKeys = saveKey) { it.uniqueId to it.idLiquidacion }

                    counts.totalRegister = counts.totalRegister + realSaved.size

                    // Each confirmed voucher is marked as sent by uniqueId and liquidation id.
                    realSaved.forEach { getDownloadSincronizeUseCase.updateVoucher(it.uniqueId, it.idLiquidacion, true) }

                    AuditSend.batchAnswered(
                        "COBRO",
                        voucher,
                        realSaved,
                        { voucherRefAuditString(it) }
                    )
                } else {
                    // A rejected batch confirms nothing, so the final comparison fails and the
                    // card ends in Error.
                    AuditSend.batchRejected(
                        "COBRO",
                        voucher,
                        result.value.message,
                        { voucherRefAuditString(it) }
                    )
                    infoMessageShowMainContext(result.value.message.orNotConfirmed(), context, "Envio de Recibos:")
                }
            }
        }

        // Success requires at least one voucher and every one confirmed. For example, 12 with 12
        // gives Success, and 12 with 10 gives ErrorVoucher.
        val allSaved = counts.totalCount == counts.totalRegister && counts.totalCount > 0
        if (allSaved){
            _apiStateVoucher.value = ApiState.Success

            progressVoucher.postValue(counts.totalRegister)
            countOfCountVoucher.postValue("${ counts.totalCount } / ${counts.totalRegister}")
        } else {
            ErrorVoucher(counts)
        }

        saveRequestAndResult.itemVoucher.requestItem = counts.totalCount
        // These counts feed VerifyCountsSave.
        saveRequestAndResult.itemVoucher.responceItem = counts.totalRegister
    }

    /**
     * Compares sent and confirmed counts for returns, vouchers and deliveries only. A step that
     * sent nothing leaves 0/0, which counts as matched.
     */
    fun VerifyCountsSave() : Boolean = saveRequestAndResult.itemReturn.requestItem == saveRequestAndResult.itemReturn.responceItem && saveRequestAndResult.itemVoucher.requestItem == saveRequestAndResult.itemVoucher.responceItem &&
            saveRequestAndResult.itemDelivery.requestItem == saveRequestAndResult.itemDelivery.responceItem

    // Envia las liquidaciones.
    suspend fun dataUp(context: Context, liquidationInfo: List<LiquidationInfoModel>, message: suspend (String) -> Unit){
        // Candado: si ya hay un envío en curso, salgo.
        if (!sending.compareAndSet(false, true)) return
        // Set before the try, so the finally block always undoes it together with the lock.
        stateScreenDownload.postValue(true)
        try {
            // The send runs inside try/finally, so an exception from sendLiquidations still
            // releases the lock.
            sendLiquidations(context, liquidationInfo, message)
        } finally {
            // SIEMPRE libero (termine bien o con error).
            sending.set(false)
            stateScreenDownload.postValue(false)
        }
    }

    /**
     * Three queries cover all ids at once, and the counts are then split per id. For example, ids
     * [111, 112] with two unsent vouchers for 111 give 111 two vouchers and 112 zero. Every
     * requested id gets an entry, even with nothing pending.
     */
    suspend fun getPendingByLiquidation(ids: List<Int>): List<PendingActionsModel> {
        val vouchers: List<VoucherInvoicesDomain> =
            getDownloadSincronizeUseCase.getVoucherNotSending(false, ids).orEmpty()
        val returns: List<ReturnWithDetail> =
            getDownloadSincronizeUseCase.getAllReturn(false, ids).orEmpty()
        val deliveries: List<DeliveryInvoiceDomain> =
            getDownloadSincronizeUseCase.getAllDeliveryInvoiceByLiquidation(false, ids).orEmpty()

        return ids.map { id ->
            PendingActionsModel(
                idLiquidacion = id,
                vouchers = vouchers.count { it.idLiquidacion == id },
                returns = returns.count { it.returnEntity.idLiquidacion == id },
                deliveries = deliveries.count { it.idLiquidacion == id }
            )
        }
    }

    /**
     * The audit entries are written before the deletion. Any failure while reconciling or reading
     * pending items is swallowed, so the deletion always runs.
     */
    suspend fun onDeleteByLiquidation(ids: List<Int>) {
        // Audit failures are ignored; the deletion runs regardless.
        try {
            // Reconciling first keeps the deletion entries in line with the existing audit
            // records.
            auditReconcile.run()
            getPendingByLiquidation(ids).forEach {  pendingAction->
                val total = pendingAction.total
                // authorizedBySupervisor marks liquidations whose pending total is above zero when the delete
                // runs.
                Audit.liquidationDeleted(
                    liquidationId = pendingAction.idLiquidacion,
                    pendingVouchers = pendingAction.vouchers,
                    pendingReturns = pendingAction.returns,
                    pendingDeliveries = pendingAction.deliveries,
                    authorizedBySupervisor = total > 0
                )
            }

        } catch (_: Throwable) { }

        // The deletion runs even when the audit block above failed.
        deleteUseCase.onDeleteByLiquidation(ids)
    }

    /**
     * Returns the amount already registered for the invoice, as given by the use case. The
     * validation below treats null as 0.0.
     */
    suspend fun onReloadAmountForInvoice(clieCodigo:String,movCodigo:String): Double? {
        return getReloadAmountForInvoiceUseCase.ReloadAmount(clieCodigo,movCodigo)

    }

    /**
     * Sends all pending customer location updates in one request, all or nothing. On confirmation,
     * the local records are deleted. This method does not check connectionLost itself;
     * sendLiquidations checks it before calling.
     */
    suspend fun saveLocationClient(context: Context) {
        val counts = Counters(0, 0)
        try {
            _apiStateLocation.value = ApiState.Loading
            val listCustomerUpdateLocationDomain = getClientListOrderUseCase.getCustomerUpdateLocation()
            // With nothing to send, the card shows Success with "0 / 0".
            if (listCustomerUpdateLocationDomain.isNullOrEmpty()) {
                _apiStateLocation.value = ApiState.Success
                countOfCountLocation.postValue("0 / 0")
                return
            }
            counts.totalCount = listCustomerUpdateLocationDomain.size
            when (val save = getDownloadSincronizeUseCase.saveCustomerUpdateLocation(listCustomerUpdateLocationDomain)) {
                is Either.Success -> {
                    totalCountProgressBarLocation.postValue(save.value.totalSave)
                    // Confirmation requires success and a totalSave at least as large as the list.
                    // For example, 5 sent with totalSave 4 deletes nothing.
                    if (save.value.success && save.value.totalSave >= listCustomerUpdateLocationDomain.size) {
                        counts.totalRegister += listCustomerUpdateLocationDomain.size
                        // Borramos las ubicaciones ya enviadas.
                        val sentIds = listCustomerUpdateLocationDomain.map { it.id }
                        // The records are deleted only after confirmation, so unconfirmed
                        // locations are sent again next time.
                        getClientListOrderUseCase.deleteCustomerUpdateLocation(sentIds)
                        AuditSend.stepOk(
                            "Ubicaciones", sentIds.size
                        )
                    } else {
                        // Server devolvió success=false o totalSave incompleto.
                        val errMsg = save.value.message.orNotConfirmed()
                        AuditSend.stepFailed(
                            "Ubicaciones",
                            errMsg,
                            listCustomerUpdateLocationDomain.size,
                            rejected = true
                        )
                        infoMessageShowMainContext(errMsg, context, "Envio de Localizaciones:")
                    }
                }
                is Either.Fail -> {
                    val e = save.value as AppException.ApiException
                    AuditSend.stepFailed(
                        "Ubicaciones",
                        e.message,
                        listCustomerUpdateLocationDomain.size
                    )
                    // A network code returns here, skipping the final comparison below.
                    if (e.code == -1 || e.code == -2) {
                        connectionLost = true
                        showWarningMessageMainContext(e.message, context, true)
                        ErrorLocationClient(counts)
                        return
                    } else {
                        errorMessageShowMainContext(e.message, context)
                        ErrorLocationClient(counts)
                    }
                }
            }
            // Success requires at least one location and all of them confirmed.
            if (counts.totalCount == counts.totalRegister && counts.totalCount > 0) {
                _apiStateLocation.value = ApiState.Success
                progressLocation.postValue(counts.totalRegister)
                countOfCountLocation.postValue("${counts.totalCount} / ${counts.totalRegister}")
            } else {
                ErrorLocationClient(counts)
            }
        } catch (e: Exception) {
            // Any exception goes to Sentry, Audit and the user, and the card is marked as Error.
            Sentry.captureException(RuntimeException("Error al actualizar ubicaciones de clientes: ${e.message}"))
            // Reportar a Audit.
            Audit.caught("el envío de ubicaciones", e)
            errorMessageShowMainContext(e.message.toString(), context)
            ErrorLocationClient(counts)
        }
    }

    /**
     * For each liquidation that is not complete, checks its documents. A document marked entregar
     * needs a delivery record or a return. A document marked cobrar needs no balance left after
     * subtracting the amounts already recorded. Each failed check adds a warning with action 1 or
     * 2. Any exception shows the message and returns an empty list, losing every result.
     */
    suspend fun validarLiquidacionesAntesDeEnviar(context: Context): List<LiquidationInfo> {
        return try {
            val listaLiquidaciones = mutableListOf<LiquidationInfo>()
            // 1. Leer liquidaciones (solo las no completadas)
            val liquidaciones = getDownloadSincronizeUseCase.getAllLiquidationNotComplete(false) ?: emptyList()
            for (liquidacion in liquidaciones) {
                val advertencias = mutableListOf<Advertencia>()
                // 2. Leer documentos filtrados
                val documentos =
                    getLiquidationUseCase.getFilterDocLiquidationDB(liquidacion.id, liquidacion.ciaCodigo)
                        ?: emptyList()

                for (doc in documentos) {
                    // 3. Obtener la factura
                    val invoice = getLiquidationUseCase.getInvoice(doc.codigoDocumento) ?: continue
                    // Splits the trimmed invoice code after its second character. For example,
                    // "AB12345" becomes "AB" and "12345" for the receivables query.
                    val facturaPararSiexistePartialpay = invoice.movCodigo.trim().take(2)
                    val numeroFactura = invoice.movCodigo.trim().drop(2)
                    // The receivables are queried before the client check, even for documents not
                    // marked cobrar.
                    val resultListCxc = getClientListOrderUseCase.getCxcInvoiceForInvoice(facturaPararSiexistePartialpay, numeroFactura)
                    // 4. Obtener el cliente por código y compañía
                    val getClient = getClientDocumentDetailUseCase.getUniClientByInvoice(
                        invoice.movCliesupl,
                        invoice.ciaCodigo
                    )
                    // A document whose client is missing shows an error and adds no warning.
                    if (getClient == null) {
                        showErrorMessageMainContext(
                            "Cliente no encontrado para la factura ${invoice.movCodigo}",
                            context
                        )
                        continue
                    }

                    // 3. Verificar si se entrego el documento o si se anulo
                    if (doc.entregar) {
                        // 3.1 Consultar si se entrego el documento
                        val getInvoiceSincInventary = getClientDocumentDetailUseCase.getProductByDeliveryInvoice(
                            invoice.movSecuencia,
                            invoice.ciaCodigo
                        )
                        // A document counts as handled if it has a delivery record, or otherwise a
                        // return. Only when both are missing is action 1 added.
                        if (getInvoiceSincInventary == null) {
                            val getReturn =
                                getClientDocumentDetailUseCase.getReturn(invoice.movSecuencia)
                            if (getReturn == null) {
                                advertencias.add(
                                    Advertencia(
                                        liquidacion,
                                        doc,
                                        invoice,
                                        1,
                                        "Factura no entregada"
                                    )
                                )
                            }
                        }
                    }

                    if (doc.cobrar) {
                        // An empty or null receivables list leaves controlCxc false, so no warning
                        // is added.
                        var controlCxc: Boolean = false
                        // 4. Verificar RecordCheking
                        if (resultListCxc == null || resultListCxc.isEmpty()) {

                        } else {
                            // Descuenta del saldo de cada cuenta por cobrar el monto ya registrado
                            for ( data in resultListCxc){
                                // Mutates factBalance on the loaded objects. For example, a
                                // balance of 100.0 with 60.0 already registered becomes 40.0,
                                // which is still pending.
                                val movCodigo = data.factTipo + data.factCodigo
                                data.factBalance = data.factBalance - (onReloadAmountForInvoice(
                                    getClient.clieCodigo,
                                    movCodigo
                                ) ?: 0.0)
                            }
                            // Ahora verificar si hay alguna factura con saldo pendiente
                            val countFalse = resultListCxc.count { cxc -> cxc.factBalance <= 0.00 }

                            // countFalse counts settled balances (at most 0.00) and isFalseCount
                            // counts all of them. For example, 3 receivables with 2 settled gives
                            // 2 != 3, which adds action 2.
                            val isFalseCount = resultListCxc.size

                            val getFactRecordChecking =
                                resultListCxc.filter { it.factBalance > 0.00}.any { getFactRecordChecking ->
                                   verifyCxcInvoiceExpired(getFactRecordChecking)
                                }

                            if (countFalse != isFalseCount) {
                                controlCxc = true
                            }
                        }
                        if (controlCxc) {
                            advertencias.add(
                                Advertencia(
                                    liquidacion,
                                    doc,
                                    invoice,
                                    2,
                                    "Factura no Cobrada"
                                )
                            )
                        }
                    }


                }
                // One entry is added per liquidation even when it has no warnings, in which case
                // warning is null.
                val liquidationWarning = LiquidationInfo(
                    liquidation = liquidacion,
                    warning = advertencias.ifEmpty { null } // Si la lista está vacía, null; si no, la lista

                )

                // Agregar a la lista principal
                listaLiquidaciones.add(liquidationWarning)
            }
            // Every liquidation read gets one entry, in query order.
            listaLiquidaciones
        } catch (e: Exception) {
            // A message-less exception shows the text "null".
            val errorMessage = e.message.toString()
            showErrorMessageMainContext(errorMessage, context)
            emptyList()
        }
    }
    /**
     * Sealed set of sync event variants nested in the view model. Each variant carries a single
     * string: a message, an error or a liquidation description.
     */
    sealed class SyncAllEvent {
        data class ClientFailureSync(val message: String) : SyncAllEvent()
        data class ClientCartFailureSync(val message: String) : SyncAllEvent()
        data class ClientCxcFailureSync(val message: String) : SyncAllEvent()
        data class LiquidationFailureSync1(val message: String) : SyncAllEvent()
        data class LiquidationFailureSync2(val message: String) : SyncAllEvent()
        data class LiquidationFailureSync3(val message: String) : SyncAllEvent()
        data class LiquidationDeliveryAndCxcZeroFailureSync(val message: String) : SyncAllEvent()
        data class SyncAllPendingEvent(
            val error:String
        ): SyncAllEvent()
        data class GetSincronizeLiquidationAndDocumentError(
            val error: String
        ): SyncAllEvent()
        data class LiquidationFailure(
            val liquidationDescription: String
        ): SyncAllEvent()
    }
}
