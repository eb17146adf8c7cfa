/*
 * Room entity naming each bank by its banc_codigo key, the same code BankAccountEntity rows carry.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cxc_bank")
data class CxcBankEntity(
    @PrimaryKey @ColumnInfo(name = "banc_codigo") val bancCodigo: String,
    @ColumnInfo(name = "banc_nombre") val bancNombre: String
)
