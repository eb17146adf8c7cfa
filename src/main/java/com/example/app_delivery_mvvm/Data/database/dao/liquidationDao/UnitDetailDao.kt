/*
 * Write-only Room access to unit_detail: a bulk insert that replaces rows with clashing keys, and
 * a full delete. UnitsDao reads this table through a join.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.UnitDetailEntity

@Dao
interface UnitDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<UnitDetailEntity>)

    @Query("DELETE FROM unit_detail")
    suspend fun deleteAll()
}
