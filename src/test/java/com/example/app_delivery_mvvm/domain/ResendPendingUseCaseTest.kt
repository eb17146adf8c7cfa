/*
 * Checks that resending pending documents marks as sent only what the server acknowledges. Each
 * test seeds one liquidation through SyncRoute with one delivery, one return and one receipt, all
 * unsent. It then runs ResendPendingUseCase over three items and compares the returned summary
 * with the unsent counts read back from the same sync use case. When a server answers, it also
 * checks what that server stored per endpoint.
 */
package com.example.app_delivery_mvvm.domain

import android.app.Application
import androidx.room.Room
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.audit.ResendPendingUseCase
import com.example.app_delivery_mvvm.audit.ResendPendingUseCase.Item
import companyserver.CompanyServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResendPendingUseCaseTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and in-memory
     * database; stop() ends the server after each one.
     */
    private val server = CompanyServer.start(0)
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DeliveryDataBase::class.java)
        .allowMainThreadQueries().build()
    private val route = SyncRoute(db, server.url())
    private val items = listOf(Item("V100", "COBRO"), Item("D100", "DEVOLUCION"), Item("E100", "ENTREGA"))

    @After
    fun stop() = server.stop()

    /** How many deliveries, returns and receipts are still unsent. */
    private suspend fun unsent() = with(route.sync) {
        // The order is deliveries, returns, receipts; the !! makes a null result from any query
        // fail the test rather than count as zero.
        listOf(getAllDeliveryInvoiceByLiquidation(false, null)!!.size, getAllReturn(false, null)!!.size, getVoucherNotSending(false, null)!!.size)
    }

    @Test
    fun whatTheServerConfirmsIsMarkedSent() = runBlocking {
        route.seed(7, 100, "C1")
        val summary = ResendPendingUseCase(route.sync).resend(items) { }
        assertEquals(3, summary.sent)
        assertEquals(listOf(0, 0, 0), unsent())
        // One record per endpoint, matching the one delivery, one return and one receipt that seed
        // wrote.
        assertEquals(listOf(1, 1, 1), listOf("/api/deliveries", "/api/returns", "/api/vouchers").map { server.stored(it).size })
    }

    @Test
    fun withoutAnswerNothingIsMarkedAndTheRestWaits() = runBlocking {
        // Built with SyncRoute's default server address, so the resend gets no answer.
        val offline = SyncRoute(db)
        offline.seed(7, 100, "C1")
        val summary = ResendPendingUseCase(offline.sync).resend(items) { }
        assertTrue(summary.aborted)
        // With no answer, all three items count as failed and none as sent or not found, while the
        // run reports aborted.
        assertEquals(listOf(0, 3, 0), listOf(summary.sent, summary.failed, summary.notFound))
        assertEquals(listOf(1, 1, 1), unsent())
    }
}
