package com.example.app_delivery_mvvm.Data.network

import com.example.app_delivery_mvvm.Data.model.updateModel.HostCompanyModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The update server: finds the company server that a company serial is registered to. */
interface UpdateApiClient {
    @GET("api/company")
    suspend fun getHostCompany(@Query("serial") serial: String): Response<HostCompanyModel>
}
