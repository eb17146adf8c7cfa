/*
 * Write-only Room access to the user table: a bulk insert that replaces rows with clashing keys,
 * and a delete of all rows.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.UserEntity

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<UserEntity>)

    @Query("DELETE FROM user")
    suspend fun deleteAll()
}
