package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A line of a receipt; id is the receipt's id, id_detalle the line's own key. */
@Entity(tableName = "voucher_detail")
data class VoucherDetailEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id_detalle") val idDetalle: Int = 0,
    @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "codigo_cobro") val codigoCobro: String,
    @ColumnInfo(name = "id_cierre") val idCierre: Int,
    @ColumnInfo(name = "mov_codigo") val movCodigo: String,
    @ColumnInfo(name = "mov_secuencia") val movSecuencia: Int,
    @ColumnInfo(name = "numcen") val numcen: String,
    @ColumnInfo(name = "pagare") val pagare: String,
    @ColumnInfo(name = "balance") val balance: Double,
    @ColumnInfo(name = "monto_pago") val montoPago: Double,
    @ColumnInfo(name = "monto_descuento") val montoDescuento: Double,
    @ColumnInfo(name = "porciento_descuento") val porcientoDescuento: Double,
    @ColumnInfo(name = "balance_anterior") val balanceAnterior: Double,
    @ColumnInfo(name = "nuevo_balance") val nuevoBalance: Double,
    @ColumnInfo(name = "monto_factura") val montoFactura: Double
)
