/*
 * Keeps invoice lines, matched to their invoices by code, company and numcen rather than by
 * sequence. The by-liquidation delete reaches them through invoice_liquidation and docliquidation.
 * It must therefore run before either of those tables loses the liquidation's rows, or the EXISTS
 * test finds nothing.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.InvoiceDetailEntity

@Dao
interface InvoiceDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInvoiceDetail(list: List<InvoiceDetailEntity>)

    @Query("SELECT * FROM invoice_detail WHERE mov_codigo = :movCodigo AND mov_transaccion = :movTransaccion AND cia_codigo = :ciaCodigo AND numcen = :numcen ORDER BY item_serial")
    suspend fun getDetailForInvoice(movCodigo: String, movTransaccion: String, ciaCodigo: String, numcen: String): List<InvoiceDetailEntity>
    /**
     * Counts line rows, not quantities, and unlike getDetailForInvoice it ignores mov_transaccion.
     */
    @Query("SELECT COUNT(*) FROM invoice_detail WHERE mov_codigo = :movCodigo AND cia_codigo = :ciaCodigo AND numcen = :numcen")
    suspend fun countPackage(movCodigo: String, ciaCodigo: String, numcen: String): Int

    /**
     * The delivered and return quantities take the same value, so 0.0 resets both; the row is
     * keyed by item_serial alone.
     */
    @Query("UPDATE invoice_detail SET cantidad_entregada = :count, cantidad_devolver = :count WHERE item_serial = :itemSerial")
    suspend fun clearCountByInvoice(itemSerial: Int, count: Double)

    /** Run before the liquidations' invoices are deleted. */
    @Query("DELETE FROM invoice_detail WHERE EXISTS (SELECT 1 FROM invoice_liquidation i INNER JOIN docliquidation d ON d.codigo_documento = i.mov_secuencia WHERE d.id_liquidacion IN (:ids) AND i.mov_codigo = invoice_detail.mov_codigo AND i.cia_codigo = invoice_detail.cia_codigo AND i.numcen = invoice_detail.numcen)")
    suspend fun deleteInvoiceDetailByLiquidation(ids: List<Int>)
    @Query("DELETE FROM invoice_detail")
    suspend fun deleteAllInvoiceDetail()
}
