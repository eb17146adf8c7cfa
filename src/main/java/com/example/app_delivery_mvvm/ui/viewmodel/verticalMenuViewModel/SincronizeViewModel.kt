/*
 * Runs a fixed chain of server downloads and mirrors each one into state the screen observes: one
 * StateFlow per row, plus count and progress LiveData. onCreate refuses to start while
 * liquidations from an earlier day are unsent, then marks the screen busy around receive. Most
 * rows go through step, while clients and banks have their own code. Route, document and invoice
 * results feed later rows, so a failure in any of them ends the run. Other failures only mark
 * their row and make receive report false.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.sqlite.db.SimpleSQLiteQuery
import com.example.app_delivery_mvvm.Data.database.dao.PragmaDao
import com.example.app_delivery_mvvm.Data.model.liquidationModel.InvoiceModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.UserRequest
import com.example.app_delivery_mvvm.Data.model.updateModel.DeviceVersionModel
import com.example.app_delivery_mvvm.Data.provider.CryptoEngine
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase
import com.example.app_delivery_mvvm.domain.Repository.ClientSyncRepository
import com.example.app_delivery_mvvm.domain.Repository.DetailInvoiceRepository
import com.example.app_delivery_mvvm.domain.Repository.DetailUnitSyncRepository
import com.example.app_delivery_mvvm.domain.Repository.DocLiquidationRepository
import com.example.app_delivery_mvvm.domain.Repository.InvoiceAndSellerRepository
import com.example.app_delivery_mvvm.domain.Repository.ProductSyncRepository
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.EmailUseCase.EmailServiceUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ProductCase
import com.example.app_delivery_mvvm.domain.liquidationCase.SyncronizeUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.UpdateAppUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.LiquidationDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.SyncronizeDomain
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Tab "Recibir" of the sync screen: downloads the day's route from the company server into the
 * database, row by row in the screen's order, and posts each row's state, count and progress.
 */
