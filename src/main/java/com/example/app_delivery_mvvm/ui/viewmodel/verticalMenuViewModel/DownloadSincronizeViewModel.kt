package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.ReturnSummary
import com.example.app_delivery_mvvm.Data.model.liquidationModel.ItemWarningLiquidationModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.WarningLiquidationModel
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase
import com.example.app_delivery_mvvm.domain.exception.WarningType
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DeliveryInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.LiquidationDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherInvoicesDomain
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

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

    private var connectionLost = false

    val stateScreenDownload = MutableLiveData(false)
    val stateScreenSuccess = MutableLiveData(true)

    /**
     * Every state flow starts as Loading until its step reports otherwise.
     */
    private val _apiStateLiq = MutableStateFlow<ApiState>(ApiState.Loading)
    val apiStateLiq: StateFlow<ApiState> = _apiStateLiq

    private val progressBarLiq = MutableLiveData<Int>()
    private val totalCountProgressBarLiq = MutableLiveData<Int>()
    val countOfCountLiq = MutableLiveData<String>()

    private val _apiStateVisit = MutableStateFlow<ApiState>(ApiState.Loading)
    val apiStateVisit: StateFlow<ApiState> = _apiStateVisit

    private val progressVisit = MutableLiveData<Int>()
    private val totalCountProgressBarVisit = MutableLiveData<Int>()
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
    private val listLiquidationSave = mutableListOf<LiquidationDomain>()

    /**
     * Every counter starts at zero, and resetSendState returns them to zero before each session.
     */
    private val saveRequestAndResult = SaveCountByItems(
        itemInvoice = ItemSave(0, 0),
        itemReturn = ItemSave(0, 0),
        itemVisit = ItemSave(0, 0),
        itemVoucher = ItemSave(0, 0),
        itemDelivery = ItemSave(0, 0)
    )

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
             * Filters only on a short save. With a chunk of 5, totalSave 3 and saved keys {A, B,
             * C}, the chunk keeps its records keyed A, B or C, in their original order. When
             * totalSave is at least the chunk size, the chunk is returned whole and savedKeys is
             * not consulted.
             */
            chunk.filter { keyOf(it) in savedKeys }
        else chunk

    // Keys and audit references used when saving deliveries, returns and vouchers.
    private fun messageOf(a: Advertencia): String = a.mensaje
    /**
     * Deliveries are keyed by movSecuencia plus idLiquidacion. Returns and vouchers use uniqueId
     * plus idLiquidacion instead.
     */
    private fun deliveryRefKeyString(it: DeliveryInvoiceDomain) = Audit.refOf(it.movSecuencia, it.idLiquidacion)
    private fun deliveryAuditString(it: DeliveryInvoiceDomain) = Audit.refOf(it.movSecuencia, it.idLiquidacion)
    /**
     * Pair form of the delivery key, for matching against saved keys without building a string.
     */
    private fun deliveryKeyPairOf(it: DeliveryInvoiceDomain) = it.movSecuencia to it.idLiquidacion
    private fun deliveryRefString(it: DeliveryInvoiceDomain) = Audit.refOf(it.movSecuencia, it.idLiquidacion)
    private fun returnAuditString(it: ReturnSummary) = Audit.refOf(it.uniqueId, it.idLiquidacion)
    private fun returnUniqueIdOf(it: ReturnSummary) = it.uniqueId
    private fun returnUniqueRefString(it: ReturnSummary) = Audit.refOf(it.uniqueId, it.idLiquidacion)
    private fun returnAuditRefString(it: ReturnSummary) = Audit.refOf(it.uniqueId, it.idLiquidacion)
    private fun voucherRefAuditString(it: VoucherInvoicesDomain) = Audit.refOf(it.uniqueId, it.idLiquidacion)
    private fun voucherKeyPairOf(it: VoucherInvoicesDomain) = it.uniqueId to it.idLiquidacion
    private fun voucherAuditRefString(it: VoucherInvoicesDomain) = Audit.refOf(it.uniqueId, it.idLiquidacion)
    private fun voucherUniqueRefString(it: VoucherInvoicesDomain) = Audit.refOf(it.uniqueId, it.idLiquidacion)

    private fun createListWarning(list: List<Advertencia>): List<WarningLiquidationModel> {
        // Builds one warning model per liquidation id. groupBy keeps first-seen order, so
        // liquidations and their invoices appear in the order their warnings arrived.
        val grouped = list.groupBy { it.liquidacion.id }

        return grouped.map { (_, advertencias) ->
            val primera    = advertencias.first()
            // The first warning of each group supplies the liquidation used for the header and for
            // liquidationDomain. Later warnings in the group are assumed to carry the same
            // liquidation.
            val liquidacion = primera.liquidacion

            // ── Cabecera: "Liquidación 111 • Relación Cobro: 7 • Relación Packing List: 3" ──
            val idCobro   = liquidacion.cxcRelacionCobroId
            val idPacking = liquidacion.facturaPacklistId

            // Each part is appended only when its id is non-null. With both ids null, headerText
            // becomes "Liquidación 111 " with nothing after the number.
            val partesCabecera = buildString {
                if (idCobro   != null) append("• Relación Cobro: $idCobro ")
                if (idPacking != null) append("• Relación Packing List: $idPacking")
            }

            val headerText = "Liquidación ${liquidacion.id} $partesCabecera"

            val items = advertencias
                .groupBy { it.factura.movSecuencia }
                .map { (_, advertenciasFactura) ->
                    val advertencia = advertenciasFactura.first()
                    val acciones = buildList {
                        advertenciasFactura.forEach { adv ->
                            add(
                                // 1 = entrega, 2 = cobro
                                when (adv.accion) {
                                    // Any action code other than 1 or 2 falls back to the generic
                                    // pending label.
                                    1 -> "→ Entrega pendiente"
                                    2 -> "→ Cobro pendiente"
                                    else -> "→ Acción pendiente"
                                }
                            )
                        }
                    }.distinct()
                    // distinct() runs before the join, so an invoice with three delivery warnings
                    // still shows "→ Entrega pendiente" only once. Both actions give "→ Entrega
                    // pendiente → Cobro pendiente".
                    val accionesTexto = acciones.joinToString(" ")

                    // ── Formato factura: "Factura: 85955 → Entrega pendiente → Cobro pendiente" ──
                    ItemWarningLiquidationModel(
                        id      = advertencia.factura.movSecuencia,
                        message = buildString {
                            append("Factura: ")
                            append(advertencia.factura.movCodigo)   // número visible de la factura
                            append(" ")
                            append(accionesTexto)
                        },
                        factura      = advertencia.factura,
                        warningType  = WarningType.WARNING
                    )
                }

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
     * Null, empty and whitespace-only messages are all replaced by the fixed not-confirmed text.
     */
    private fun String?.orNotConfirmed(): String =
        if (this.isNullOrBlank()) "El servidor no confirmó el envío" else this

    /**
     * Starts a new send session. It clears the connection flag and the closed-liquidation set, and
     * zeroes every request and response counter in place. The sending flag and the state flows are
     * left as they are.
     */
    private fun resetSendState() {
        connectionLost = false
        closedLiquidations.clear()
        // saveRequestAndResult is a val, so its counters are reset field by field rather than by
        // creating a new instance.
        saveRequestAndResult.apply {
            listOf(itemInvoice, itemReturn, itemVisit, itemVoucher, itemDelivery)
                .forEach { it.requestItem = 0; it.responceItem = 0 }
        }
    }
}
