/*
 * Keeps the bank account list: a bulk insert that replaces rows with the same primary key, an
 * unordered read of all rows, and a full delete.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.BankAccountEntity

@Dao
interface BankAccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<BankAccountEntity>)

    @Query("SELECT * FROM bank_account")
    suspend fun getAllAccountBank(): List<BankAccountEntity>

    @Query("DELETE FROM bank_account")
    suspend fun deleteAll()
}
