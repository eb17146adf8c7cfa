/*
 * Holds the company code, name, ciaRdatos and ciaRcxc, copied by position from CompanyEntity.
 * ClientUseCase.getListClientForInvoice also takes a ciaRcxc value.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CompanyEntity

data class CompanyDomain(val ciaCodigo: String, val ciaNombre: String, val ciaRdatos: Int, val ciaRcxc: String)

fun CompanyEntity.toDomain() = CompanyDomain(ciaCodigo, ciaNombre, ciaRdatos, ciaRcxc)
