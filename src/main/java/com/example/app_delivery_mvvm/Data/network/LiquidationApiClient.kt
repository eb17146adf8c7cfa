/*
 * Retrofit interface for the company server; each suspend method returns the raw Response, which
 * LiquidationService wraps through apiCall into Either. Login comes first in the flow. Then come
 * the delivery person's liquidations and the route data: documents, invoices and their detail,
 * clients, receivables, products, units, sellers, reasons and banks. Large lists take page and
 * pageSize query parameters. The POST sends carry what was done on the route, each answered with a
 * SaveResult.
 */
package com.example.app_delivery_mvvm.Data.network

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.SellerEntity
import com.example.app_delivery_mvvm.Data.model.liquidationModel.BankAccountModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.BankModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.DocLiquidationModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.LiquidationModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.ProductModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.RequestCountsModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.RequestDetail
import com.example.app_delivery_mvvm.Data.model.liquidationModel.ResponceClientModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.ResponceDetailModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.ResponceListModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.ResponceReasonReturn
import com.example.app_delivery_mvvm.Data.model.liquidationModel.ResponseCxcByClientModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.ResponseInvModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.SaveResult
import com.example.app_delivery_mvvm.Data.model.liquidationModel.UnitDetailModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.UnitsModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.UserAndCompanyResponce
import com.example.app_delivery_mvvm.Data.model.liquidationModel.UserRequest
import com.example.app_delivery_mvvm.Data.model.updateModel.DeviceVersionModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The company server: login, the route download (paged lists) and the sends of what was done on the route. */
interface LiquidationApiClient {
    /**
     * Posts the credentials as JSON; the answer carries the delivery person, companies,
     * collectors, collection centres and settings.
     */
    @POST("api/login")
    suspend fun login(@Body user: UserRequest): Response<UserAndCompanyResponce>

    /**
     * Liquidations of one delivery person, by id, in a single list answer with no paging
     * parameters.
     */
    @GET("api/liquidations")
    suspend fun getLiquidations(@Query("deliveryId") deliveryId: Int): Response<ResponceListModel<LiquidationModel>>

    /**
     * Documents of one liquidation, one page per call, e.g. a query of
     * liquidationId=7&page=1&pageSize=50.
     */
    @GET("api/documents")
    suspend fun getDocuments(@Query("liquidationId") liquidationId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<ResponceListModel<DocLiquidationModel>>

    /**
     * Same paging as documents, but the answer type is ResponseInvModel rather than the generic
     * list.
     */
    @GET("api/invoices")
    suspend fun getInvoices(@Query("liquidationId") liquidationId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<ResponseInvModel>

    /**
     * A POST even though it reads: the body carries the invoice keys, the page and an operation
     * number.
     */
    @POST("api/invoices/detail")
    suspend fun getInvoiceDetail(@Body request: RequestDetail): Response<ResponceDetailModel>

    /**
     * The page request travels in the JSON body rather than as query parameters.
     */
    @POST("api/clients")
    suspend fun getClients(@Body request: RequestCountsModel): Response<ResponceClientModel>

    /**
     * Receivables of one client, selected by ciaRcxc and clieCodigo, paged like the other lists.
     */
    @GET("api/cxc")
    suspend fun getCxcByClient(@Query("ciaRcxc") ciaRcxc: String, @Query("clieCodigo") clieCodigo: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<ResponseCxcByClientModel>

    /**
     * Products, paged.
     */
    @GET("api/products")
    suspend fun getProducts(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<ResponceListModel<ProductModel>>

    /**
     * All units in one answer, with no paging.
     */
    @GET("api/units")
    suspend fun getUnits(): Response<ResponceListModel<UnitsModel>>

    /**
     * Unit conversion rows, paged.
     */
    @GET("api/units/detail")
    suspend fun getUnitDetails(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<ResponceListModel<UnitDetailModel>>

    /**
     * Return reasons in one answer, with no paging.
     */
    @GET("api/reasons")
    suspend fun getReasonReturn(): Response<ResponceReasonReturn>

    /**
     * Sellers are read straight into SellerEntity, so Gson matches JSON keys to its Kotlin
     * property names; Room's column names play no part here.
     */
    @GET("api/sellers")
    suspend fun getSellers(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<ResponceListModel<SellerEntity>>

    /**
     * Banks, unpaged.
     */
    @GET("api/banks")
    suspend fun getBanks(): Response<ResponceListModel<BankModel>>

    /**
     * Bank accounts, unpaged.
     */
    @GET("api/banks/accounts")
    suspend fun getBankAccounts(): Response<ResponceListModel<BankAccountModel>>

    @POST("api/returns")
    suspend fun saveReturns(@Body list: List<@JvmSuppressWildcards Any>): Response<SaveResult>

    /**
     * Same List<Any> body as returns; Gson serializes each element by its own runtime fields.
     */
    @POST("api/deliveries")
    suspend fun saveDeliveries(@Body list: List<@JvmSuppressWildcards Any>): Response<SaveResult>

    /**
     * Same List<Any> body shape, answered with a SaveResult.
     */
    @POST("api/vouchers")
    suspend fun saveVouchers(@Body list: List<@JvmSuppressWildcards Any>): Response<SaveResult>

    /**
     * Same List<Any> body shape, answered with a SaveResult.
     */
    @POST("api/visits")
    suspend fun saveVisits(@Body list: List<@JvmSuppressWildcards Any>): Response<SaveResult>

    /**
     * Same List<Any> body shape, answered with a SaveResult.
     */
    @POST("api/locations")
    suspend fun saveLocations(@Body list: List<@JvmSuppressWildcards Any>): Response<SaveResult>

    /**
     * Same List<Any> body shape; each element is what closes one liquidation.
     */
    @POST("api/liquidations/close")
    suspend fun closeLiquidations(@Body list: List<@JvmSuppressWildcards Any>): Response<SaveResult>

    /**
     * Sends a single object body rather than a list.
     */
    @POST("api/device-version")
    suspend fun sendDeviceVersion(@Body device: DeviceVersionModel): Response<SaveResult>
}
