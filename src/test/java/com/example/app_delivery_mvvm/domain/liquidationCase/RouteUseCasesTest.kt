/*
 * Exercises route rules through the real use cases and view models over an in-memory Room
 * database: amounts owed, expired receivables holding back a visit's end, one open visit at a
 * time, cancelling deliveries and returns, and a failed delivery leaving nothing behind. open()
 * builds the four repositories over one fresh database. It seeds liquidation 7, invoice FA001
 * (movSecuencia 100) for client C1, delivery person 5 and an open visit for C1. Helpers add
 * history rows, receipts and receivables, so each test states only what differs, and close() drops
 * the database after each test.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import android.app.Application
import androidx.room.Room
import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.UpdateRepository
import com.example.app_delivery_mvvm.Data.VisitRepository
import com.example.app_delivery_mvvm.Data.Repository.ActionDocumentRepository
import com.example.app_delivery_mvvm.Data.Repository.BankAndAccountRepository
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DeliveryInvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DetailDeliveryInvoiceDao
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.*
import com.example.app_delivery_mvvm.Data.network.LiquidationApiClient
import com.example.app_delivery_mvvm.Data.network.LiquidationService
import com.example.app_delivery_mvvm.Data.network.UpdateApiClient
import com.example.app_delivery_mvvm.Data.network.UpdateService
import com.example.app_delivery_mvvm.domain.liquidationCase.cancellingTheActions.CancellingTheActionsUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.*
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientListOrderViewModel
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientViewViewModel
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ProductDeliveredViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.lang.reflect.Proxy

/** The route's rules through its use cases and view models on an in-memory database (no server is called). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteUseCasesTest {
    /**
     * Assigned in open() before every test, hence lateinit.
     */
    private lateinit var db: DeliveryDataBase
    private lateinit var liquidation: LiquidationRepository
    private lateinit var visits: VisitRepository
    private lateinit var banks: BankAndAccountRepository
    private lateinit var actions: ActionDocumentRepository
    /**
     * A getter, so each use fetches the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns a dynamic proxy of interface T whose every method throws IllegalStateException("no
     * server"), so any path that reaches it fails at once. Proxy.newProxyInstance only accepts
     * interfaces, so T must be one. Besides server clients, the tests also pass DAOs through it to
     * make one step fail.
     */
    private inline fun <reified T> noServer(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("no server") } as T

    @Before
    fun open() = runBlocking {
        db = Room.inMemoryDatabaseBuilder(app, DeliveryDataBase::class.java).allowMainThreadQueries().build()
        with(db) {
            liquidation = LiquidationRepository(LiquidationService(noServer<LiquidationApiClient>()), liquidationDao(),
                invoiceDao(), invoiceDetailDao(), sellerDao(), clientDao(), productDao(), syncronizeDao(),
                docLiquidacionDao(), reasonReturnDao(), returnDao(), detailReturnDao(), unitsDao(), unitDetailDao(),
                userDao(), companyDao(), cxcInvoiceDao(), typeReasonReturnDao(), cxcRouteDao(), cxcCollectorDao(),
                cxcDeliveryDao(), cntrecenDao(), deliveryInvoiceDao(), voucherInvoicesDao(), configurationUserDao())
            visits = VisitRepository(clientVisitDao(), historyDocumentDao(), deliveryInvoiceDao(), voucherInvoicesDao(),
                returnDao(), liquidationDao(), invoiceDao(), docLiquidacionDao(), customerUpdateLocationDao(), clientDao())
            banks = BankAndAccountRepository(LiquidationService(noServer<LiquidationApiClient>()), cxcBankDao(),
                bankAccountDao(), cntrecenDao(), voucherInvoicesDao(), voucherDetailDao())
            actions = ActionDocumentRepository(detailDeliveryInvoiceDao(), deliveryInvoiceDao(), productDao(),
                invoiceDetailDao(), returnDao(), companyDao())
            // Liquidation 7 of company 01; every other seeded row uses the same 7 and 01.
            liquidationDao().insertLiquidation(listOf(LiquidationEntity(7, "01", "R1", "2026-12-17", "1", false, 3, null)))
            docLiquidacionDao().insertDocLiquidation(listOf(
                DocLiquidationEntity(idLiquidacion = 7, ciaCodigo = "01", codigoDocumento = 100, entregar = true, cobrar = true)))
            invoiceDao().insertInvoice(listOf(InvoiceEntity(
                100, "01", "1", "FA001", "FA", "2026-12-17", null, "B01", 500.0, 450.0, 0.0, 50.0, "1", "C1")))
            // Delivery person 5, whose id the seeded visit carries and which a newly started visit
            // is expected to carry too.
            cxcDeliveryDao().insert(listOf(CxcDeliveryEntity(5, "01", "R5", "Repartidor", "CB1", "V1")))
            // C1 starts with an open visit; the tests read this open state back as inicioFin.
            clientVisitDao().insertVisit(ClientVisitEntity(0, 7, "01", "C1", "2026-12-17", "08:00:00", null, null, true, 5))
        }
    }

    @After
    fun close() = db.close()

    /**
     * single() fails the test unless C1 has exactly one invoice.
     */
    private fun invoice() = runBlocking { liquidation.getInvoiceAndCxCFactura("C1").single() }

    /**
     * Inserts a history row for invoice 100 with the given action code and document id, then
     * returns the last stored history for that invoice. That returned row carries the generated id
     * that cancellationOneAction receives.
     */
    private fun history(accion: String, identificador: Int) = runBlocking {
        db.historyDocumentDao().insertHistory(HistoryDocumentEntity(accion = accion, identificador = identificador,
            fecha = "2026-12-17", estado = "Completa", movSecuencia = 100, ciaCodigo = "01", clieCodigo = "C1",
            idLiquidacion = 7, clientVisitId = 1))
        visits.getFilterHistory(100, "01", "C1").last()
    }

    /**
     * Saves a receipt of amount through PaymentMethodUseCase, with a code built from the amount
     * (K120.0), plus one detail line applying amount to FA001 out of 300.0 owed. It returns the
     * voucher id. Receipts saved with cancelled = true are the ones the amount-owed test expects
     * to be ignored.
     */
    private fun receipt(amount: Double, cancelled: Boolean = false) = runBlocking {
        val payments = PaymentMethodUseCase(banks, liquidation)
        val voucher = payments.SaveVoucher(VoucherInvoicesDomain(0, "K$amount", "01", 7, "1", "C1", "Cliente", "Calle",
            "", "V1", "Vendedor", "CB1", "2026-12-17", "10:00", amount, 0.0, "{}", cancelled, "", "", "0", "0",
            false, false, false, null))
        payments.SaveDetailVoucher(listOf(VoucherDetailDomain(voucher.id, voucher.codigoUnico, 7, "FA001", 100, "1",
            "1", 300.0, amount, 0.0, 0.0, 300.0, 300.0 - amount, 500.0)))
        voucher.id
    }

    /**
     * A receivable on invoice 100 whose balance is the one given, in the form getAmountForInvoice
     * and completeVisit work with.
     */
    private fun cxc(balance: Double) = CxcInvoiceDomain("01", "FA ", "001 ", "1", "2026-11-01", "2026-12-01", 500.0,
        balance, 100, "1")

    @Test
    fun theAmountOwedOnAnInvoiceIsWhatIsLeftAfterTheReceiptsNotCancelledAndNeverBelowZero() = runBlocking {
        val viewModel = ClientListOrderViewModel(ClientListOrderUseCase(liquidation, visits), HistoryUseCase(liquidation, visits),
            ReloadAmountForInvoiceUseCase(banks, liquidation), PaymentMethodUseCase(banks, liquidation),
            cancelling(), ClientDocumentDetialUseCase(liquidation, actions), DetailLiquidationUseCase(liquidation))
        // Worked numbers: a 300 balance minus the active receipt of 120 leaves 180, while the
        // cancelled receipt of 500 is not subtracted.
        receipt(120.0)
        receipt(500.0, cancelled = true)
        assertEquals(180.0, viewModel.getAmountForInvoice(listOf(cxc(300.0)), "C1"), 0.0)

        // Collections reach 120 + 250 = 370, more than the 300 balance, so the amount owed is 0
        // rather than -70.
        receipt(250.0)
        assertEquals(0.0, viewModel.getAmountForInvoice(listOf(cxc(300.0)), "C1"), 0.0)
    }

    @Test
    fun anExpiredReceivableHoldsBackFinishingTheVisitUntilItIsPaid() = runBlocking {
        val viewModel = ClientListOrderViewModel(ClientListOrderUseCase(liquidation, visits), HistoryUseCase(liquidation, visits),
            ReloadAmountForInvoiceUseCase(banks, liquidation), PaymentMethodUseCase(banks, liquidation), cancelling(),
            ClientDocumentDetialUseCase(liquidation, actions), DetailLiquidationUseCase(liquidation))
        val client = ClientDomain("01", "C1", "Cliente C1", "Calle 1", null, null, null, false)
        // A receivable with a balance of 300.0 and an expiry date long past, so it counts as
        // expired for C1.
        db.cxcInvoiceDao().insertCxcInvoice(listOf(CxcInvoiceEntity(0, "01", "C1", "FA", "001", "1", "2026-11-01",
            "2000-01-01", 500.0, 300.0, 100, "1")))
        // The delivery of invoice 100 is recorded before the visit is completed.
        ProductDeliveredUseCase(liquidation, actions).insertDeliveryInvoice(DeliveryInvoiceDomain(100, 7, "K7", "01", "C1",
            "firma", false, "2026-12-17", "10:00", "0", "0", 5, 565.0, false, false, null))
        var expired = listOf<CxcInvoiceDomain>()
        var finished = false

        // idle() runs what onCreate posted to the main looper, so completeVisit works on the
        // loaded state.
        viewModel.onCreate(app, client); shadowOf(Looper.getMainLooper()).idle()
        viewModel.completeVisit(app, { finished = true }, "C1") { expired = it }
        // The callback receives the expired receivables, so finished stays false and the visit
        // stays open.
        assertEquals(listOf("001"), expired.map { it.factCodigo })
        assertFalse(finished || !visits.getFilterVisit("01", "C1")!!.inicioFin)

        // partly paid: asked twice on the same list, the 200 collected is taken off once
        receipt(200.0)
        viewModel.onCreate(app, client); shadowOf(Looper.getMainLooper()).idle()
        // Each call must report 300 - 200 = 100, not a second subtraction of the same receipt.
        repeat(2) { viewModel.completeVisit(app, { finished = true }, "C1") { expired = it } }
        assertEquals(listOf(100.0), expired.map { it.factBalance })
        assertFalse(finished)

        // Another 100 brings collections to 300 and clears the balance, so completeVisit finishes
        // and closes the visit.
        receipt(100.0)
        viewModel.onCreate(app, client); shadowOf(Looper.getMainLooper()).idle()
        viewModel.completeVisit(app, { finished = true }, "C1") { expired = emptyList() }
        assertTrue(finished && !visits.getFilterVisit("01", "C1")!!.inicioFin)
    }

    @Test
    fun aVisitIsRefusedWhileAnotherClientsVisitIsOpen() = runBlocking {
        val viewModel = ClientViewViewModel(RouteVisitsUseCase(visits, liquidation), HistoryUseCase(liquidation, visits),
            ClientListOrderUseCase(liquidation, visits))
        val other = ClientDomain("01", "C2", "Cliente C2", "Calle 2", null, null, null, false)

        // C1's visit is still open from open(), so starting one for C2 returns false, shows the
        // toast and writes no visit row for C2.
        assertFalse(viewModel.onCreate(app, other, null))
        assertEquals("Ya se encuentra una visita iniciada", ShadowToast.getTextOfLatestToast())
        assertNull(visits.getFilterVisit("01", "C2"))
    }

    @Test
    fun onceTheOpenVisitIsFinishedAnotherClientsVisitStartsOpenUnderItsLiquidation() = runBlocking {
        val viewModel = ClientViewViewModel(RouteVisitsUseCase(visits, liquidation), HistoryUseCase(liquidation, visits),
            ClientListOrderUseCase(liquidation, visits))
        // Closes C1's visit (last argument false); only after this can another client's visit
        // start.
        HistoryUseCase(liquidation, visits).updateVisit("01", "C1", "09:00:00", "01:00:00", false)
        // Gives C2 invoice 101 in liquidation 7, the liquidation its new visit is expected to
        // carry.
        db.invoiceDao().insertInvoice(listOf(InvoiceEntity(
            101, "01", "1", "FA002", "FA", "2026-12-17", null, "B01", 100.0, 100.0, 0.0, 0.0, "1", "C2")))
        db.docLiquidacionDao().insertDocLiquidation(listOf(
            DocLiquidationEntity(idLiquidacion = 7, ciaCodigo = "01", codigoDocumento = 101, entregar = true, cobrar = false)))

        assertTrue(viewModel.onCreate(app, ClientDomain("01", "C2", "Cliente C2", "Calle 2", null, null, null, false), null))
        val visit = visits.getFilterVisit("01", "C2")!!
        // The new visit is open and takes liquidation 7 and delivery person 5 from the seeded
        // data.
        assertTrue(visit.inicioFin && visit.idLiquidacion == 7 && visit.idDelivery == 5)
    }

    /**
     * The update client is a throwing proxy, so these cancellations work only if they stay on
     * local data.
     */
    private fun cancelling() = CancellingTheActionsUseCase(UpdateRepository(db.returnDao(), db.voucherInvoicesDao(),
        db.deliveryInvoiceDao(), db.historyDocumentDao(), db.invoiceDao(), UpdateService(noServer<UpdateApiClient>())))

    @Test
    fun cancellingADeliveryLeavesTheInvoiceUndeliveredAndTheDeliveryCancelled() = runBlocking {
        val delivered = ProductDeliveredUseCase(liquidation, actions)
        // Marks invoice 100 as delivered (last argument true), which invoice().entrega then reads.
        delivered.updateInvoiceSignature("01", 100, "FA001", "1", true)
        delivered.insertDeliveryInvoice(DeliveryInvoiceDomain(100, 7, "K7", "01", "C1", "firma", false, "2026-12-17",
            "10:00", "0", "0", 5, 565.0, false, false, null))
        assertTrue(invoice().entrega)

        // The history row with action E for invoice 100 stands for the delivery being cancelled.
        cancelling().cancellationOneAction(history("E", 100), invoice())

        assertFalse(invoice().entrega)
        // No delivery remains for invoice 100, and the single history row is marked cancelled.
        assertNull(delivered.getProductByDeliveryInvoice(100, "01"))
        assertTrue(visits.getFilterHistory(100, "01", "C1").single().cancelada)
    }

    @Test
    fun cancellingAFullReturnLeavesTheInvoiceNotReturned() = runBlocking {
        val returns = ReasonReturnUseCase(liquidation)
        // The stored return comes back with its generated id, which the DC history row points to.
        val stored = returns.insertReturn(ReturnDomain(7, 100, "C1", "01", "Completa", 5, 0, "K9", "2026-12-17", "10:00",
            "-69.9", "18.4", "firma", 1, "", "", isFull = true, isHeader = false))
        // Flags invoice 100 as fully returned, which invoice().devolucion then reads.
        returns.updateInvoiceReturnComplete("01", 100, "FA001", "1", true)
        assertTrue(invoice().devolucion)

        cancelling().cancellationOneAction(history("DC", stored.id), invoice())

        assertFalse(invoice().devolucion)
        assertNull(ClientListOrderUseCase(liquidation, visits).getReturnCompleteNotCancel(100, true))
    }

    @Test
    fun aCancellationThatFailsLeavesTheHistoryActiveAndReachesTheCaller() = runBlocking {
        // Only the delivery DAO throws, so cancelling a delivery fails partway through the update.
        val failing = CancellingTheActionsUseCase(UpdateRepository(db.returnDao(), db.voucherInvoicesDao(),
            noServer<DeliveryInvoiceDao>(), db.historyDocumentDao(), db.invoiceDao(), UpdateService(noServer<UpdateApiClient>())))

        // The failure propagates out of cancellationOneAction to the caller.
        assertTrue(runCatching { failing.cancellationOneAction(history("E", 100), invoice()) }.isFailure)

        assertFalse(visits.getFilterHistory(100, "01", "C1").single().cancelada)
    }

    @Test
    fun aDeliveryWhoseLinesFailToSaveLeavesNoDeliveryBehindSoItCanBeMadeAgain() = runBlocking {
        val client = ClientDomain("01", "C1", "Cliente C1", "Calle 1", null, null, null, false)
        var delivered = false
        // Runs ProductDeliveredViewModel's signature step for one product line with
        // cantidadEntregada 2.0, storing delivery lines through the given DAO; delivered is set
        // only if the success callback runs.
        suspend fun deliver(lines: DetailDeliveryInvoiceDao) {
            val repository = ActionDocumentRepository(lines, db.deliveryInvoiceDao(), db.productDao(), db.invoiceDetailDao(), db.returnDao(), db.companyDao())
            ProductDeliveredViewModel(ClientDocumentDetialUseCase(liquidation, repository), ProductDeliveredUseCase(liquidation, repository),
                HistoryUseCase(liquidation, visits), ClientListOrderUseCase(liquidation, visits)).apply {
                productList.value = listOf(InvoiceDetailDomain("01", "FA001", "P1", 1, 1, 2.0, 50.0, 0.0, 0.0, "=", "UND", null, cantidadEntregada = 2.0))
            }.updateInvoiceSignature(app, "firma", invoice(), client) { delivered = true }
        }

        // A throwing detail DAO makes saving the lines fail, and the test then checks that no
        // delivery header for invoice 100 was left.
        deliver(noServer())
        assertFalse(delivered)
        assertNull(ProductDeliveredUseCase(liquidation, actions).getProductByDeliveryInvoice(100, "01"))

        // With the real DAO the same delivery succeeds, and its one stored line has quantity 2.0.
        deliver(db.detailDeliveryInvoiceDao())
        assertTrue(delivered)
        assertEquals(listOf(2.0), ProductDeliveredUseCase(liquidation, actions).getProductByDeliveryInvoice(100, "01")!!.detail!!.map { it.cantidad })
    }
}
