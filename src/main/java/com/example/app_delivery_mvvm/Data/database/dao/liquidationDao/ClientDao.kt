/*
 * Stores clients: a bulk insert with replace, a lookup by company and client code, a row count,
 * the route list and a full delete.
 */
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

    /**
     * Null when no client matches.
     */
    @Query("SELECT * FROM client_invoice WHERE cia_codigo = :ciaCodigo AND clie_codigo = :clieCodigo")
    suspend fun getClient(ciaCodigo: String, clieCodigo: String): ClientEntity?
    @Query("SELECT COUNT(*) FROM client_invoice")
    suspend fun getTotalRecordsClient(): Int
    /** The clients of the invoices in a liquidation: the route. */
    @Query("""
        SELECT DISTINCT client_invoice.* FROM client_invoice
        INNER JOIN invoice_liquidation ON invoice_liquidation.mov_cliesupl = client_invoice.clie_codigo
        INNER JOIN docliquidation ON docliquidation.codigo_documento = invoice_liquidation.mov_secuencia
        ORDER BY client_invoice.clie_nombre
    """)
    /**
     * DISTINCT is needed because a client with several invoices joins once per invoice. The inner
     * joins drop clients who have no invoice listed in docliquidation.
     */
    suspend fun getRouteClients(): List<ClientEntity>

    @Query("DELETE FROM client_invoice")
    suspend fun deleteAllClient()
}
