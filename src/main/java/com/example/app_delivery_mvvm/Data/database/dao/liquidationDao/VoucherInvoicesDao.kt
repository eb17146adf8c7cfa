/*
 * Room access to receipt headers in voucher_invoice: it inserts one receipt, reads receipts by
 * client or by liquidation and sent flag, marks them sent or cancelled, and deletes them. The
 * sent-flag reads skip rows with anulado set. Sync marking matches codigo_unico plus id_cierre.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.VoucherInvoicesEntity

@Dao
interface VoucherInvoicesDao {
    /** Returns the id given to the receipt. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVoucher(item: VoucherInvoicesEntity): Long

    /**
     * Returns cancelled receipts too, unlike the sent-flag queries below.
     */
    @Query("SELECT * FROM voucher_invoice WHERE clie_codigo = :clieCodigo")
    suspend fun getVoucherForClient(clieCodigo: String): List<VoucherInvoicesEntity>
    /**
     * id_cierre holds the liquidation id, as updateVoucher shows. An empty ids list matches
     * nothing.
     */
    @Query("SELECT * FROM voucher_invoice WHERE enviada = :send AND anulado = 0 AND id_cierre IN (:ids)")
    suspend fun getVoucherNotSending(send: Boolean, ids: List<Int>): List<VoucherInvoicesEntity>

    /** Of every liquidation on the device. */
    @Query("SELECT * FROM voucher_invoice WHERE enviada = :send AND anulado = 0")
    suspend fun getAllVoucherBySend(send: Boolean): List<VoucherInvoicesEntity>
    /**
     * A null fecha stores NULL in fecha_sincronizacion.
     */
    @Query("UPDATE voucher_invoice SET enviada = :send, fecha_sincronizacion = :fecha WHERE codigo_unico = :uniqueId AND id_cierre = :idLiquidacion")
    suspend fun updateVoucher(uniqueId: String, idLiquidacion: Int, send: Boolean, fecha: String?)
    /**
     * true removes the receipt from the anulado = 0 queries and from the sum in
     * VoucherDetailDao.getAmountPaid.
     */
    @Query("UPDATE voucher_invoice SET anulado = :cancel WHERE id = :id")
    suspend fun cancellationVoucher(id: Int, cancel: Boolean)

    /**
     * Deletes only headers; VoucherDetailDao.deleteVoucherDetailByLiquidation deletes the lines.
     */
    @Query("DELETE FROM voucher_invoice WHERE id_cierre IN (:ids)")
    suspend fun deleteVoucherByLiquidation(ids: List<Int>)
    @Query("DELETE FROM voucher_invoice")
    suspend fun deleteAllVoucher()
}
