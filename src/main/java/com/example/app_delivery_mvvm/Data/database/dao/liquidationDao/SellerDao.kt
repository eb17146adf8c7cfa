/*
 * Room access to sellers: a bulk upsert, a lookup by vend_codigo and a wipe of every row.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.SellerEntity

@Dao
interface SellerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<SellerEntity>)

    /**
     * Returns null when no seller has this code.
     */
    @Query("SELECT * FROM seller WHERE vend_codigo = :code")
    suspend fun getSeller(code: String): SellerEntity?

    @Query("DELETE FROM seller")
    suspend fun deleteAll()
}
