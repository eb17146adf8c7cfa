/*
 * Checks, on an in-memory Room database, that the route's clients come from liquidation documents:
 * three clients each have an invoice, but only two of those invoices are documents of a
 * liquidation, so only those two clients may come back.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.app.Application
import androidx.room.Room
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ClientEntity
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.DocLiquidationEntity
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.InvoiceEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteHubTest {
    @Test
    fun theRouteListsOnlyTheClientsOfTheLiquidationsDocuments() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DeliveryDataBase::class.java).allowMainThreadQueries().build()
        // C3 gets invoice 102, which no liquidation document points to, so C3 is the client that
        // must be left out.
        db.clientDao().insertClient(listOf("C2" to "Zoila", "C1" to "Ana", "C3" to "Sin factura").map { (code, name) ->
            ClientEntity("01", code, name, "Calle $code", null, null, null) })
        db.invoiceDao().insertInvoice(listOf(100 to "C1", 101 to "C2", 102 to "C3").map { (seq, clie) ->
            InvoiceEntity(seq, "01", "1", "FA$seq", "FA", "2026-12-17", null, "B01", 10.0, 10.0, 0.0, 0.0, "1", clie) })
        db.docLiquidacionDao().insertDocLiquidation(listOf(100, 101).map {
            DocLiquidationEntity(idLiquidacion = 7, ciaCodigo = "01", codigoDocumento = it, entregar = true, cobrar = false) })
        // Zoila is inserted before Ana, so this expected order checks the query's own ordering,
        // not the insertion order.
        assertEquals(listOf("Ana", "Zoila"), db.clientDao().getRouteClients().map { it.clieNombre })
        db.close()
    }
}
