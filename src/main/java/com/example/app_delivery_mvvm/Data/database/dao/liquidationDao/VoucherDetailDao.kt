/*
 * Room access to receipt lines in voucher_detail: a bulk insert, a paid-amount sum per client and
 * invoice, a read of one receipt's lines, and deletes by liquidation or of all rows.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.VoucherDetailEntity

/**
 * getAmountPaid joins lines to headers on the shared id column and trims both invoice codes, so
 * padding does not split matches. COALESCE turns an empty sum into 0. For example, lines of 40.0
 * and 60.0 on a non-cancelled receipt give 100.0.
 */
@Dao
interface VoucherDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVoucherDetail(list: List<VoucherDetailEntity>)

    /** What the client has already paid on the invoice movCodigo in receipts that are not cancelled. */
    @Query("SELECT COALESCE(SUM(voucher_detail.monto_pago), 0) FROM voucher_detail INNER JOIN voucher_invoice ON voucher_detail.id = voucher_invoice.id WHERE voucher_invoice.clie_codigo = :clieCodigo AND TRIM(voucher_detail.mov_codigo) = TRIM(:movCodigo) AND voucher_invoice.anulado = 0")
    suspend fun getAmountPaid(clieCodigo: String, movCodigo: String): Double

    /** The lines of receipt [id]. */
    @Query("SELECT * FROM voucher_detail WHERE id = :id")
    suspend fun getVoucherDetail(id: Int): List<VoucherDetailEntity>
    /**
     * id_cierre holds the liquidation id, the same key VoucherInvoicesDao uses to delete and
     * update receipt headers.
     */
    @Query("DELETE FROM voucher_detail WHERE id_cierre IN (:ids)")
    suspend fun deleteVoucherDetailByLiquidation(ids: List<Int>)
    @Query("DELETE FROM voucher_detail")
    suspend fun deleteAllVoucherDetail()
}
