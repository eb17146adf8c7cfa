/*
 * Holds the banks for receivables: a bulk insert with replace, all rows sorted by bank name, and a
 * full delete.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CxcBankEntity

@Dao
interface CxcBankDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<CxcBankEntity>)

    /**
     * Sorted by name, so any list built from it stays alphabetical.
     */
    @Query("SELECT * FROM cxc_bank ORDER BY banc_nombre")
    suspend fun getAllBank(): List<CxcBankEntity>

    @Query("DELETE FROM cxc_bank")
    suspend fun deleteAll()
}
