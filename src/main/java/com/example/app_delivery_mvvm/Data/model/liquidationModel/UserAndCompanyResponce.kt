package com.example.app_delivery_mvvm.Data.model.liquidationModel

/** The login answer: the delivery person (repartidor) and the companies the route works for. */
data class UserAndCompanyResponce(val success: Boolean, val message: String, val data: UserAndCompanyData)

data class UserAndCompanyData(val repartidor: List<RepartidorModel>, val compania: List<CompanyModel>?)

data class RepartidorModel(val id: Int, val repCodigo: String, val repNombre: String)

data class CompanyModel(val ciaCodigo: String, val ciaNombre: String, val ciaRcxc: String, val ciaRdatos: Int)
