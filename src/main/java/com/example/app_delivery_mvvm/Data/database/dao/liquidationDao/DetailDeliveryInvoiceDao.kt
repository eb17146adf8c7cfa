/*
 * Stores the lines of each delivery, replacing rows with matching keys on insert, and removes them
 * by liquidation or all at once.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.DetailDeliveryInvoiceEntity

@Dao
interface DetailDeliveryInvoiceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDetailDeliveryInvoice(list: List<DetailDeliveryInvoiceEntity>)

    /**
     * An empty id list deletes nothing.
     */
    @Query("DELETE FROM detail_delivery_invoice WHERE id_liquidacion IN (:ids)")
    suspend fun deleteDetailDeliveryByLiquidation(ids: List<Int>)
    @Query("DELETE FROM detail_delivery_invoice")
    suspend fun deleteAllDetailDelivery()
}
