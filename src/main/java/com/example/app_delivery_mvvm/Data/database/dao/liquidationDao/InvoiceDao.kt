/*
 * Holds the invoices being delivered. They are inserted in bulk with replace; read by client, by
 * sequence, or by company and code; and flagged for delivery and return. Deletes work by
 * liquidation or in full. Several updates key on the sequence alone, while the signature update
 * also trims and checks the company and code.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.InvoiceEntity

@Dao
interface InvoiceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInvoice(list: List<InvoiceEntity>)

    /**
     * Sequence order decides which invoice VisitRepository.insertVisit tries first when it fills
     * in a visit's liquidation.
     */
    @Query("SELECT * FROM invoice_liquidation WHERE mov_cliesupl = :clieCodigo ORDER BY mov_secuencia")
    suspend fun getInvoiceByClient(clieCodigo: String): List<InvoiceEntity>
    /**
     * Null when no invoice has that sequence; if several share it, Room returns the first row.
     */
    @Query("SELECT * FROM invoice_liquidation WHERE mov_secuencia = :movSecuencia")
    suspend fun getInvoice(movSecuencia: Int): InvoiceEntity?
    @Query("SELECT * FROM invoice_liquidation WHERE cia_codigo = :ciaCodigo AND TRIM(mov_codigo) = :movCodigo LIMIT 1")
    suspend fun getFilterInvoice(ciaCodigo: String, movCodigo: String): InvoiceEntity?
    @Query("SELECT DISTINCT mov_cliesupl FROM invoice_liquidation WHERE cia_codigo = :ciaCodigo")
    suspend fun getListClientForInvoice(ciaCodigo: String): List<String>

    /** The clients of the invoices of the companies whose receivables company is ciaRcxc. */
    @Query("SELECT DISTINCT mov_cliesupl FROM invoice_liquidation WHERE cia_codigo IN (SELECT cia_codigo FROM company WHERE cia_rcxc = :ciaRcxc)")
    suspend fun getListClientForRcxc(ciaRcxc: String): List<String>
    /**
     * The stored company and code are trimmed and the parameters are not, so pass them unpadded;
     * the row must also match the sequence.
     */
    @Query("UPDATE invoice_liquidation SET actual_entrega = :actualEntrega, entregado = :entregado WHERE TRIM(cia_codigo) = :ciaCodigo AND mov_secuencia = :movSecuencia AND TRIM(mov_codigo) = :movCodigo")
    suspend fun updateInvoiceSignature(ciaCodigo: String, movSecuencia: Int, movCodigo: String, actualEntrega: String, entregado: Boolean)
    @Query("UPDATE invoice_liquidation SET entregado = :delivered WHERE mov_secuencia = :movSecuencia")
    suspend fun cancellingDeliveryInvoice(movSecuencia: Int, delivered: Boolean)
    /**
     * All four columns compare exactly, with no trimming, so padded stored values need padded
     * arguments.
     */
    @Query("UPDATE invoice_liquidation SET devolucion = :complete WHERE cia_codigo = :ciaCodigo AND mov_secuencia = :movSecuencia AND mov_codigo = :movCodigo AND numcen = :numcen")
    suspend fun updateInvoiceReturnComplete(ciaCodigo: String, movSecuencia: Int, movCodigo: String, numcen: String, complete: Boolean)
    /**
     * Sequence only, like cancellingDeliveryInvoice, so every row with that sequence gets the
     * flag.
     */
    @Query("UPDATE invoice_liquidation SET devolucion = :flag WHERE mov_secuencia = :movSecuencia")
    suspend fun cancellingReturnInvoice(movSecuencia: Int, flag: Boolean)

    /** Run before the liquidations' docliquidation rows are deleted. */
    @Query("DELETE FROM invoice_liquidation WHERE mov_secuencia IN (SELECT codigo_documento FROM docliquidation WHERE id_liquidacion IN (:ids))")
    suspend fun deleteInvoiceByLiquidation(ids: List<Int>)
    @Query("DELETE FROM invoice_liquidation")
    suspend fun deleteAllInvoice()
}
