/*
 * Room access to invoice returns in return_invoice: it inserts one return, reads returns by id,
 * invoice, client, liquidation or sent flag, marks them sent or cancelled, sets their total and
 * deletes them. Most reads skip rows with cancelada set, so cancellationReturn hides a return from
 * them without deleting it. updateReturn matches on unique_id plus id_liquidacion rather than on
 * the local id.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ReturnEntity
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.ReturnWithDetail

@Dao
interface ReturnDao {
    /**
     * Returns the row id SQLite assigned. Because id is autoGenerate with default 0, a new entity
     * gets a fresh id, while an entity carrying an existing id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReturn(item: ReturnEntity): Long

    /**
     * Returns null when no row has this id. Unlike most queries here, it also returns cancelled
     * returns.
     */
    @Query("SELECT * FROM return_invoice WHERE id = :id")
    suspend fun getReturnById(id: Int): ReturnEntity?
    @Query("SELECT * FROM return_invoice WHERE mov_secuencia = :movSecuencia AND cancelada = 0 ORDER BY id DESC LIMIT 1")
    suspend fun getReturn(movSecuencia: Int): ReturnEntity?
    @Query("SELECT * FROM return_invoice WHERE mov_secuencia = :movSecuencia AND is_full = :isFull AND cancelada = 0 LIMIT 1")
    suspend fun getReturnCompleteNotCancel(movSecuencia: Int, isFull: Boolean): ReturnEntity?
    /** tipo_dev_id holds the id of the delivery person who took the return. */
    @Query("SELECT * FROM return_invoice WHERE mov_secuencia = :movSecuencia AND cia_codigo = :ciaCodigo AND tipo_dev_id = :deliveryId AND is_full = :isFull")
    suspend fun getAllInvoiceReturn(movSecuencia: Int, ciaCodigo: String, deliveryId: Int, isFull: Boolean): List<ReturnEntity>
    /**
     * Returns every non-cancelled return of the client, across all liquidations and invoices.
     */
    @Query("SELECT * FROM return_invoice WHERE clie_codigo = :clieCodigo AND cancelada = 0")
    suspend fun getAllReturnDeliveryByClient(clieCodigo: String): List<ReturnEntity>
    /**
     * Room loads each return with its detail relation inside one transaction. Cancelled returns
     * are left out, and an empty ids list yields an empty result.
     */
    @Transaction
    @Query("SELECT * FROM return_invoice WHERE enviada = :send AND cancelada = 0 AND id_liquidacion IN (:ids)")
    suspend fun getAllReturn(send: Boolean, ids: List<Int>): List<ReturnWithDetail>

    /** Of every liquidation on the device. */
    @Transaction
    @Query("SELECT * FROM return_invoice WHERE enviada = :send AND cancelada = 0")
    suspend fun getAllReturnBySend(send: Boolean): List<ReturnWithDetail>
    /**
     * Sets the sent flag and sync date on the return whose unique_id and liquidation both match. A
     * null fecha stores NULL in fecha_sincronizacion.
     */
    @Query("UPDATE return_invoice SET enviada = :send, fecha_sincronizacion = :fecha WHERE unique_id = :uniqueId AND id_liquidacion = :idLiquidacion")
    suspend fun updateReturn(uniqueId: String, idLiquidacion: Int, send: Boolean, fecha: String?)
    /**
     * true hides the return from every cancelada = 0 query; false makes it visible to them again.
     */
    @Query("UPDATE return_invoice SET cancelada = :cancel WHERE id = :id")
    suspend fun cancellationReturn(id: Int, cancel: Boolean)
    /**
     * Overwrites only the total column; all other fields keep their inserted values.
     */
    @Query("UPDATE return_invoice SET total = :total WHERE id = :id")
    suspend fun updateTotal(id: Int, total: Double)

    /**
     * This statement removes only return_invoice rows; detail_return rows are not touched by it.
     */
    @Query("DELETE FROM return_invoice WHERE id_liquidacion IN (:ids)")
    suspend fun deleteReturnByLiquidation(ids: List<Int>)
    /**
     * Empties return_invoice whatever the liquidation, sent flag or cancelled state.
     */
    @Query("DELETE FROM return_invoice")
    suspend fun deleteAllReturn()
}
