package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.common.funtions.verifyCxcInvoiceExpired
import com.example.app_delivery_mvvm.common.utils.showErrorMessageMainContext
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.text.StringsKt

@HiltViewModel
class DownloadSincronizeViewModel @Inject constructor(
    private val getDownloadSincronizeUseCase: DownloadSincronizeUseCase,
    private val getLiquidationUseCase: GetLiquidationUseCase,
    private val getClientDocumentDetailUseCase: ClientDocumentDetialUseCase,
    private val getClientListOrderUseCase: ClientListOrderUseCase

) :
    ViewModel() {


    suspend fun validarLiquidacionesAntesDeEnviar(context: Context): List<LiquidationInfo>? {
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
                    // The first two characters of the trimmed code are the type prefix. A code
                    // shorter than two characters is taken whole.
                    val facturaPararSiexistePartialpay = invoice.movCodigo.trim().take(2)
                    val numeroFactura = StringsKt.L(invoice.movCodigo.trim())
                    // This is fetched for every document but only read when doc.cobrar is true.
                    val resultListCxc = getClientListOrderUseCase.getCxcInvoiceForInvoice(facturaPararSiexistePartialpay, numeroFactura)
                    // 4. Obtener el cliente por código y compañía
                    val getClient = getClientDocumentDetailUseCase.getUniClientByInvoice(
                        invoice.movCliesupl,
                        invoice.ciaCodigo
                    )
                    if (getClient == null) {
                        showErrorMessageMainContext(
                            "Cliente no encontrado para la factura ${invoice.movCodigo}",
                            context
                        )
                        // A missing client shows a message and skips the document, so it gets no
                        // warnings of either type.
                        continue
                    }

                    // 3. Verificar si se entrego el documento o si se anulo
                    if (doc.entregar) {
                        // 3.1 Consultar si se entrego el documento
                        val getInvoiceSincInventary = getClientDocumentDetailUseCase.getProductByDeliveryInvoice(
                            invoice.movSecuencia,
                            invoice.ciaCodigo
                        )
                        // Warning type 1 is added only when neither a delivery record nor a return
                        // exists for the sequence.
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
                        var controlCxc: Boolean = false
                        // 4. Verificar RecordCheking
                        if (resultListCxc == null || resultListCxc.isEmpty()) {

                        } else {
                            // Descuenta del saldo de cada cuenta por cobrar el monto ya registrado
                            for ( data in resultListCxc){
                                // This rebuilds the full invoice code from type and number,
                                // matching the split done on movCodigo above.
                                val movCodigo = data.factTipo + data.factCodigo
                                // This changes factBalance in place on each returned entry. For
                                // example, a balance of 100.0 minus a registered 40.0 leaves 60.0,
                                // which the count below then reads.
                                data.factBalance = data.factBalance - onReloadAmountForInvoice(
                                    getClient.clieCodigo,
                                    movCodigo
                                )
                            }
                            // Ahora verificar si hay alguna factura con saldo pendiente
                            val countFalse = resultListCxc.count { cxc -> cxc.factBalance <= 0.00 }

                            val isFalseCount = resultListCxc.size

                            val getFactRecordChecking =
                                resultListCxc.filter { it.factBalance > 0.00}.any { getFactRecordChecking ->
                                   val resultRecordChecking = verifyCxcInvoiceExpired(getFactRecordChecking)
                                    resultRecordChecking
                                }

                            // Warning type 2 fires when at least one entry still has a positive
                            // balance after the deduction. For example, with 3 entries of which 2
                            // are at or below zero, 2 != 3 sets controlCxc.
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
                // advertencia is null.
                val liquidationWarning = LiquidationInfo(
                    liquidation = liquidacion,
                    advertencia = advertencias.ifEmpty { null } // Si la lista está vacía, null; si no, la lista

                )

                // Agregar a la lista principal
                listaLiquidaciones.add(liquidationWarning)
            }
            listaLiquidaciones
        } catch (e: Exception) {
            // A null message becomes the text "null".
            val errorMessage = e.message.toString()
            showErrorMessageMainContext(errorMessage, context)
            // An error returns the same empty list as having no pending liquidations, so callers
            // can only tell them apart by the message shown.
            emptyList()
        }
    }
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
