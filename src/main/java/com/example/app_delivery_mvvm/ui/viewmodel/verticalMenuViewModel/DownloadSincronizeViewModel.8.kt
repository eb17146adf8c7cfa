package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.ReturnWithDetail
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DeliveryInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherInvoicesDomain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DownloadSincronizeViewModel @Inject constructor(

    private val getDownloadSincronizeUseCase : DownloadSincronizeUseCase,
    private val getReloadAmountForInvoiceUseCase : ReloadAmountForInvoiceUseCase,
    private val deleteUseCase: DeleteDataUseCase,
    private val auditReconcile: AuditReconcileUseCase

): ViewModel() {

    val stateScreenDownload = MutableLiveData<Boolean>()
    val stateScreenSuccess = MutableLiveData<Boolean>()

    val progressBarLiq = MutableLiveData<Int>()
    val totalCountProgressBarLiq = MutableLiveData<Int>()

    val progressVisit = MutableLiveData<Int>()
    val totalCountProgressBarVisit = MutableLiveData<Int>()

    val progressBarDelivery = MutableLiveData<Int>()
    val totalCountProgressBarDelivery = MutableLiveData<Int>()

    val progressBarReturn = MutableLiveData<Int>()
    val totalCountProgressBarReturn = MutableLiveData<Int>()

    val progressVoucher = MutableLiveData<Int>()
    val totalCountProgressBarVoucher = MutableLiveData<Int>()

    val progressLocation = MutableLiveData<Int>()
    val totalCountProgressBarLocation = MutableLiveData<Int>()

    val saveRequestAndResult = SaveCountByItems()

    /**
     * Each list is fetched once for all ids and then counted per id in memory. A null result
     * counts as empty.
     */
    suspend fun getPendingByLiquidation(ids: List<Int>): List<PendingActionsModel> {
        val vouchers: List<VoucherInvoicesDomain> =
            getDownloadSincronizeUseCase.getVoucherNotSending(false, ids).orEmpty()
        val returns: List<ReturnWithDetail> =
            getDownloadSincronizeUseCase.getAllReturn(false, ids).orEmpty()
        val deliveries: List<DeliveryInvoiceDomain> =
            getDownloadSincronizeUseCase.getAllDeliveryInvoiceByLiquidation(false, ids).orEmpty()

        // Each id yields exactly one entry, with zero counts when it has no pending rows.
        // Duplicate ids yield duplicate entries.
        return ids.map { id ->
            PendingActionsModel(
                idLiquidacion = id,
                vouchers = vouchers.count { it.idLiquidacion == id },
                returns = returns.count { it.returnEntity.idLiquidacion == id },
                deliveries = deliveries.count { it.idLiquidacion == id }
            )
        }
    }

    suspend fun onDeleteByLiquidation(ids: List<Int>) {
        // Audit failures are ignored; the deletion runs regardless.
        try {
            // If this throws, no liquidation is logged. A throw partway through the loop leaves
            // the remaining ids unlogged.
            auditReconcile.run()
            getPendingByLiquidation(ids).forEach {  pendingAction->
                val total = pendingAction.total
                // alsoPurged marks liquidations whose pending total is above zero when the delete
                // runs.
                Audit.liquidationDeleted(
                    idLiqui = pendingAction.idLiquidacion,
                    pendingVouchers = pendingAction.vouchers,
                    pendingReturns = pendingAction.returns,
                    pendingDeliveries = pendingAction.deliveries,
                    alsoPurged = total > 0
                )
            }

        } catch (_: Throwable) { }

        // This runs after the audit so the pending counts are read before the rows are removed. It
        // runs even when reconcile or logging throws.
        deleteUseCase.onDeleteByLiquidation(ids)
    }

    suspend fun onReloadAmountForInvoice(clieCodigo:String,movCodigo:String): Double? {
        return getReloadAmountForInvoiceUseCase.ReloadAmount(clieCodigo,movCodigo)

    }

}
