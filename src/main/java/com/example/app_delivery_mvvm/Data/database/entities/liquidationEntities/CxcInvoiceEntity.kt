package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A receivable; fact_tipo + fact_codigo is the code of the invoice it belongs to. */
@Entity(tableName = "cxc_invoice")
data class CxcInvoiceEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "clie_codigo") val clieCodigo: String,
    @ColumnInfo(name = "fact_tipo") val factTipo: String,
    @ColumnInfo(name = "fact_codigo") val factCodigo: String,
    @ColumnInfo(name = "fact_pagare") val factPagare: String,
    @ColumnInfo(name = "fact_fecha") val factFecha: String,
    @ColumnInfo(name = "fact_vence") val factVence: String,
    @ColumnInfo(name = "fact_monto") val factMonto: Double,
    @ColumnInfo(name = "fact_balance") val factBalance: Double,
    @ColumnInfo(name = "mov_secuencia") val movSecuencia: Int?,
    @ColumnInfo(name = "numcen") val numcen: String
)
