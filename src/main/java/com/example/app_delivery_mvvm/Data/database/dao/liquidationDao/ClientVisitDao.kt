/*
 * Room DAO for the client_visit table, where the boolean enviada column records whether each visit
 * has been sent. insertVisit adds rows, and updateVisit later fills the end time, elapsed time and
 * inicio_fin, matching on company and client code. The read methods return lists, counts, ids or
 * single rows. The update and delete methods work on all rows, on ids, on client codes, on the
 * sent flag or on a liquidation.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ClientVisitEntity

@Dao
interface ClientVisitDao {

    //Insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVisit(client: ClientVisitEntity)

    //Get
    @Query("SELECT id FROM client_visit WHERE enviada =:send")
    suspend fun getAllVisitSend(send: Boolean): List<Int>
    @Query("SELECT COUNT(*) FROM client_visit ORDER BY hora_inicio")
    suspend fun getCountAllVisit(): Int
    @Query("SELECT * FROM client_visit ORDER BY hora_inicio")
    suspend fun getAllVisit(): List<ClientVisitEntity>
    @Query("SELECT COUNT(*) FROM client_visit WHERE enviada =:complete ORDER BY hora_inicio")
    suspend fun getAllVisitComplete(complete: Boolean): Int
    @Query("SELECT COUNT(*) FROM client_visit WHERE enviada=0 ORDER BY hora_inicio")
    suspend fun getCountAllVisitNotSend(): Int
    /**
     * LIMIT 1 gives one matching row, or null when the company and client pair has no row.
     */
    @Query("SELECT * FROM client_visit WHERE cia_codigo=:ciaCodigo AND clie_codigo=:clientCodigo LIMIT 1")
    suspend fun getFilterVisit(ciaCodigo: String, clientCodigo: String): ClientVisitEntity?
    @Query("SELECT * FROM client_visit WHERE clie_codigo IN (:clieList) ORDER BY hora_fin")
    suspend fun getVisitByClientList( clieList: List<String> ): List<ClientVisitEntity>
    @Query("SELECT * FROM client_visit WHERE cia_codigo=:ciaCodigo AND id_liquidacion=:idLiquidacion ORDER BY hora_fin")
    suspend fun getAllByLiquidation( ciaCodigo: String, idLiquidacion: Int ): List<ClientVisitEntity>
    @Query("SELECT * FROM client_visit WHERE enviada=1 ORDER BY hora_inicio")
    suspend fun getAllVisitSend(): List<ClientVisitEntity>

    //Update
    @Query("UPDATE client_visit SET enviada = :send") //All
    suspend fun updateAllVisit( send: Boolean )
    @Query("UPDATE client_visit SET enviada = :send WHERE id IN (:ids)") //Just ids List
    suspend fun updateVisitsByIds( send: Boolean, ids: List<Int> )
    /**
     * Matches on company and client code rather than id, so every row for that pair gets the same
     * end values.
     */
    @Query("UPDATE client_visit SET hora_fin = :horaFin, tiempo_transcurrido = :tiempo, inicio_fin = :inicioFin \n" +
            "    WHERE cia_codigo = :ciaCodigo AND clie_codigo = :clientCodigo") //One visit
    suspend fun updateVisit( ciaCodigo: String, clientCodigo: String, horaFin: String, tiempo: String, inicioFin: Boolean)
    @Query("UPDATE client_visit SET enviada = :send WHERE clie_codigo IN (:listClient)") //Just codes list client
    suspend fun updateVisitByClient( send: Boolean, listClient: List<String>)
    /**
     * Finds client codes through the liquidation's documents: liquidation to docliquidation by
     * liquidation id, then to invoice_liquidation where the document code equals mov_secuencia,
     * then to client_invoice by customer code. Every visit of such a client is flagged, even one
     * whose id_liquidacion points to another liquidation.
     */
    @Query("""
        UPDATE client_visit
        SET enviada = :send
        WHERE clie_codigo IN (
            SELECT client_invoice.clie_codigo
            FROM liquidation
            INNER JOIN docliquidation ON liquidation.id = docliquidation.id_liquidacion
            INNER JOIN invoice_liquidation ON docliquidation.codigo_documento = invoice_liquidation.mov_secuencia
            INNER JOIN client_invoice ON invoice_liquidation.mov_cliesupl = client_invoice.clie_codigo
            WHERE liquidation.id = :idLiquidation
        )
    """)
    suspend fun updateAllVisitByLiquidation( send: Boolean, idLiquidation: Int ) //All Visit by liquidation

    //Delete
    @Query("DELETE FROM client_visit")
    suspend fun deleteAllVisit() //All
    @Query("DELETE FROM client_visit WHERE cia_codigo=:ciaCodigo AND clie_codigo=:clientCodigo")
    suspend fun deleteFilterVisit(ciaCodigo: String, clientCodigo: String ) //One visit
    @Query("DELETE FROM client_visit WHERE enviada = :send")
    suspend fun deleteVisitBySend( send: Boolean )
    @Query("DELETE FROM client_visit")
    suspend fun deleteAllClientVisit()
    /**
     * Filters on the row's own id_liquidacion column, unlike updateAllVisitByLiquidation, which
     * reaches rows through client codes.
     */
    @Query("""
        DELETE FROM client_visit 
        WHERE id_liquidacion IN (:idLiquidations)
    """)
    suspend fun deleteVisitByLiquidation( idLiquidations: List<Int> )

}