@HiltViewModel
class SincronizeViewModel @Inject constructor(
    private val getLiquidationUseCase: GetLiquidationUseCase,
    private val getProductCase: ProductCase,
    private val syncronizeUseCase: SyncronizeUseCase,
    private val getEmailServiceUseCase: EmailServiceUseCase,
    private val clientSyncRepository: ClientSyncRepository,
    private val productSyncRepository: ProductSyncRepository,
    private val detailUnitSyncRepository: DetailUnitSyncRepository,
    private val docLiquidationRepository: DocLiquidationRepository,
    private val downloadSincronizeUseCase: DownloadSincronizeUseCase,
    private val invoiceAndSellerRepository: InvoiceAndSellerRepository,
    private val detailInvoiceRepository: DetailInvoiceRepository,
    private val getUpdateUseCase: UpdateAppUseCase,
    private val pragmaDao: PragmaDao,
    private val deleteDataBaseUseCase: DeleteDataUseCase,
    private val auditReconcile: AuditReconcileUseCase
) : ViewModel() {

    /** True while a receive runs. */
    val stateScreen = MutableLiveData(false)
    /** Turns false once a receive has stored every row, which closes the screen. */
    val stateScreenSuccess = MutableLiveData(true)
    val logVisibility = MutableLiveData(false)
    /**
     * Log card text built by LoadLog. It is an empty string when no record is stored.
     */
    val syncronizeLog = MutableLiveData<String>()
    /**
     * LoadLog posts the stored record here, or null when there is none. receiveClients posts the
     * record from the run that just finished.
     */
    val dataSyncronize = MutableLiveData<SyncronizeDomain?>()

    /**
     * step posts the list size on both sides of each countOfCount* text, so 120 documents show
     * "120 / 120" and an empty list shows "0 / 0".
     */
    val countOfCountLiquidation = MutableLiveData<String>()
    val countOfCountUnit = MutableLiveData<String>()
    /**
     * step gives each progressBar/total pair the same list size, so a finished row always shows a
     * full bar.
     */
    val progressBarDoc = MutableLiveData<Int>()
    val totalCountProgressBarDoc = MutableLiveData<Int>()
    val countOfCountDoc = MutableLiveData<String>()
    val progressBarInvoice = MutableLiveData<Int>()
    val totalCountProgressBarInvoice = MutableLiveData<Int>()
    val countOfCountInvoice = MutableLiveData<String>()
    val progressBarDetailInvoice = MutableLiveData<Int>()
    val totalCountProgressBarDetailInvoice = MutableLiveData<Int>()
    val countOfCountDetail = MutableLiveData<String>()
    /**
     * The client fields go to ClientSyncRepository.LoadClient rather than through step.
     */
    val progressBarClient = MutableLiveData<Int>()
    val totalCountProgressBarClient = MutableLiveData<Int>()
    val countOfCountClient = MutableLiveData<String>()
    val progressBarProduct = MutableLiveData<Int>()
    val totalCountProgressBarProduct = MutableLiveData<Int>()
    val countOfCountProduct = MutableLiveData<String>()
    val progressBarUnitDetail = MutableLiveData<Int>()
    val totalCountProgressUnitDetail = MutableLiveData<Int>()
    val countOfCountUnitDetail = MutableLiveData<String>()
    /**
     * The bank text is built in receive from the success value itself, not from a list size.
     */
    val countOfCountReasonReturn = MutableLiveData<String>()
    val countOfCountBank = MutableLiveData<String>()

    // One state per row, Idle until its download starts.
    private val _apiStateLiquidation = MutableStateFlow<ApiState>(ApiState.Idle)
    val apiStateLiquidation: StateFlow<ApiState> = _apiStateLiquidation
    private val _apiStateUnit = MutableStateFlow<ApiState>(ApiState.Idle)
    val apiStateUnit: StateFlow<ApiState> = _apiStateUnit
    private val _apiStateDoc = MutableStateFlow<ApiState>(ApiState.Idle)
    val apiStateDoc: StateFlow<ApiState> = _apiStateDoc
    private val _apiStateInvoice = MutableStateFlow<ApiState>(ApiState.Idle)
    val apiStateInvoice: StateFlow<ApiState> = _apiStateInvoice
    private val _apiStateDetail = MutableStateFlow<ApiState>(ApiState.Idle)
    val apiStateDetail: StateFlow<ApiState> = _apiStateDetail
    private val _apiStateClient = MutableStateFlow<ApiState>(ApiState.Idle)
    val apiStateClient: StateFlow<ApiState> = _apiStateClient
    private val _apiStateProduct = MutableStateFlow<ApiState>(ApiState.Idle)
    val apiStateProduct: StateFlow<ApiState> = _apiStateProduct
    private val _apiStateUnitDetail = MutableStateFlow<ApiState>(ApiState.Idle)
    val apiStateUnitDetail: StateFlow<ApiState> = _apiStateUnitDetail
    private val _apiStateReasonReturn = MutableStateFlow<ApiState>(ApiState.Idle)
    val apiStateReasonReturn: StateFlow<ApiState> = _apiStateReasonReturn
    private val _apiStateBank = MutableStateFlow<ApiState>(ApiState.Idle)
    val apiStateBank: StateFlow<ApiState> = _apiStateBank

    suspend fun getDelivery() = getLiquidationUseCase.getDeliveryFromDataBase()

    suspend fun getCompany() = syncronizeUseCase.getCompany()

    /**
     * onDone runs only after sendDeviceVersion returns. If that call throws, the exception
     * propagates and onDone is skipped.
     */
    suspend fun sendDeviceVersion(device: DeviceVersionModel, onDone: () -> Unit) {
        syncronizeUseCase.sendDeviceVersion(device)
        onDone()
    }

    /** The outcome of the last clients download, for the log card. */
    suspend fun LoadLog(context: Context) {
        // A null record gives an empty text. Otherwise the text shows synced of total clients and
        // the duration divided by 1000 for seconds, and adds an Error line only when
        // errorMessageClient is set.
        val log = syncronizeUseCase.getSyncronize()
        dataSyncronize.postValue(log)
        syncronizeLog.postValue(log?.let {
            "Clientes: ${it.syncItemClient} de ${it.totalItemClient} (${it.syncDurationClient / 1000} s)" +
                (it.errorMessageClient?.let { e -> "\nError: $e" } ?: "")
        } ?: "")
    }

    /**
     * Liquidations of an earlier day still unsent go to [expired] and
     * nothing is received: they must be sent or deleted first.
     */
    suspend fun onCreate(context: Context, expired: (List<LiquidationDomain>) -> Unit) {
        // Locale.US keeps the digits ASCII. A yyyy-MM-dd string then sorts like the date, so
        // fechaInicio's first 10 characters compare correctly: a liquidation started yesterday
        // sorts below today and is kept, and one started today is equal and dropped.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val pending = downloadSincronizeUseCase.getAllLiquidationNotComplete(false).orEmpty().filter { it.fechaInicio.take(10) < today }
        // This returns before stateScreen is raised, so the screen never shows busy and no row
        // leaves Idle.
        if (pending.isNotEmpty()) return expired(pending)
        stateScreen.postValue(true)
        // finally lowers stateScreen whether receive returns, throws or is cancelled.
        // stateScreenSuccess turns false only on a full success and stays true after any failed
        // row.
        try {
            if (receive(context)) stateScreenSuccess.postValue(false)
        } finally {
            stateScreen.postValue(false)
        }
    }

    /** True when every row was stored. The rows after a failed route, document or invoice download need it, so they are not asked. */
    private suspend fun receive(context: Context): Boolean {
        val prefs = MvvmAppDelivery.prefs
        // The stored ping value goes through CryptoEngine.domitEncryptDecrypt before it is sent
        // with the identification.
        val user = UserRequest(prefs.getIdentification(), CryptoEngine().domitEncryptDecrypt(prefs.getPing()))
        // A failed route leaves every later row Idle and the database untouched, because nothing
        // below it runs.
        val liquidations = step(_apiStateLiquidation, countOfCountLiquidation) { syncronizeUseCase.downloadRoute(user) } ?: return false
        val ids = liquidations.map { it.id }
        // This runs only after the route arrived, with exactly the ids just received, and before
        // any row that stores data for them.
        deleteDataBaseUseCase.onDeleteDisting(ids)
        // The units result is not needed later, so a failure here only marks the row, and the
        // final check catches it.
        step(_apiStateUnit, countOfCountUnit) { syncronizeUseCase.downloadUnits() }
        val documents = step(_apiStateDoc, countOfCountDoc, progressBarDoc, totalCountProgressBarDoc) {
            syncronizeUseCase.downloadDocuments(ids)
        } ?: return false
        // The row count covers the whole list, but only InvoiceModel items go on. For example, 32
        // elements of which 30 are InvoiceModel show "32 / 32" and pass 30 to the details
        // download. A successful empty list still continues.
        val invoices = step(_apiStateInvoice, countOfCountInvoice, progressBarInvoice, totalCountProgressBarInvoice) {
            syncronizeUseCase.downloadInvoicesAndSellers(ids, documents)
        }?.filterIsInstance<InvoiceModel>() ?: return false
        step(_apiStateDetail, countOfCountDetail, progressBarDetailInvoice, totalCountProgressBarDetailInvoice) {
            syncronizeUseCase.downloadInvoiceDetails(invoices)
        }
        // From the units row onward a failure never stops the chain, so clients, products, unit
        // details, return reasons and banks always run once invoices arrive.
        receiveClients(context)
        step(_apiStateProduct, countOfCountProduct, progressBarProduct, totalCountProgressBarProduct) { syncronizeUseCase.downloadProducts() }
        step(_apiStateUnitDetail, countOfCountUnitDetail, progressBarUnitDetail, totalCountProgressUnitDetail) {
            syncronizeUseCase.downloadUnitDetails()
        }
        step(_apiStateReasonReturn, countOfCountReasonReturn) { syncronizeUseCase.downloadReasonReturn() }
        // The bank row repeats step's Loading, then Error or Success pattern inline. Its count
        // text shows the success value twice.
        _apiStateBank.value = ApiState.Loading
        when (val banks = syncronizeUseCase.downloadBanks()) {
            is Either.Fail -> _apiStateBank.value = ApiState.Error(banks.value.message)
            is Either.Success -> {
                countOfCountBank.postValue("${banks.value} / ${banks.value}")
                _apiStateBank.value = ApiState.Success
            }
        }
        // Route, document and invoice need no check, because reaching this line means they
        // succeeded. A failed product download, for example, makes this false, so the screen stays
        // open with that row in Error.
        return listOf(_apiStateUnit, _apiStateDetail, _apiStateClient, _apiStateProduct, _apiStateUnitDetail, _apiStateReasonReturn, _apiStateBank)
            .all { it.value == ApiState.Success }
    }

    /** Clients page by page through ClientSyncRepository, then their receivables; the outcome is kept for the log. */
    private suspend fun receiveClients(context: Context) {
        // A fresh record for each run, filled by LoadClient and, when receivables fail, by
        // ErrorLoad.
        val syncronize = SyncronizeDomain()
        clientSyncRepository.LoadClient(context, syncronize, _apiStateClient, progressBarClient, totalCountProgressBarClient, countOfCountClient)
        // Receivables are fetched only after the clients succeed. A Fail hands its message and the
        // client row's state to ErrorLoad, and a success needs nothing here.
        if (_apiStateClient.value == ApiState.Success) {
            (syncronizeUseCase.downloadCxc() as? Either.Fail)?.let { clientSyncRepository.ErrorLoad(context, syncronize, it.value.message, _apiStateClient) }
        }
        // The record is saved and posted whatever the outcome, so LoadLog later shows the last
        // attempt, including a failed one.
        syncronizeUseCase.saveSyncronize(syncronize)
        dataSyncronize.postValue(syncronize)
    }

    /** One row: Loading, the download, then "stored / stored" and Success, or the server's message and Error (null). */
    private suspend fun <T> step(
        state: MutableStateFlow<ApiState>,
        count: MutableLiveData<String>,
        progress: MutableLiveData<Int>? = null,
        total: MutableLiveData<Int>? = null,
        download: suspend () -> Either<AppException, List<T>>
    ): List<T>? {
        state.value = ApiState.Loading
        // A Fail yields null, which the route, document and invoice callers turn into an early
        // false. A Success returns the downloaded list unchanged.
        return when (val r = download()) {
            is Either.Fail -> null.also { state.value = ApiState.Error(r.value.message) }
            is Either.Success -> r.value.also {
                total?.postValue(it.size)
                progress?.postValue(it.size)
                count.postValue("${it.size} / ${it.size}")
                state.value = ApiState.Success
            }
        }
    }

    /** Writes the journal into the database file and mails that file to support; null when sent, else why not. */
    suspend fun sendDatabaseByEmail(context: Context): String? = runCatching {
        // A FULL checkpoint copies the write-ahead log into the main database file, so the mailed
        // file holds recent writes.
        pragmaDao.pragma(SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)"))
        getEmailServiceUseCase.sendEmail(
            "Base de datos del equipo",
            "Base de datos de ${runCatching { getDelivery().repNombre }.getOrDefault("repartidor sin datos")}",
            context.getDatabasePath("delivery_database")
        )
    }.exceptionOrNull()?.let { it.message ?: it.toString() }
}
