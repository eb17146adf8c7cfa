/*
 * Checks how ClientSyncRepository.LoadClient pages through a company's clients, using a fake
 * LiquidationApiClient built with java.lang.reflect.Proxy. Each call records the page asked for
 * and answers with that page's share of the clients the server holds, while always reporting the
 * full count. When every counted client is held, the test expects three pages, all clients stored,
 * a Success state and the sync flags set. When fewer are held, a page comes back empty while
 * clients still remain, and the load must end in an error state with the client sync left
 * unmarked.
 */
package com.example.app_delivery_mvvm.domain.Repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CompanyEntity
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.InvoiceEntity
import com.example.app_delivery_mvvm.Data.model.liquidationModel.ClientModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.RequestCountsModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.ResponceClientModel
import com.example.app_delivery_mvvm.Data.network.LiquidationApiClient
import com.example.app_delivery_mvvm.domain.SyncRoute
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.SyncronizeDomain
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.ApiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import java.lang.reflect.Proxy

/** The clients of a company, page by page, as the receive loads them (ClientSyncRepository on the app's repositories). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientSyncRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, DeliveryDataBase::class.java).allowMainThreadQueries().build()
    /**
     * Records every page number the loader asks for, in order.
     */
    private val pagesAsked = mutableListOf<Int>()
    private val state = MutableStateFlow<ApiState>(ApiState.Idle)
    private val sync = SyncronizeDomain()

    @After
    fun close() = db.close()

    /** Loads the clients from a server that counts [countAll] clients of company 01 and hands out the first [held] of them. */
    private fun load(countAll: Int, held: Int) = runBlocking {
        // Every method of the proxy gets the same answer and casts its first argument to
        // RequestCountsModel, so it serves only calls that take such a request first.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiquidationApiClient::class.java)) { _, _, args ->
            val request = args[0] as RequestCountsModel
            pagesAsked += request.page
            // Page p covers indexes (p-1)*pageSize until min(held, p*pageSize); with a page size
            // of 100 and 120 held, page 2 yields C100 to C119 and page 3 the empty range 200 until
            // 120.
            val page = ((request.page - 1) * request.pageSize until minOf(held, request.page * request.pageSize))
                .map { ClientModel("01", "C$it", "Cliente $it", "Calle $it", null, null, null) }
            // The total is always countAll, even when fewer clients are held, so the loader
            // believes more remain.
            Response.success(ResponceClientModel(true, "", countAll, page.size, page))
        } as LiquidationApiClient
        // Before loading, company 01 is stored together with one of its invoices, for client C0.
        db.companyDao().insert(listOf(CompanyEntity("01", "Distribuidora", 2, "01")))
        db.invoiceDao().insertInvoice(listOf(InvoiceEntity(1, "01", "001", "FA1", "FA", "2026-12-17", null, "B01", 100.0, 100.0, 0.0, 0.0, null, "C0")))
        // The timeout makes a loader that never stops asking fail the test instead of hanging it.
        withTimeout(20_000) {
            ClientSyncRepository(ClientUseCase(SyncRoute(db, api = api).liquidations))
                .LoadClient(app, sync, state, MutableLiveData(), MutableLiveData(), MutableLiveData())
        }
    }

    @Test
    fun everyPageOfAcompanysClientsIsStoredAndTheLoadMarkedComplete() {
        load(countAll = 250, held = 250)
        // 250 clients arrive over exactly three pages.
        assertEquals(listOf(1, 2, 3), pagesAsked)
        assertEquals(250, runBlocking { db.clientDao().getTotalRecordsClient() })
        assertEquals(ApiState.Success, state.value)
        assertTrue(sync.syncClient)
        // The stored item count matches all 250 clients.
        assertEquals(250, sync.syncItemClient)
    }

    @Test
    fun anEmptyPageWhileClientsRemainEndsTheLoadWithAnError() {
        load(countAll = 250, held = 120)
        // Page 3 starts past the 120 held clients and comes back empty; the loader stops there
        // instead of asking for a fourth page.
        assertEquals(listOf(1, 2, 3), pagesAsked)
        assertEquals(ApiState.Error("No se encontraron registros"), state.value)
        // The client sync stays unmarked after the error.
        assertFalse(sync.syncClient)
    }
}
