/*
 * Room DAO for customer_update_location. Rows are inserted with REPLACE and read back all
 * together, then deleted either all at once or by a list of ids.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CustomerUpdateLocationEntity

@Dao
interface CustomerUpdateLocationDao {
    @Query("SELECT * FROM customer_update_location")
    suspend fun getCustomerUpdateLocation(): List<CustomerUpdateLocationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomerUpdateLocation(customerUpdateLocation: CustomerUpdateLocationEntity)

    @Query("DELETE FROM customer_update_location")
    suspend fun deleteCustomerUpdateLocation()

    /**
     * Deletes only the listed ids, so rows inserted after the read are kept.
     */
    @Query("DELETE FROM customer_update_location WHERE id IN (:ids)")
    suspend fun deleteCustomerUpdateLocationByIds(ids:List<Int>)

}
