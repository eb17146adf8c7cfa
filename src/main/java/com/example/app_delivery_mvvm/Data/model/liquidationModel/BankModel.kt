/*
 * Banks and their accounts; each account points to its bank through bancCodigo.
 */
package com.example.app_delivery_mvvm.Data.model.liquidationModel

data class BankModel(val bancCodigo: String, val bancNombre: String)

data class BankAccountModel(val bancCodigo: String, val ctaNumero: String, val ctaNombre: String)
