package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.LiquidationInfoModel
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.audit.AuditSend
import com.example.app_delivery_mvvm.common.utils.errorMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.infoMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.showWarningMessageMainContext
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.LiquidationDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.SaveResultVoucher
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherInvoicesDomain
import com.example.app_delivery_mvvm.ui.interfaces.Counters
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class DownloadSincronizeViewModel @Inject constructor(

    private val getDownloadSincronizeUseCase : DownloadSincronizeUseCase

): ViewModel() {

    private val _apiStateVoucher = MutableStateFlow<ApiState>(ApiState.Empty)
    val apiStateVoucher : StateFlow<ApiState> get() = _apiStateVoucher

    val countOfCountVoucher: MutableLiveData<String> = MutableLiveData("0 / 0")

    suspend fun SaveVoucher(context: Context, ids : List<Int>){
        _apiStateVoucher.value = ApiState.Loading
        val allVouchers: List<VoucherInvoicesDomain> = getDownloadSincronizeUseCase.getVoucherNotSending(false, ids) ?: emptyList()

        // An empty result ends the call early, so the request and response counts at the end are
        // not updated for this run.
        if (allVouchers.isNullOrEmpty()){
            _apiStateVoucher.value = ApiState.Success
            countOfCountVoucher.postValue("0 / 0")
            return
        }

        val counts = Counters(0, 0)
        counts.setTotalCount(allVouchers.size)

        // Se envian en lotes de 10; si se pierde la conexion, el resto se omite.
        for (voucher in allVouchers.chunked(10)) {
            // Once codes -1 or -2 set this flag, every later batch is skipped. The registered
            // count then stays below the total, and the final check reports an error.
            if (connectionLost) continue

            when (val result = getDownloadSincronizeUseCase.SaveVoucherAndDetail(voucher)) {

                is Either.Fail -> {
                    AuditSend.batchFailed(
                        entidad = "COBRO",
                        lote = voucher,
                        motivo = result.value.message,
                        nombre = { "(UniqueId: ${it.uniqueId}, IdLiquidacion: ${it.idLiquidacion})" }
                    )

                    when (result.value.code) {
                        -1, -2 -> {
                            // Only these two codes stop the rest of the run. Any other failure is
                            // reported, and the loop moves on to the next batch.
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
                    // This posts the server's totalSave before it is narrowed to confirmed
                    // vouchers, so it can be larger than what gets counted below.
                    totalCountProgressBarVoucher.postValue(result.value.totalSave)

                    val saveKey = result.value.dataList
                        ?.map { it.uniqueId to it.idLiquidacion }
                        ?.toSet()
                        ?: emptySet()
                    // Only the vouchers returned here count as saved and are marked with
                    // updateVoucher. Their uniqueId and idLiquidacion pair is the matching key.
                    val realSaved = confirmedOf(chunk = voucher, totalSave = result.value.totalSave, savedKeys = saveKey) { it.uniqueId to it.idLiquidacion }

                    counts.setTotalRegister(counts.getTotalRegister() + realSaved.size)

                    realSaved.forEach { getDownloadSincronizeUseCase.updateVoucher(it.uniqueId, it.idLiquidacion, true) }

                    AuditSend.batchAnswered(
                        entidad = "COBRO",
                        lote = voucher,
                        confirmados = realSaved,
                        nombre = { "(UniqueId: ${it.uniqueId}, IdLiquidacion: ${it.idLiquidacion})" }
                    )
                } else {
                    AuditSend.batchRejected(
                        entidad = "COBRO",
                        lote = voucher,
                        motivoServidor = result.value.message,
                        nombre = { "(UniqueId: ${it.uniqueId}, IdLiquidacion: ${it.idLiquidacion})" }
                    )
                    infoMessageShowMainContext(orNotConfirmed(result.value.message), context, "Envio de Recibos:")
                }
            }
        }

        // The total must be above zero to count as success. Example: 25 vouchers go out in batches
        // of 10, 10 and 5; if the batch of 5 is rejected, 20 is not 25, so ErrorVoucher runs.
        val allSaved = counts.getTotalCount() == counts.getTotalRegister() && counts.getTotalCount() > 0
        if (allSaved){
            _apiStateVoucher.value = ApiState.Success

            progressVoucher.postValue(counts.getTotalRegister())
            countOfCountVoucher.postValue("${ counts.getTotalCount() } / ${counts.getTotalRegister()}")
        } else {
            ErrorVoucher(counts)
        }

        // These two counts are what VerifyCountsSave compares for vouchers.
        saveRequestAndResult.getItemVoucher().setRequestItem(counts.getTotalCount())
        saveRequestAndResult.getItemVoucher().setResponceItem(counts.getTotalRegister())
    }

    private val saveRequestAndResult : SaveCountByItems = SaveCountByItems()

    private var connectionLost = false

    /**
     * This is true only when request and response counts match for all three items: return,
     * voucher and delivery.
     */
    fun VerifyCountsSave() : Boolean = saveRequestAndResult.getItemReturn().getRequestItem() == saveRequestAndResult.getItemReturn().getResponceItem() && saveRequestAndResult.getItemVoucher().getRequestItem() == saveRequestAndResult.getItemVoucher().getResponceItem() &&
            saveRequestAndResult.getItemDelivery().getRequestItem() == saveRequestAndResult.getItemDelivery().getResponceItem()

    private val sending = AtomicBoolean(false)

    private val stateScreenDownload: MutableLiveData<Boolean> = MutableLiveData()

    // Envia las liquidaciones.
    suspend fun dataUp(context: Context, liquidationInfo: List<LiquidationInfoModel>, message: suspend (String) -> Unit){
        // Candado: si ya hay un envío en curso, salgo.
        if (!sending.compareAndSet(false, true)) return
        // This is set only after the lock is taken, so a call that is turned away leaves the
        // screen state alone.
        stateScreenDownload.postValue(true)
        try {
            sendLiquidations(context, liquidationInfo, message)
        } finally {
            // SIEMPRE libero (termine bien o con error).
            sending.set(false)
            stateScreenDownload.postValue(false)
        }
    }
    val apiStateLiq : StateFlow<ApiState> get() = _apiStateLiq

    val countOfCountLiq: MutableLiveData<String> = MutableLiveData()

    val apiStateVisit : StateFlow<ApiState> get() = _apiStateVisit

    val countOfCountVisit: MutableLiveData<String> = MutableLiveData()

    val apiStateDelivery : StateFlow<ApiState> get() = _apiStateDelivery

    val countOfCountDelivery: MutableLiveData<String> = MutableLiveData()

    val apiStateReturn : StateFlow<ApiState> get() = _apiStateReturn

    val countOfCountReturn: MutableLiveData<String> = MutableLiveData()

    val apiStateLocation : StateFlow<ApiState> get() = _apiStateLocation

    val countOfCountLocation: MutableLiveData<String> = MutableLiveData()

    val listLiquidationSave = mutableListOf<LiquidationDomain>()
}
