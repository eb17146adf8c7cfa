/*
 * Checks the two delete operations of DeleteDataUseCase on an in-memory database. It seeds
 * liquidation 7 with number 100 for client C1 and liquidation 8 with number 200 for client C2.
 * onDeleteByLiquidation removes only the liquidations listed, while onDeleteDisting keeps the
 * listed ones and removes the rest. left() collects, for each kind of stored record, which
 * liquidations or documents still have rows, so a single list comparison covers all eight kinds.
 */
package com.example.app_delivery_mvvm.domain

import android.app.Application
import androidx.room.Room
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteDataUseCaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DeliveryDataBase::class.java)
        .allowMainThreadQueries().build()
    private val route = SyncRoute(db)
    /**
     * The use case gets the route's delete access together with a reconcile use case over the same
     * route's sync source.
     */
    private val useCase = DeleteDataUseCase(route.deletes, AuditReconcileUseCase(route.sync))

    /** The liquidations that still have each kind of record. */
    private suspend fun left() = with(route.sync) {
        listOf(
            db.liquidationDao().getAllLiquidation().orEmpty().map { it.id },
            getAllDeliveryInvoiceByLiquidation(false, null)!!.map { it.idLiquidacion },
            getAllReturn(false, null)!!.map { it.returnEntity.idLiquidacion },
            getVoucherNotSending(false, null)!!.map { it.idLiquidacion },
            db.clientVisitDao().getAllVisit().map { it.idLiquidacion },
            listOf(100, 200).filter { db.invoiceDao().getInvoice(it) != null },
            listOf("FA100", "FA200").filter { db.invoiceDetailDao().countPackage(it, "01", "001") > 0 },
            listOf(100, 200).filter { db.historyDocumentDao().getFilterHistory(it, "01", if (it == 100) "C1" else "C2").isNotEmpty() }
        )
    }

    @Test
    fun deletingOneLiquidationLeavesTheOther() = runBlocking {
        route.seed(7, 100, "C1")
        route.seed(8, 200, "C2")
        useCase.onDeleteByLiquidation(listOf(7))
        // After deleting 7, every kind holds only liquidation 8's data: id 8, invoice 200 and
        // document FA200.
        assertEquals(listOf(listOf(8), listOf(8), listOf(8), listOf(8), listOf(8), listOf(200), listOf("FA200"), listOf(200)), left())
    }

    @Test
    fun deletingTheOthersKeepsTheActiveOnes() = runBlocking {
        route.seed(7, 100, "C1")
        route.seed(8, 200, "C2")
        useCase.onDeleteDisting(listOf(7))
        // Keeping 7 removes everything of 8, leaving id 7, invoice 100 and document FA100.
        assertEquals(listOf(listOf(7), listOf(7), listOf(7), listOf(7), listOf(7), listOf(100), listOf("FA100"), listOf(100)), left())
    }
}
