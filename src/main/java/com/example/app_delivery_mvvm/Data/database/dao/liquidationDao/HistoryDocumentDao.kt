/*
 * Records the history of each document. Entries are inserted one at a time, read back for a
 * document, company and client in id order, cancelled by id, and deleted by liquidation or in
 * full.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.HistoryDocumentEntity

@Dao
interface HistoryDocumentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(item: HistoryDocumentEntity)

    @Query("SELECT * FROM history_document WHERE mov_secuencia = :movSecuencia AND cia_codigo = :ciaCodigo AND clie_codigo = :clieCodigo ORDER BY id")
    suspend fun getFilterHistory(movSecuencia: Int, ciaCodigo: String, clieCodigo: String): List<HistoryDocumentEntity>

    /**
     * Only the cancelled flag changes; the entry still comes back in the history read.
     */
    @Query("UPDATE history_document SET cancelada = :cancel WHERE id = :id")
    suspend fun cancellationHistoryDocument(cancel: Boolean, id: Int)

    /**
     * An empty id list removes nothing.
     */
    @Query("DELETE FROM history_document WHERE id_liquidacion IN (:ids)")
    suspend fun deleteHistoryByLiquidation(ids: List<Int>)
    @Query("DELETE FROM history_document")
    suspend fun deleteAllHistory()
}
