/*
 * Keeps the route's banks, bank accounts, centres and collection receipts in the local database,
 * and downloads the banks and accounts from LiquidationService. A receipt is written as a header
 * and then its lines. saveVoucher returns the header with the id the insert produced, so that id
 * is at hand for the lines passed to saveDetailVoucher. Sync code reads receipts by their send
 * flag, for some liquidations or for all of them, and updateVoucher sets that flag with a
 * timestamp.
 */
package com.example.app_delivery_mvvm.Data.Repository

import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.BankAccountDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CntrecenDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CxcBankDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.VoucherDetailDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.VoucherInvoicesDao
import com.example.app_delivery_mvvm.Data.network.LiquidationService
import com.example.app_delivery_mvvm.domain.model.liquidationModel.*
import javax.inject.Inject
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.BankAccountEntity
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CxcBankEntity
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.example.app_delivery_mvvm.domain.model.liquidationModel.toDomain
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BankAndAccountRepository @Inject constructor(
    private val liquidationService: LiquidationService,
    private val cxcBankDao: CxcBankDao,
    private val bankAccountDao: BankAccountDao,
    private val cntrecenDao: CntrecenDao,
    private val voucherInvoicesDao: VoucherInvoicesDao,
    private val voucherDetailDao: VoucherDetailDao
) {

    // ── Synchronisation ──
    /** ids null: of every liquidation. */
    suspend fun getVoucherNotSending(send: Boolean, ids: List<Int>?) =
        (if (ids == null) voucherInvoicesDao.getAllVoucherBySend(send) else voucherInvoicesDao.getVoucherNotSending(send, ids))
            .map { it.toDomain() }
    suspend fun getVoucherDetail(id: Int) = voucherDetailDao.getVoucherDetail(id).map {
        with(it) {
            VoucherDetailDomain(id, codigoCobro, idCierre, movCodigo, movSecuencia, numcen, pagare, balance, montoPago,
                montoDescuento, porcientoDescuento, balanceAnterior, nuevoBalance, montoFactura)
        }
    }
    /**
     * The timestamp is local time with milliseconds and no zone, in the same pattern
     * LiquidationRepository uses.
     */
    suspend fun updateVoucher(uniqueId: String, idLiquidacion: Int, send: Boolean) = voucherInvoicesDao.updateVoucher(
        uniqueId, idLiquidacion, send, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(Date())
    )

    // Route: receipts and what they need
    suspend fun getAllBank() = cxcBankDao.getAllBank().map { it.toDomain() }

    suspend fun getAllAccountBank() = bankAccountDao.getAllAccountBank().map { it.toDomain() }

    /**
     * These centres are the ones LiquidationRepository.downloadRoute stores at login.
     */
    suspend fun getCntrecen() = cntrecenDao.getCntrecen().map { it.toDomain() }

    suspend fun getVoucherForClient(clieCodigo: String) = voucherInvoicesDao.getVoucherForClient(clieCodigo).map { it.toDomain() }

    /** Stores the receipt and gives it back with the id it got. */
    suspend fun saveVoucher(item: VoucherInvoicesDomain) = item.copy(id = voucherInvoicesDao.insertVoucher(item.toEntity()).toInt())

    suspend fun saveDetailVoucher(list: List<VoucherDetailDomain>) = voucherDetailDao.insertVoucherDetail(list.map { it.toEntity() })

    /** What the client has paid on the invoice movCodigo in receipts not cancelled. */
    suspend fun getAmountPaid(clieCodigo: String, movCodigo: String) = voucherDetailDao.getAmountPaid(clieCodigo, movCodigo)

    // ── Receive (SincronizeViewModel): the banks and their accounts, stored as the server answers them ──
    suspend fun downloadBanks(): Either<AppException, Int> {
        // Both requests run before any insert, so a failure of either returns the Fail with
        // nothing stored. Null data counts as empty.
        val banks = when (val r = liquidationService.getBanks()) { is Either.Fail -> return r; is Either.Success -> r.value.data.orEmpty() }
        val accounts = when (val r = liquidationService.getBankAccounts()) { is Either.Fail -> return r; is Either.Success -> r.value.data.orEmpty() }
        // Rows are inserted without clearing the tables first.
        cxcBankDao.insert(banks.map { CxcBankEntity(it.bancCodigo, it.bancNombre) })
        bankAccountDao.insert(accounts.map { BankAccountEntity(it.ctaNumero, it.bancCodigo, it.ctaNombre) })
        // The count is banks plus accounts, so 3 banks and 5 accounts give 8.
        return Either.Success(banks.size + accounts.size)
    }
}
