/*
 * A bank account for the domain layer, taken field for field from BankAccountEntity.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.BankAccountEntity

data class BankAccountDomain(val cuenta: String, val bancCodigo: String, val descripcion: String)

fun BankAccountEntity.toDomain() = BankAccountDomain(cuenta, bancCodigo, descripcion)
