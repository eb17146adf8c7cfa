/*
 * Pulls client records for each company page by page through ClientUseCase and reports progress
 * through the caller's state flow and LiveData holders. LoadClient clears the stored clients. For
 * each company it then sends a first request with its trimmed, de-duplicated client ids. A
 * successful answer goes to ContinueLoadClient, which seeds the shared counts and calls
 * loadNextPage to request later pages until countAll records have arrived. Each company call is
 * awaited, so companies run one after another; counts is shared by all of them and is never reset
 * here.
 */
package com.example.app_delivery_mvvm.domain.Repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.example.app_delivery_mvvm.Data.model.liquidationModel.RequestCountsModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.ResponceClientModel
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.ui.AuditUtils
import com.example.app_delivery_mvvm.common.utils.errorMessageShowMainContext
import com.example.app_delivery_mvvm.common.utils.infoMessageShowMainContext
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CompanyDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.SyncronizeDomain
import com.example.app_delivery_mvvm.ui.interfaces.Counters
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.ApiState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class ClientSyncRepository @Inject constructor(
    private val getClientUseCase: ClientUseCase
) {

    /**
     * Running tally: totalCount holds the current company's countAll and totalRegister the records
     * received so far. Each company's first page overwrites both, so after the loop they describe
     * the last company that loaded.
     */
    val counts: Counters = Counters(0, 0)

    suspend fun LoadClient(
        context: Context,
        syncronize: SyncronizeDomain,
        apiStateClient: MutableStateFlow<ApiState>,
        progressBarClient: MutableLiveData<Int>,
        totalCountProgressBarClient: MutableLiveData<Int>,
        countOfCountClient: MutableLiveData<String>
    ) {

        val company: List<CompanyDomain> = getClientUseCase.loadCompanyList()
        val startTime = System.currentTimeMillis()
        // Loading is set only after the company list is read. A failing company sets Error while
        // the loop goes on, and a later successful company sets Success again, so the final state
        // follows the last company handled.
        apiStateClient.value = ApiState.Loading
        getClientUseCase.clearClients()

        for (comp in company) {
            val ciaRcxc = comp.ciaRcxc
            val clients = getClientUseCase.getListClientForInvoice(ciaRcxc)
            // Trimming before distinct makes ids that differ only by surrounding spaces count
            // once. A null list becomes empty and takes the error branch below.
            val idClientsToSend =
                clients?.map { it.trim() }?.distinct() ?: emptyList()

            if (idClientsToSend.isEmpty()) {
                ErrorLoad(
                    context,
                    syncronize,
                    message = "No se pudo cargar clientes",
                    apiStateClient
                )
                continue
            }

            // The first request asks for page 1 with pageSize records and carries the client ids;
            // the later pages in loadNextPage send empty lists instead.
            val model = RequestCountsModel(
                1,
                pageSize,
                comp.ciaRcxc,
                idClientsToSend,
                null
            )

            when (val countData = getClientUseCase.invoke(model)) {
                is Either.Fail -> {
                    // The failure value is read as an ApiException to get its message. This error
                    // is only shown, not recorded in syncronize, and the loop moves on to the next
                    // company.
                    val errorMsg = (countData.value as AppException.ApiException).message
                    errorMessageShowMainContext(errorMsg.toString(), context)
                }

                is Either.Success -> {
                    val v = countData.value
                    if (v.success) {
                        counts.totalCount = v.countAll
                        // Shows the stored client record count against countAll before the
                        // remaining pages are fetched.
                        val currentRecordClient =
                            getClientUseCase.getTotalRecordsClient() // siempre suspend
                        AuditUtils.postConcatenated(
                            currentRecordClient,
                            " / ",
                            v.countAll,
                            countOfCountClient
                        )
                        apiStateClient.value = ApiState.Success
                        progressBarClient.postValue(counts.totalCount)
                        // The rest of this company's pages follow its first one.
                        ContinueLoadClient(v, comp, syncronize, pageSize, 1, context, startTime, apiStateClient,
                            progressBarClient, totalCountProgressBarClient, countOfCountClient)
                    } else {
                        // A reply whose success flag is false records its message as the error and
                        // also shows it as an info message.
                        ErrorLoad(context, syncronize, v.message, apiStateClient)
                        infoMessageShowMainContext(
                            v.message,
                            context,
                            "Carga de Cliente"
                        )
                    }
                }
            }
        }
        // Posts whatever totalCount the last company with a successful first page left, or the
        // earlier value if none succeeded.
        totalCountProgressBarClient.postValue(counts.totalCount)
        // Overwrites the duration written by ContinueLoadClient, so the final value spans all
        // companies.
        syncronize.syncDurationClient = System.currentTimeMillis() - startTime
    }

    fun ErrorLoad(
        context: Context,
        syncronize: SyncronizeDomain,
        message: String,
        apiStateClient: MutableStateFlow<ApiState>
    ) {
        syncronize.errorMessageClient = message
        apiStateClient.value = ApiState.Error(message)
    }

    suspend fun ContinueLoadClient(
        dataSuccess: ResponceClientModel,
        company: CompanyDomain,
        syncronize: SyncronizeDomain,
        pageSize: Int,
        pageNum: Int,
        context: Context,
        startTime: Long,
        apiStateClient: MutableStateFlow<ApiState>,
        progressBarClient: MutableLiveData<Int>,
        totalCountProgressBarClient: MutableLiveData<Int>,
        countOfCountClient: MutableLiveData<String>
    ) {
        AuditUtils.postConcatenated(
            dataSuccess.pageRegisterCount,
            " / ",
            dataSuccess.countAll,
            countOfCountClient
        )
        // The first page seeds the tally. Example: countAll 250 and a first page of 100 give
        // remaining 150, which loadNextPage fetches as pages 2 and 3.
        counts.totalCount = dataSuccess.countAll
        counts.totalRegister = dataSuccess.pageRegisterCount
        val remaining = counts.totalCount - counts.totalRegister

        totalCountProgressBarClient.postValue(counts.totalCount)
        // The progress bar restarts at 0, with this company's countAll as its maximum.
        progressBarClient.postValue(0)

        syncronize.totalItemClient = counts.totalCount

        loadNextPage(
            remainingCount = remaining,
            dataSuccess,
            apiStateClient,
            syncronize,
            context,
            pageNum,
            pageSize,
            company,
            progressBarClient,
            countOfCountClient,
        )
        // Time elapsed since LoadClient began, measured after this company's pages are done.
        syncronize.syncDurationClient = System.currentTimeMillis() - startTime
    }

    fun loadSyncronize(syncronize: SyncronizeDomain) {
        syncronize.syncClient = true
        // syncItemClient takes the received-record tally of the company that just finished.
        syncronize.syncItemClient = counts.totalRegister
    }

    /**
     * Requests pages after startPage and subtracts each page's count from remainingCount until it
     * reaches zero. It stops with Error on a failed call or an empty page.
     */
    private suspend fun loadNextPage(
        remainingCount: Int,
        model: ResponceClientModel,
        apiStateClient: MutableStateFlow<ApiState>,
        syncronize: SyncronizeDomain,
        context: Context,
        startPage: Int,
        pageSize: Int,
        company: CompanyDomain,
        progressBarClient: MutableLiveData<Int>,
        countOfCountClient: MutableLiveData<String>
    ) {
        var page = startPage
        var remaining = remainingCount

        // Pide páginas sucesivas hasta que no queden registros pendientes
        while (true) {
            // Both checks read the first-page response passed in as model; the request built below
            // shadows that name only later in the body. After the first pass, remaining is always
            // above zero here, because every branch that brings it to zero or below returns. These
            // checks therefore act only on entry, and this one finishes when the first page
            // already held every record.
            if (remaining <= 0 && model.pageRegisterCount == model.countAll) {
                apiStateClient.value = ApiState.Success
                loadSyncronize(syncronize)
                return
            }

            // Reached on entry when remaining is zero or below but the first page's count differs
            // from countAll.
            if (remaining <= 0) {
                // No hay páginas por cargar y no se han agregado registros
                val mensajeDeError = context.getString(R.string.wereNotFoundRegisters)
                apiStateClient.value = ApiState.Error(mensajeDeError)
                return
            }

            page++

            val model = RequestCountsModel(
                page,
                pageSize,
                company.ciaRcxc,
                emptyList(),
                emptyList()
            )

            when (val result = getClientUseCase.invoke(model)) {
                is Either.Success -> {

                    val resp = result.value
                    // An empty page while records remain ends the load, as a request would never
                    // bring them.
                    if (resp.pageRegisterCount <= 0) {
                        ErrorLoad(context, syncronize, context.getString(R.string.wereNotFoundRegisters), apiStateClient)
                        return
                    }
                    remaining -= resp.pageRegisterCount

                    // The bar is posted with the tally from before this page is added, so it
                    // trails by one page until totalCount is posted at the end. Example: with 250
                    // records, pages 2 and 3 post 100 and 200, then 250 on completion.
                    progressBarClient.postValue(counts.totalRegister)
                    counts.totalRegister += resp.pageRegisterCount

                    AuditUtils.postConcatenated(
                        counts.totalRegister,
                        " / ",
                        resp.countAll,
                        countOfCountClient
                    )

                    if (remaining <= 0) {
                        // Once nothing remains, the page tally text is replaced with the stored
                        // record count.
                        val totalRecordClient = getClientUseCase.getTotalRecordsClient()
                        AuditUtils.postConcatenated(
                            totalRecordClient,
                            " / ",
                            resp.countAll,
                            countOfCountClient
                        )

                        // Actualizar el estado a éxito solo una vez cuando todos los registros se hayan cargado
                        apiStateClient.value = ApiState.Success
                        loadSyncronize(syncronize)
                        progressBarClient.postValue(counts.totalCount)
                        return
                    }
                }

                is Either.Fail -> {
                    val mensajeDeError =
                        (result.value as AppException.ApiException).message.toString()
                    // A failed page ends this company's load after the error is recorded and
                    // shown.
                    ErrorLoad(context, syncronize, mensajeDeError, apiStateClient)
                    errorMessageShowMainContext(mensajeDeError, context)
                    return
                }

                else -> return
            }
        }
    }

    /**
     * Records per page for every request. Properties are set at construction, so declaring it last
     * does not affect the methods that use it.
     */
    val pageSize: Int = 100
}
