/*
 * Stores the user configuration rows: inserts replace in bulk, reads fetch one row by company or
 * any single row, and deleteAll clears the table at once.
 */
package com.example.app_delivery_mvvm.Data.database.dao.configurationUserDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.configurationUserEntities.ConfigurationUserEntity

@Dao
interface ConfigurationUserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<ConfigurationUserEntity>)

    /**
     * With no ORDER BY, which row comes back is unspecified when several companies are stored;
     * null when the table is empty.
     */
    @Query("SELECT * FROM configuration LIMIT 1")
    suspend fun getConfiguration(): ConfigurationUserEntity?
    @Query("SELECT * FROM configuration WHERE cia_codigo = :ciaCodigo")
    suspend fun getConfigurationByCompany(ciaCodigo: String): ConfigurationUserEntity?

    @Query("DELETE FROM configuration")
    suspend fun deleteAll()
}
