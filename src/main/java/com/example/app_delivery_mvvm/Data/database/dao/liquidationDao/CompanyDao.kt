/*
 * Stores companies: insert replaces rows with equal primary keys, reads return all of them sorted
 * by company code or one by code, and deleteAll empties the table.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CompanyEntity

@Dao
interface CompanyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<CompanyEntity>)

    @Query("SELECT * FROM company ORDER BY cia_codigo")
    suspend fun getAllCompany(): List<CompanyEntity>
    /**
     * Null when the code is unknown.
     */
    @Query("SELECT * FROM company WHERE cia_codigo = :ciaCodigo")
    suspend fun getCompanyByCode(ciaCodigo: String): CompanyEntity?

    @Query("DELETE FROM company")
    suspend fun deleteAll()
}
