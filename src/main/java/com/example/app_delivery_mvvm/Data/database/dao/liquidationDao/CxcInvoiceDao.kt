/*
 * Keeps invoice receivables, replaced in bulk on insert and cleared in one delete. The lookup
 * trims the stored type and code but not the parameters, so callers must pass them without
 * padding. Results come earliest due date first.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.CxcInvoiceEntity

@Dao
interface CxcInvoiceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCxcInvoice(list: List<CxcInvoiceEntity>)

    /** The receivables of an invoice whose code is tipo + numero. */
    @Query("SELECT * FROM cxc_invoice WHERE TRIM(fact_tipo) = :tipo AND TRIM(fact_codigo) = :numero ORDER BY fact_vence")
    suspend fun getCxcInvoiceForInvoice(tipo: String, numero: String): List<CxcInvoiceEntity>

    @Query("DELETE FROM cxc_invoice")
    suspend fun deleteAllCxcInvoice()
}
