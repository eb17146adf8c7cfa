/*
 * Room access to the syncronize table, read as a single record. insert replaces rows with clashing
 * keys, getSyncronize reads one row, and deleteAll empties the table.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.SyncronizeEntity

@Dao
interface SyncronizeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<SyncronizeEntity>)

    /**
     * LIMIT 1 has no ORDER BY, so if several rows exist, which one comes back is not defined. The
     * result is null when the table is empty.
     */
    @Query("SELECT * FROM syncronize LIMIT 1")
    suspend fun getSyncronize(): SyncronizeEntity?

    @Query("DELETE FROM syncronize")
    suspend fun deleteAll()
}
