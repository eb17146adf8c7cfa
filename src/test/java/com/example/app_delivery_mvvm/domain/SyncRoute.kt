/*
 * Builds the repositories and the sync use case that tests need over one Room database and one
 * server address, and seeds a liquidation whose documents are all pending. The constructor creates
 * one LiquidationService from a Retrofit client for the given URL. That service goes to the
 * liquidation and bank repositories and, wrapped in SaveLiquidationRepository, to
 * DownloadSincronizeUseCase, which also takes the liquidation, visit, bank and action
 * repositories. Every repository reads DAOs of the same database, so rows written by seed are what
 * sync, visits and deletes see. Call seed before exercising sync.
 */
package com.example.app_delivery_mvvm.domain

import com.example.app_delivery_mvvm.Data.DeleteDataBaseRepository
import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.Repository.ActionDocumentRepository
import com.example.app_delivery_mvvm.Data.Repository.BankAndAccountRepository
import com.example.app_delivery_mvvm.Data.SaveLiquidationRepository
import com.example.app_delivery_mvvm.Data.VisitRepository
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.*
import com.example.app_delivery_mvvm.Data.network.LiquidationApiClient
import com.example.app_delivery_mvvm.Data.network.LiquidationService
import com.example.app_delivery_mvvm.Data.network.retrofitFor
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase

