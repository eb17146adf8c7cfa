package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One action on a document: accion E (delivery), R (receipt), DC/DP (full/partial return); identificador is that record's id. */
@Entity(tableName = "history_document")
data class HistoryDocumentEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "accion") val accion: String,
    @ColumnInfo(name = "identificador") val identificador: Int,
    @ColumnInfo(name = "fecha") val fecha: String,
    @ColumnInfo(name = "estado") val estado: String,
    @ColumnInfo(name = "cancelada") val cancelada: Boolean = false,
    @ColumnInfo(name = "mov_secuencia") val movSecuencia: Int,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "clie_codigo") val clieCodigo: String,
    @ColumnInfo(name = "id_liquidacion") val idLiquidacion: Int?,
    @ColumnInfo(name = "client_visit_id") val clientVisitId: Int
)
