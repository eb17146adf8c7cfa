package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** cia_rdatos: decimal places of the company's quantities; cia_rcxc: its receivables company code. */
@Entity(tableName = "company")
data class CompanyEntity(
    @PrimaryKey @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "cia_nombre") val ciaNombre: String,
    @ColumnInfo(name = "cia_rdatos") val ciaRdatos: Int,
    @ColumnInfo(name = "cia_rcxc") val ciaRcxc: String
)