/** The repositories over one database and server, as the Dagger component wires them, and a liquidation's records. */
class SyncRoute(val db: DeliveryDataBase, serverUrl: String = "http://127.0.0.1:9/",
                api: LiquidationApiClient = retrofitFor(serverUrl).create(LiquidationApiClient::class.java)) {
    /**
     * A single service instance is shared by liquidations, banks and the sync use case, so all of
     * them reach the same api. When api is passed in, serverUrl only matters as its default.
     */
    private val service = LiquidationService(api)
    /**
     * The DAOs are passed positionally, so their order must follow the LiquidationRepository
     * constructor's parameter list.
     */
    val liquidations = with(db) {
        LiquidationRepository(service, liquidationDao(), invoiceDao(), invoiceDetailDao(), sellerDao(), clientDao(), productDao(),
            syncronizeDao(), docLiquidacionDao(), reasonReturnDao(), returnDao(), detailReturnDao(), unitsDao(), unitDetailDao(),
            userDao(), companyDao(), cxcInvoiceDao(), typeReasonReturnDao(), cxcRouteDao(), cxcCollectorDao(), cxcDeliveryDao(),
            cntrecenDao(), deliveryInvoiceDao(), voucherInvoicesDao(), configurationUserDao())
    }
    val visits = with(db) {
        VisitRepository(clientVisitDao(), historyDocumentDao(), deliveryInvoiceDao(), voucherInvoicesDao(), returnDao(),
            liquidationDao(), invoiceDao(), docLiquidacionDao(), customerUpdateLocationDao(), clientDao())
    }
    val banks = with(db) { BankAndAccountRepository(service, cxcBankDao(), bankAccountDao(), cntrecenDao(), voucherInvoicesDao(), voucherDetailDao()) }
    val actions = with(db) {
        ActionDocumentRepository(detailDeliveryInvoiceDao(), deliveryInvoiceDao(), productDao(), invoiceDetailDao(), returnDao(), companyDao())
    }
    /**
     * The sync use case gets the sending side and the four local repositories; tests read pending
     * counts through it and send through it.
     */
    val sync = DownloadSincronizeUseCase(SaveLiquidationRepository(service), liquidations, visits, banks, actions)
    /**
     * Besides the DAOs, the delete repository also receives the database itself.
     */
    val deletes = with(db) {
        DeleteDataBaseRepository(voucherInvoicesDao(), returnDao(), deliveryInvoiceDao(), liquidationDao(), bankAccountDao(), clientDao(),
            clientVisitDao(), cxcBankDao(), cxcRouteDao(), detailDeliveryInvoiceDao(), detailReturnDao(), docLiquidacionDao(),
            historyDocumentDao(), invoiceDetailDao(), invoiceDao(), productDao(), reasonReturnDao(), sellerDao(), syncronizeDao(),
            typeReasonReturnDao(), unitDetailDao(), unitsDao(), voucherDetailDao(), db)
    }

    /** Liquidation [liq] with one invoice (movSecuencia [ms], client [clie]) delivered, partly returned and collected, none sent. */
    suspend fun seed(liq: Int, ms: Int, clie: String) = with(db) {
        liquidationDao().insertLiquidation(listOf(LiquidationEntity(liq, "01", "R1", "2026-12-17", "1", false, null, null)))
        // Links invoice ms to liquidation liq as a document to deliver (entregar) and collect
        // (cobrar).
        docLiquidacionDao().insertDocLiquidation(listOf(DocLiquidationEntity(idLiquidacion = liq, ciaCodigo = "01", codigoDocumento = ms, entregar = true, cobrar = true)))
        // The invoice number is FA followed by ms (FA100 for ms 100); the invoice detail, delivery
        // detail and voucher detail rows all repeat this number.
        invoiceDao().insertInvoice(listOf(InvoiceEntity(ms, "01", "001", "FA$ms", "FA", "2026-12-16", null, "B01", 100.0, 100.0, 0.0, 0.0, null, clie)))
        invoiceDetailDao().insertInvoiceDetail(listOf(InvoiceDetailEntity(0, "01", "FA$ms", "FA", "001", "P1", 1, 1, 2.0, 50.0, 0.0, 0.0, "+", "UND")))
        // The delivery's code is E followed by ms, the same id the resend tests use for the
        // ENTREGA item.
        deliveryInvoiceDao().insertDeliveryInvoice(DeliveryInvoiceEntity("E$ms", ms, liq, "01", clie, "", false, "2026-12-17", "10:00", "0", "0", 7, 100.0, false, false, null))
        detailDeliveryInvoiceDao().insertDetailDeliveryInvoice(listOf(DetailDeliveryInvoiceEntity(0, "E$ms", ms, liq, "01", "FA$ms", 1, "P1", 2.0, 50.0, 0.0, "UND", 1)))
        // The entity id is 0, so the generated row id comes back from insertReturn; as an Int it
        // becomes the return detail's last argument, its parent.
        val ret = returnDao().insertReturn(ReturnEntity(0, "D$ms", liq, ms, clie, "01", "P", 7, 0, "2026-12-17", "10:05", "0", "0", "", 1, "", "", false, true, 50.0)).toInt()
        detailReturnDao().insertUniDetail(DetailReturnEntity(0, "1", "P1", 1, "01", 1.0, 50.0, 0.0, 1, null, null, "2026-12-17", 1005, 1, ret))
        // The voucher works the same way: its generated id is passed as the voucher detail's
        // parent id, and its code V followed by ms is the COBRO item's id.
        val v = voucherInvoicesDao().insertVoucher(VoucherInvoicesEntity(0, "V$ms", "01", liq, "001", clie, "Cliente", "", "", "V1", "Vendedor",
            "C1", "2026-12-17", "10:10", 50.0, 0.0, "{}", false, "", "", "0", "0", false, false, false, null)).toInt()
        voucherDetailDao().insertVoucherDetail(listOf(VoucherDetailEntity(0, v, "V$ms", liq, "FA$ms", ms, "001", "1", 100.0, 50.0, 0.0, 0.0, 100.0, 50.0, 100.0)))
        // A history row and a visit for the client complete the route record of the same
        // liquidation and invoice.
        historyDocumentDao().insertHistory(HistoryDocumentEntity(0, "E", 1, "2026-12-17", "A", false, ms, "01", clie, liq, 1))
        clientVisitDao().insertVisit(ClientVisitEntity(0, liq, "01", clie, "2026-12-17", "09:55", null, null, false, 7))
    }
}
