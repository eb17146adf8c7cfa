/*
 * Holds the cntrecen rows as downloaded: insert replaces rows with a matching primary key, the
 * read returns them all unordered, and deleteAll empties the table.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CntrecenEntity

@Dao
interface CntrecenDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<CntrecenEntity>)

    @Query("SELECT * FROM cntrecen")
    suspend fun getCntrecen(): List<CntrecenEntity>

    @Query("DELETE FROM cntrecen")
    suspend fun deleteAll()
}
