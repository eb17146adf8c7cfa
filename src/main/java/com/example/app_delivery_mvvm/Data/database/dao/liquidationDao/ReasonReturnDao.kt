/*
 * Room access to the return-reason list: a replace-on-conflict bulk insert, a read of all rows
 * ordered by tipo_dev_id, and a wipe.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ReasonReturnEntity

@Dao
interface ReasonReturnDao {
    /**
     * tipo_dev_id is the primary key, so a reason inserted again with the same id replaces the
     * stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<ReasonReturnEntity>)

    @Query("SELECT * FROM reason_return ORDER BY tipo_dev_id")
    suspend fun getAllReasonReturn(): List<ReasonReturnEntity>

    @Query("DELETE FROM reason_return")
    suspend fun deleteAll()
}
