package com.example.app_delivery_mvvm.Data.database

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.*
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientVisitDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.toDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.toEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryDataBaseTest {
    /**
     * Rebuilt in every setup, so no rows carry over from one test to the next.
     */
    private lateinit var db: DeliveryDataBase

    @Before
    fun open() = runBlocking {
        // Main-thread queries are allowed because runBlocking calls the DAOs on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DeliveryDataBase::class.java)
            .allowMainThreadQueries().build()
        // Liquidation 7 is the key that every later row points to; its seventh argument, 3, is
        // what the cxcRelacionCobroId assertion reads back.
        db.liquidationDao().insertLiquidation(listOf(LiquidationEntity(7, "01", "R1", "2026-12-17", "1", false, 3, null)))
        db.docLiquidacionDao().insertDocLiquidation(listOf(
            DocLiquidationEntity(idLiquidacion = 7, ciaCodigo = "01", codigoDocumento = 100, entregar = true, cobrar = true),
            DocLiquidationEntity(idLiquidacion = 7, ciaCodigo = "01", codigoDocumento = 101, entregar = true, cobrar = false)
        ))
        // Invoice 100 goes to client C1 and invoice 101 to C2, which lets the by-client query be
        // checked to filter out 101.
        db.invoiceDao().insertInvoice(listOf(invoice(100, "FA001", "C1"), invoice(101, "FA002", "C2")))
        db.clientDao().insertClient(listOf(client("C1"), client("C2")))
        // The number is stored as "001 " with a trailing space, while the lookup passes "001", so
        // the balance assertion expects the DAO to match it anyway.
        db.cxcInvoiceDao().insertCxcInvoice(listOf(
            CxcInvoiceEntity(0, "01", "C1", "FA", "001 ", "1", "2026-12-01", "2026-12-31", 500.0, 300.0, null, "1")
        ))
        db.clientVisitDao().insertVisit(
            ClientVisitDomain(0, 7, "01", "C1", "2026-12-17", "08:00", null, null, true, 5).toEntity()
        )
    }

    @After
    fun close() = db.close()

    private fun invoice(seq: Int, code: String, clie: String) = InvoiceEntity(
        seq, "01", "1", code, "FA", "2026-12-17", null, "B01", 500.0, 450.0, 0.0, 50.0, "1", clie
    )

    private fun client(code: String) = ClientEntity("01", code, "Cliente $code", "Calle 1", null, null, null)

    @Test
    fun aClientsOpenVisitAndInvoicesWithTheirReceivablesComeBack() = runBlocking {
        // The setup gives the visit inicioFin true and idDelivery 5 and sets no sent flag, so
        // enviada must come back false.
        val visit = db.clientVisitDao().getFilterVisit("01", "C1")!!.toDomain()
        assertTrue(visit.inicioFin && !visit.enviada && visit.idDelivery == 5)
        assertEquals("Cliente C1", db.clientDao().getClient("01", "C1")?.toDomain()?.clieNombre)

        val invoices = db.invoiceDao().getInvoiceByClient("C1").map { inv ->
            val code = inv.movCodigo.trim()
            inv.toDomain(
                db.docLiquidacionDao().getDocLiquidationByDocument(inv.movSecuencia)?.toDomain(),
                db.liquidationDao().getFilterLiquidation(7)?.toDomain(),
                db.cxcInvoiceDao().getCxcInvoiceForInvoice(code.take(2), code.drop(2)).map { it.toDomain() }
            )
        }
        assertEquals(listOf(100), invoices.map { it.movSecuencia })
        assertEquals(true, invoices[0].docLiquidation?.cobrar)
        assertEquals(3, invoices[0].liquidation?.cxcRelacionCobroId)
        assertEquals(listOf(300.0), invoices[0].cxcFacturas?.map { it.factBalance })
    }

    @Test
    fun sendingALiquidationMarksTheVisitsOfItsClients() = runBlocking {
        // Client C9's visit has liquidation id 0, so it acts as a control that the update for
        // liquidation 7 must not touch.
        db.clientVisitDao().insertVisit(ClientVisitEntity(0, 0, "01", "C9", "2026-12-17", "09:00", null, null, true, 5))
        db.clientVisitDao().updateAllVisitByLiquidation(true, 7)

        assertTrue(db.clientVisitDao().getFilterVisit("01", "C1")!!.enviada)
        assertEquals(false, db.clientVisitDao().getFilterVisit("01", "C9")!!.enviada)
        // Liquidation 7 still comes back from a query filtered on false, so updating its visits
        // left the liquidation row's own flag as seeded.
        assertEquals(listOf(7), db.liquidationDao().getAllToDayLiquidation(false, listOf(7)).map { it.liquidationEntity.id })
    }
}
