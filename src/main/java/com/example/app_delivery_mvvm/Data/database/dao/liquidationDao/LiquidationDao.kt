/*
 * Room data-access interface for the liquidation table. It bulk-inserts liquidations, reads them
 * by id, by sent flag or by a list of ids, sets their state and sent flag, and deletes them. The
 * ids from getSentLiquidationIdsBefore are plain List<Int> values, and deleteLiquidationByIds and
 * the delete-by-liquidation methods of the return and voucher DAOs all accept that type.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.LiquidationEntity
import com.example.app_delivery_mvvm.Data.database.entities.relationEntity.LiquidationWithVisits

@Dao
interface LiquidationDao {
    /**
     * REPLACE deletes a liquidation whose id already exists and reinserts it with the new values,
     * so inserting the same list again overwrites the rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLiquidation(list: List<LiquidationEntity>)

    @Query("SELECT * FROM liquidation ORDER BY id")
    suspend fun getAllLiquidation(): List<LiquidationEntity>?
    @Query("SELECT * FROM liquidation WHERE id = :id")
    suspend fun getFilterLiquidation(id: Int): LiquidationEntity?
    @Query("SELECT * FROM liquidation WHERE enviada = :send ORDER BY id")
    suspend fun getAllLiquidationNotComplete(send: Boolean): List<LiquidationEntity>
    @Transaction
    @Query("SELECT * FROM liquidation WHERE enviada = :send AND id IN (:ids) ORDER BY id")
    suspend fun getAllToDayLiquidation(send: Boolean, ids: List<Int>): List<LiquidationWithVisits>

    /**
     * fecha_inicio is a String, so this comparison is lexical: it orders by date only when the
     * column and :before share a sortable format.
     */
    @Query("SELECT id FROM liquidation WHERE enviada = 1 AND fecha_inicio < :before")
    suspend fun getSentLiquidationIdsBefore(before: String): List<Int>
    /**
     * Writes estado and enviada together for one id. An id that is not stored updates nothing and
     * raises no error.
     */
    @Query("UPDATE liquidation SET estado = :estado, enviada = :send WHERE id = :id")
    suspend fun updateStateByLiquidation(id: Int, estado: String, send: Boolean)

    @Query("DELETE FROM liquidation WHERE id IN (:ids)")
    suspend fun deleteLiquidationByIds(ids: List<Int>)
    @Query("DELETE FROM liquidation")
    suspend fun deleteAllLiquidation()
}
