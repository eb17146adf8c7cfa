/*
 * Write-only store for route rows: a bulk insert that replaces rows with matching primary keys,
 * and a delete of the whole table.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CxcRouteEntity

@Dao
interface CxcRouteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<CxcRouteEntity>)

    @Query("DELETE FROM cxc_route")
    suspend fun deleteAll()
}
