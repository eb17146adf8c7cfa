/*
 * Tracks each delivery made against an invoice. Deliveries are saved one at a time and read back
 * without cancelled rows. After upload they are flagged as sent with a sync date; they can also be
 * cancelled or marked printed. Deletes work per delivery, per liquidation or in full. The detail
 * read runs under @Transaction, so the header and its lines come from one consistent snapshot.
 * Deleting by liquidation here leaves the detail_delivery_invoice rows, which have their own
 * delete.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.DeliveryInvoiceEntity
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.DeliveryInvoiceWithDetail

@Dao
interface DeliveryInvoiceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeliveryInvoice(item: DeliveryInvoiceEntity)

    /** The delivery of an invoice that is not cancelled, with its lines. */
    @Transaction
    @Query("SELECT * FROM delivery_invoice WHERE mov_secuencia = :movSecuencia AND cia_codigo = :ciaCodigo AND cancelada = 0 LIMIT 1")
    suspend fun getProductByDeliveryInvoice(movSecuencia: Int, ciaCodigo: String): DeliveryInvoiceWithDetail?
    @Query("SELECT * FROM delivery_invoice WHERE clie_codigo = :clieCodigo AND cancelada = 0")
    suspend fun getAllDeliveryByClient(clieCodigo: String): List<DeliveryInvoiceEntity>
    /**
     * With send false, this yields the unsent, uncancelled deliveries of the given liquidations;
     * an empty id list matches no row.
     */
    @Query("SELECT * FROM delivery_invoice WHERE enviada = :send AND cancelada = 0 AND id_liquidacion IN (:ids)")
    suspend fun getAllDeliveryInvoiceByLiquidation(send: Boolean, ids: List<Int>): List<DeliveryInvoiceEntity>

    /** Of every liquidation on the device. */
    @Query("SELECT * FROM delivery_invoice WHERE enviada = :send AND cancelada = 0")
    suspend fun getAllDeliveryInvoice(send: Boolean): List<DeliveryInvoiceEntity>
    /**
     * Keyed by sequence and liquidation, so the same invoice in another liquidation keeps its
     * flag; fecha may be null.
     */
    @Query("UPDATE delivery_invoice SET enviada = :send, fecha_sincronizacion = :fecha WHERE mov_secuencia = :movSecuencia AND id_liquidacion = :idLiquidacion")
    suspend fun updateDeliveryInvoice(movSecuencia: Int, idLiquidacion: Int, send: Boolean, fecha: String?)
    /**
     * Keyed by sequence only, so every delivery of that invoice, in any liquidation, gets the
     * flag.
     */
    @Query("UPDATE delivery_invoice SET cancelada = :cancel WHERE mov_secuencia = :movSecuencia")
    suspend fun cancellationDelivery(movSecuencia: Int, cancel: Boolean)
    @Query("UPDATE delivery_invoice SET impreso = :printed WHERE rout_codigo = :routCodigo")
    suspend fun updatePrinted(routCodigo: String, printed: Boolean)

    @Query("DELETE FROM delivery_invoice WHERE mov_secuencia = :movSecuencia AND id_liquidacion = :idLiquidacion AND cia_codigo = :ciaCodigo")
    suspend fun deleteUnitDeliveryInvoice(movSecuencia: Int, idLiquidacion: Int, ciaCodigo: String)
    @Query("DELETE FROM delivery_invoice WHERE id_liquidacion IN (:ids)")
    suspend fun deleteDeliveryByLiquidation(ids: List<Int>)
    @Query("DELETE FROM delivery_invoice")
    suspend fun deleteAllDelivery()
}
