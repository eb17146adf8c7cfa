/*
 * Stores collectors and finds one by code; deleteAll clears the table.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CxcCollectorEntity

@Dao
interface CxcCollectorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<CxcCollectorEntity>)

    /**
     * TRIM on both sides lets padded codes match, so " C1 " finds a row stored as "C1"; null when
     * nothing matches.
     */
    @Query("SELECT * FROM cxc_collector WHERE TRIM(cobr_codigo) = TRIM(:code)")
    suspend fun getCobradorByCode(code: String): CxcCollectorEntity?

    @Query("DELETE FROM cxc_collector")
    suspend fun deleteAll()
}
