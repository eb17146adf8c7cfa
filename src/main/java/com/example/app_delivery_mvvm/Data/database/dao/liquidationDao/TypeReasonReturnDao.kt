/*
 * Write-only Room access to type_reason_return: a replace-on-conflict bulk insert and a delete of
 * every row.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.TypeReasonReturnEntity

@Dao
interface TypeReasonReturnDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<TypeReasonReturnEntity>)

    @Query("DELETE FROM type_reason_return")
    suspend fun deleteAll()
}
