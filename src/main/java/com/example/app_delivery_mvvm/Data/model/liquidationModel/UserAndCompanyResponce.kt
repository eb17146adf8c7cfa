package com.example.app_delivery_mvvm.Data.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.configurationUserEntities.ConfigurationUserEntity
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CntrecenEntity
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CxcCollectorEntity

/** The login answer: the delivery person (repartidor), the companies the route works for, their collectors, collection centres and what each lets cancel. */
data class UserAndCompanyResponce(val success: Boolean, val message: String, val data: UserAndCompanyData)

data class UserAndCompanyData(
    val repartidor: List<RepartidorModel>, val compania: List<CompanyModel>?, val cobrador: List<CxcCollectorEntity>?,
    val cntrecen: List<CntrecenEntity>?, val configuracion: List<ConfigurationUserEntity>?
)

data class RepartidorModel(val id: Int, val repCodigo: String, val repNombre: String, val cobradorCodigo: String?, val vendedorCodigo: String?)

data class CompanyModel(val ciaCodigo: String, val ciaNombre: String, val ciaRcxc: String, val ciaRdatos: Int)
