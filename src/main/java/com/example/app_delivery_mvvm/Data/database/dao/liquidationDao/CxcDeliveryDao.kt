/*
 * Stores the delivery records for receivables and reads one back, either the one with the lowest
 * id or the first one for a company; deleteAll clears the table.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CxcDeliveryEntity

@Dao
interface CxcDeliveryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<CxcDeliveryEntity>)

    /**
     * The lowest id wins when several rows exist; null when the table is empty.
     */
    @Query("SELECT * FROM cxc_delivery ORDER BY id LIMIT 1")
    suspend fun getDelivery(): CxcDeliveryEntity?
    @Query("SELECT * FROM cxc_delivery WHERE cia_codigo = :ciaCodigo LIMIT 1")
    suspend fun getDeliveryByCompany(ciaCodigo: String): CxcDeliveryEntity?

    @Query("DELETE FROM cxc_delivery")
    suspend fun deleteAll()
}
