/*
 * Checks that reconciling the audit log against the main database sets each record's state from
 * what that database holds. Liquidation 7 is seeded with number 100 for client C1 in an in-memory
 * database, and only voucher V100 is updated afterwards. Snapshots are logged for V100 and for
 * D999, which the database never had. After the reconcile and a flush, the test reads the stored
 * state of four ids.
 */
package com.example.app_delivery_mvvm.audit

import androidx.room.Room
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.domain.SyncRoute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuditReconcileUseCaseTest {

    companion object {
        /** Android always has a default handler (the runtime's); the JVM under test has none. */
        @BeforeClass @JvmStatic
        fun platformHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    /**
     * Every snapshot belongs to liquidation 7 and client C1, with an amount of 50.0, and its
     * reference is built by refOf from the same id and liquidation.
     */
    private fun snapshot(uniqueId: String, type: String) =
        Audit.Snapshot(uniqueId, type, Audit.refOf(uniqueId, 7), uniqueId, 50.0, "C1", "Cliente", null, 7)

    @Test
    fun theLogFollowsWhatTheMainDatabaseHolds() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DeliveryDataBase::class.java)
            .allowMainThreadQueries().build()
        val route = SyncRoute(db)
        route.seed(7, 100, "C1")
        // V100 is the only seeded row changed before the reconcile and ends ENVIADO, while E100
        // and D100, left as seeded, stay PENDIENTE.
        db.voucherInvoicesDao().updateVoucher("V100", 7, true, null)
        Audit.created(snapshot("V100", Audit.Rec.COBRO), "Cobro")
        // D999 has no row in the main database, and the reconcile marks it PERDIDO.
        Audit.created(snapshot("D999", Audit.Rec.DEVOLUCION), "Devolución")

        AuditReconcileUseCase(route.sync).run()
        // States are read only after flush, so the check sees what the reconcile wrote.
        Audit.flush()

        val dao = Audit.reader()!!
        assertEquals(
            listOf("ENVIADO", "PERDIDO", "PENDIENTE", "PENDIENTE"),
            listOf("V100", "D999", "E100", "D100").map { dao.stateById(it)?.state }
        )
    }
}
