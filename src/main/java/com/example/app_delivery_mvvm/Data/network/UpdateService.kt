package com.example.app_delivery_mvvm.Data.network

/** The company-serial lookup: Success holds the company server's address and secret; an unknown serial fails. */
class UpdateService(private val api: UpdateApiClient) {
    suspend fun getHostCompany(serial: String) = apiCall { api.getHostCompany(serial) }
}
