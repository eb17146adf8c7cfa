/*
 * Checks that sending a liquidation's returns, deliveries and receipts through
 * DownloadSincronizeViewModel leaves none of them pending and moves their audit records to
 * ENVIADO. The test seeds liquidation 7 through SyncRoute against a running server and creates one
 * audit record per document. It then calls the three send methods in turn and flushes the audit
 * log. Only then does it stop the server and read back both the pending counts and each record's
 * state.
 */
package com.example.app_delivery_mvvm.ui

import androidx.room.Room
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase
import com.example.app_delivery_mvvm.domain.SyncRoute
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.DownloadSincronizeViewModel
import companyserver.CompanyServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadSincronizeViewModelTest {

    companion object {
        /** Android always has a default handler (the runtime's); the JVM under test has none. */
        @BeforeClass @JvmStatic
        fun platformHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    @Test
    fun confirmedSendsCloseTheirAuditRecords() = runBlocking {
        val server = CompanyServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, DeliveryDataBase::class.java).allowMainThreadQueries().build()
        val r = SyncRoute(db, server.url())
        r.seed(7, 300, "C1")
        // Each audit record has the document's id. The delivery's reference is built from
        // movSecuencia 300, while the return and the receipt use their codes D300 and V300, the
        // codes seed gave them.
        listOf(Triple("E300", Audit.Rec.ENTREGA, 300), Triple("D300", Audit.Rec.DEVOLUCION, "D300"), Triple("V300", Audit.Rec.COBRO, "V300"))
            .forEach { (id, type, key) -> Audit.created(Audit.Snapshot(id, type, Audit.refOf(key, 7), id, 50.0, "C1", "Cliente", null, 7), id) }
        // AuditReconcileUseCase is built over the same sync use case, once for DeleteDataUseCase
        // and once for the view model itself.
        val vm = DownloadSincronizeViewModel(r.sync, GetLiquidationUseCase(r.liquidations, r.visits, r.deletes),
            ClientDocumentDetialUseCase(r.liquidations, r.actions), ClientListOrderUseCase(r.liquidations, r.visits),
            ReloadAmountForInvoiceUseCase(r.banks, r.liquidations), DeleteDataUseCase(r.deletes, AuditReconcileUseCase(r.sync)),
            AuditReconcileUseCase(r.sync))

        // The three sends run one after another, each for liquidation 7 only.
        vm.SaveReturns(app, listOf(7))
        vm.SaveDelivery(app, listOf(7))
        vm.SaveVoucher(app, listOf(7))
        // The audit log is flushed before the server stops and before the states are read back.
        Audit.flush()
        server.stop()

        assertEquals(listOf(0, 0, 0), with(r.sync) {
            listOf(getAllDeliveryInvoiceByLiquidation(false, null)!!.size, getAllReturn(false, null)!!.size, getVoucherNotSending(false, null)!!.size)
        })
        // All three records must read ENVIADO; a missing record yields null and fails the
        // comparison.
        assertEquals(List(3) { "ENVIADO" }, listOf("E300", "D300", "V300").map { Audit.reader()!!.stateById(it)?.state })
    }
}
