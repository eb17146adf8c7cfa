package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ClientEntity

@Dao
interface ClientDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertClient(list: List<ClientEntity>)

    @Query("SELECT * FROM client_invoice WHERE cia_codigo = :ciaCodigo AND clie_codigo = :clieCodigo")
    suspend fun getClient(ciaCodigo: String, clieCodigo: String): ClientEntity?
    @Query("SELECT COUNT(*) FROM client_invoice")
    suspend fun getTotalRecordsClient(): Int

    @Query("DELETE FROM client_invoice")
    suspend fun deleteAllClient()
}
