/*
 * Room entity for bank accounts, keyed by account number, each with a bank code and a description.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bank_account")
data class BankAccountEntity(
    @PrimaryKey @ColumnInfo(name = "cuenta") val cuenta: String,
    @ColumnInfo(name = "banc_codigo") val bancCodigo: String,
    @ColumnInfo(name = "descripcion") val descripcion: String
)
