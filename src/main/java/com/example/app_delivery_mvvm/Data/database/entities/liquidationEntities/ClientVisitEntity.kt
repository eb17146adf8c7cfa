package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A visit to a client: open while inicio_fin is true, enviada once the server has it. */
@Entity(tableName = "client_visit")
data class ClientVisitEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "id_liquidacion") val idLiquidacion: Int,
    @ColumnInfo(name = "cia_codigo") val ciaCodigo: String,
    @ColumnInfo(name = "clie_codigo") val clieCodigo: String,
    @ColumnInfo(name = "fecha") val fecha: String,
    @ColumnInfo(name = "hora_inicio") val horaInicio: String,
    @ColumnInfo(name = "hora_fin") val horaFin: String?,
    @ColumnInfo(name = "tiempo_transcurrido") val tiempoTranscurrido: String?,
    @ColumnInfo(name = "inicio_fin") val inicioFin: Boolean,
    @ColumnInfo(name = "id_delivery") val idDelivery: Int,
    @ColumnInfo(name = "enviada") val enviada: Boolean = false
)
