package com.example.app_delivery_mvvm.ui

import android.os.Looper
import androidx.room.Room
import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.Repository.ActionDocumentRepository
import com.example.app_delivery_mvvm.Data.Repository.BankAndAccountRepository
import com.example.app_delivery_mvvm.Data.UpdateRepository
import com.example.app_delivery_mvvm.Data.VisitRepository
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.Data.database.ShareData.HostModel
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ClientEntity
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.LiquidationEntity
import com.example.app_delivery_mvvm.Data.model.liquidationModel.LiquidationInfoModel
import com.example.app_delivery_mvvm.Data.network.LiquidationApiClient
import com.example.app_delivery_mvvm.Data.network.LiquidationService
import com.example.app_delivery_mvvm.Data.network.UpdateApiClient
import com.example.app_delivery_mvvm.Data.network.UpdateService
import com.example.app_delivery_mvvm.Data.network.retrofitFor
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase
import com.example.app_delivery_mvvm.domain.Repository.*
import com.example.app_delivery_mvvm.domain.SyncRoute
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.*
import com.example.app_delivery_mvvm.domain.liquidationCase.EmailUseCase.EmailServiceUseCase
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.DownloadSincronizeViewModel
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.SincronizeViewModel
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetupTest
import companyserver.CompanyServer
import jakarta.mail.internet.MimeMultipart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sync screen's two view models against the company-server stand-in and the app's own database file. */
@RunWith(RobolectricTestRunner::class)
class SyncScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun platformHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = CompanyServer.start(0)
    private val db = Room.databaseBuilder(app, DeliveryDataBase::class.java, "delivery_database").build()
    private val route = SyncRoute(db, server.url())
    private val service = LiquidationService(retrofitFor(server.url()).create(LiquidationApiClient::class.java))
    private val repo = with(db) {
        LiquidationRepository(service, liquidationDao(), invoiceDao(), invoiceDetailDao(), sellerDao(), clientDao(), productDao(),
            syncronizeDao(), docLiquidacionDao(), reasonReturnDao(), returnDao(), detailReturnDao(), unitsDao(), unitDetailDao(),
            userDao(), companyDao(), cxcInvoiceDao(), typeReasonReturnDao(), cxcRouteDao(), cxcCollectorDao(), cxcDeliveryDao(),
            cntrecenDao(), deliveryInvoiceDao(), voucherInvoicesDao(), configurationUserDao())
    }
    private val visits = with(db) {
        VisitRepository(clientVisitDao(), historyDocumentDao(), deliveryInvoiceDao(), voucherInvoicesDao(), returnDao(),
            liquidationDao(), invoiceDao(), docLiquidacionDao(), customerUpdateLocationDao(), clientDao())
    }
    private val banks = with(db) { BankAndAccountRepository(service, cxcBankDao(), bankAccountDao(), cntrecenDao(), voucherInvoicesDao(), voucherDetailDao()) }
    private val actions = with(db) {
        ActionDocumentRepository(detailDeliveryInvoiceDao(), deliveryInvoiceDao(), productDao(), invoiceDetailDao(), returnDao(), companyDao())
    }
    private val reconcile = AuditReconcileUseCase(route.sync)
    private val liquidations = GetLiquidationUseCase(repo, visits, route.deletes)

    /** As the Dagger component builds them. */
    private val receive = with(db) {
        val products = ProductCase(repo)
        val sync = SyncronizeUseCase(repo, banks)
        val details = DetailLiquidationUseCase(repo)
        SincronizeViewModel(liquidations, products, sync, EmailServiceUseCase(), ClientSyncRepository(ClientUseCase(repo)),
            ProductSyncRepository(products, ClientUseCase(repo)), DetailUnitSyncRepository(sync, products), DocLiquidationRepository(liquidations),
            route.sync, InvoiceAndSellerRepository(details, liquidations), DetailInvoiceRepository(details),
            UpdateAppUseCase(UpdateRepository(returnDao(), voucherInvoicesDao(), deliveryInvoiceDao(), historyDocumentDao(), invoiceDao(),
                UpdateService(retrofitFor(server.url()).create(UpdateApiClient::class.java)))),
            pragmaDao(), DeleteDataUseCase(route.deletes, reconcile), reconcile)
    }
    private val send = DownloadSincronizeViewModel(route.sync, liquidations, ClientDocumentDetialUseCase(repo, actions),
        ClientListOrderUseCase(repo, visits), ReloadAmountForInvoiceUseCase(banks, repo), DeleteDataUseCase(route.deletes, reconcile), reconcile)

    init {
        MvvmAppDelivery.prefs.saveHostCompany(HostModel("SERIAL-1", server.url(), "JBSWY3DPEHPK3PXP"))
        MvvmAppDelivery.prefs.saveIdentification("repartidor1")
        MvvmAppDelivery.prefs.savePing("clave123")
    }

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    /** Runs [block] off the main thread while the main looper keeps turning (toasts, LiveData posts, Main hops). */
    private fun <T> onIo(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { job.await() }
    }

    @Test
    fun receiveFillsTheDatabaseWithTheSeedRouteAndCountsEachRow() {
        onIo { receive.onCreate(app) { fail("nothing is pending") } }
        with(receive) {
            assertEquals(
                listOf("1 / 1", "2 / 2", "3 / 3", "3 / 3", "4 / 4", "2 / 2", "2 / 2", "2 / 2", "2 / 2", "2 / 2"),
                listOf(countOfCountLiquidation, countOfCountUnit, countOfCountDoc, countOfCountInvoice, countOfCountDetail, countOfCountClient,
                    countOfCountProduct, countOfCountUnitDetail, countOfCountReasonReturn, countOfCountBank).map { it.value }
            )
            assertEquals(false, stateScreenSuccess.value)
        }
        onIo {
            assertEquals("Juan Pérez", db.cxcDeliveryDao().getDelivery()!!.repNombre)
            assertEquals(listOf(5001, 5002, 5003), db.docLiquidacionDao().getFilterDocLiquidation(111, "01").map { it.codigoDocumento })
            // the clients of the route's invoices, not the whole seed
            assertEquals(2, db.clientDao().getTotalRecordsClient())
            assertEquals(listOf(1180.0), db.cxcInvoiceDao().getCxcInvoiceForInvoice("FA", "85955").map { it.factBalance })
        }
    }

    @Test
    fun sendSendsWhatWasRecordedAndClosesTheLiquidation() {
        val offered = onIo {
            route.seed(7, 100, "C1")
            db.clientDao().insertClient(listOf(ClientEntity("01", "C1", "Cliente", "Calle", null, null, null)))
            var list = emptyList<LiquidationInfoModel>()
            send.OnCreate(app, { fail("records were recorded") }) { list = it }
            list
        }
        assertEquals(listOf(7), offered.map { it.liquidation.id })
        onIo {
            send.dataUp(app, offered) { }
            Audit.flush()
        }
        assertEquals(listOf(1, 1, 1, 1), listOf("/api/deliveries", "/api/returns", "/api/vouchers", "/api/liquidations/close").map { server.stored(it).size })
        onIo {
            assertEquals(listOf("ENVIADO", "ENVIADO", "ENVIADO"), listOf("E100", "D100", "V100").map { Audit.database!!.dao().stateById(it)?.state })
            assertEquals("4", db.liquidationDao().getFilterLiquidation(7)!!.estado)
        }
    }

    @Test
    fun aSendWithNothingRecordedGoesToTheSupervisorCode() {
        val withoutActions = onIo {
            db.liquidationDao().insertLiquidation(listOf(LiquidationEntity(9, "01", "", "2026-12-17", "1", false, null, null)))
            var list = emptyList<LiquidationInfoModel>()
            send.OnCreate(app, { list = it }) { fail("nothing was recorded") }
            list
        }
        assertEquals(listOf(9), withoutActions.map { it.liquidation.id })
    }

    @Test
    fun deletingALiquidationWithUnsentRecordsRemovesOnlyThatOne() {
        onIo {
            route.seed(7, 100, "C1")
            route.seed(8, 200, "C2")
            assertEquals(listOf(3, 0), send.getPendingByLiquidation(listOf(7, 9)).map { it.total })
            send.onDeleteByLiquidation(listOf(7))
            assertEquals(listOf(8), db.liquidationDao().getAllLiquidation()!!.map { it.id })
            assertEquals(listOf(8), route.sync.getAllDeliveryInvoiceByLiquidation(false, null)!!.map { it.idLiquidacion })
        }
    }

    @Test
    fun theDatabaseFileIsMailedToSupport() {
        val mail = GreenMail(ServerSetupTest.SMTP.dynamicPort()).apply { start() }
        try {
            MvvmAppDelivery.prefs.saveMailServer("127.0.0.1:${mail.smtp.port}", "soporte@localhost")
            assertNull(onIo { receive.sendDatabaseByEmail(app) })
            val message = mail.receivedMessages.single()
            assertEquals("soporte@localhost", message.allRecipients.single().toString())
            assertEquals("delivery_database", (message.content as MimeMultipart).getBodyPart(1).fileName)
        } finally {
            mail.stop()
        }
    }
}
