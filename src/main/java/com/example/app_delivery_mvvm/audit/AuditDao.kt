package com.example.app_delivery_mvvm.audit

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface AuditDao {

    /**
     * Returns the row id of the inserted event.
     */
    @Insert
    suspend fun insert(event: AuditEventEntity): Long

    @Query("SELECT * FROM audit_log WHERE seq = :seq")
    suspend fun byId(seq: Long): AuditEventEntity?

    @Query("SELECT * FROM audit_log ORDER BY seq DESC LIMIT 1")
    suspend fun last(): AuditEventEntity?

    /** Página de eventos, del seq más viejo al más nuevo. */
    @Query("SELECT * FROM audit_log WHERE seq > :afterSeq ORDER BY seq ASC LIMIT :limit")
    suspend fun page(afterSeq: Long, limit: Int): List<AuditEventEntity>

    /**
     * Inserts the state, or replaces the existing row that has the same primary key.
     */
    @Upsert
    suspend fun upsertState(state: RecordStateEntity)

    @Query("SELECT * FROM record_state WHERE unique_id = :uniqueId")
    suspend fun stateById(uniqueId: String): RecordStateEntity?

    @Query("SELECT * FROM record_state WHERE type = :type AND ref = :ref LIMIT 1")
    suspend fun stateByRef(type: String, ref: String): RecordStateEntity?

    /** Último estado de un documento según su tipo y código. */
    @Query("SELECT * FROM record_state WHERE type = :type AND doc_code = :docCode ORDER BY created_at DESC LIMIT 1")
    suspend fun latestStateByDoc(type: String, docCode: String): RecordStateEntity?

    @Query("UPDATE record_state SET state = :state, last_error = :error WHERE unique_id = :uniqueId")
    suspend fun setState(uniqueId: String, state: String, error: String?)

    /**
     * This clears last_error but leaves attempts unchanged.
     */
    @Query("UPDATE record_state SET state = 'ENVIADO', sent_at = :now, last_error = NULL WHERE unique_id = :uniqueId")
    suspend fun markSent(uniqueId: String, now: Long)

    /**
     * attempts is incremented inside SQL, so calls made at the same time do not lose counts.
     */
    @Query("UPDATE record_state SET attempts = attempts + 1, last_attempt_at = :now, last_error = :error, state = :state WHERE unique_id = :uniqueId")
    suspend fun markAttempt(uniqueId: String, now: Long, error: String?, state: String)

    /**
     * PENDIENTE and RECHAZADO are the open states here, in markLiquidationDeleted and in
     * purgeStatesOlderThan. Keep the three lists the same.
     */
    @Query("SELECT * FROM record_state WHERE state IN ('PENDIENTE','RECHAZADO') ORDER BY created_at DESC")
    suspend fun openStates(): List<RecordStateEntity>

    /**
     * Estados de una liquidación eliminada: los PENDIENTE/RECHAZADO pasan a ELIMINADO
     * con el motivo dado; el resto se conserva tal cual. Devuelve las filas afectadas.
     */
    @Query("UPDATE record_state SET state = 'ELIMINADO', last_error = :reason WHERE liquidation_id = :liquidationId AND state IN ('PENDIENTE','RECHAZADO')")
    suspend fun markLiquidationDeleted(liquidationId: Int, reason: String): Int

    /* ---------------- búsqueda con paginación ---------------- */

    @Query("""
        SELECT * FROM audit_log
        WHERE created_at >= :from AND created_at < :to
          AND (:category = '' OR category = :category)
          AND (:onlyErrors = 0 OR result = 'ERROR')
          AND (:query = '' OR title LIKE '%' || :query || '%' OR detail LIKE '%' || :query || '%'
               OR record_id LIKE '%' || :query || '%' OR CAST(liquidation_id AS TEXT) LIKE '%' || :query || '%')
        ORDER BY seq DESC
        LIMIT :limit OFFSET :offset
        """)
    /**
     * An empty category or query, or onlyErrors 0, turns that filter off. The range includes from
     * and excludes to. A % or _ in query acts as a LIKE wildcard. For page n of size limit, offset
     * is n × limit, so page 2 of 50 has offset 100.
     */
    suspend fun search(
        from: Long, to: Long, category: String, onlyErrors: Int, query: String,
        limit: Int, offset: Int
    ): List<AuditEventEntity>

    /** Conteo por categoría con los filtros de búsqueda (sin filtrar por categoría). */
    @Query("""
        SELECT category, COUNT(*) AS total FROM audit_log
        WHERE created_at >= :from AND created_at < :to
          AND (:onlyErrors = 0 OR result = 'ERROR')
          AND (:query = '' OR title LIKE '%' || :query || '%' OR detail LIKE '%' || :query || '%'
               OR record_id LIKE '%' || :query || '%' OR CAST(liquidation_id AS TEXT) LIKE '%' || :query || '%')
        GROUP BY category
        """)
    /**
     * These filters match search except for category. The category totals therefore add up to the
     * number of rows matched with category ''.
     */
    suspend fun countsByCategory(from: Long, to: Long, onlyErrors: Int, query: String): List<CategoryCount>

    /** Estados de documentos (tabla record_state), no eventos de bitácora.
     *  Filtra por período, liquidación, estado y texto. */
    @Query("""
        SELECT * FROM record_state
        WHERE created_at >= :from AND created_at < :to
          AND (:liquidation = 0 OR liquidation_id = :liquidation)
          AND (:state = '' OR state = :state)
          AND (:query = '' OR doc_code LIKE '%' || :query || '%' OR client_name LIKE '%' || :query || '%' OR unique_id LIKE '%' || :query || '%')
        ORDER BY liquidation_id DESC, created_at DESC
        """)
    /**
     * A liquidation of 0 means any liquidation. There is no LIMIT, so every match is returned.
     */
    suspend fun searchStates(
        from: Long, to: Long, liquidation: Int, state: String, query: String
    ): List<RecordStateEntity>

    /** Resumen de estados de documento en el período, opcionalmente por liquidación. */
    @Query("""
        SELECT state, COUNT(*) AS total FROM record_state
        WHERE created_at >= :from AND created_at < :to AND (:liquidation = 0 OR liquidation_id = :liquidation)
        GROUP BY state
        """)
    suspend fun countsByState(from: Long, to: Long, liquidation: Int): List<StateCount>

    /**
     * BETWEEN includes both from and to, unlike the half-open ranges in the other queries.
     */
    @Query("SELECT COUNT(*) FROM audit_log WHERE action = :action AND created_at BETWEEN :from AND :to")
    suspend fun countByAction(action: String, from: Long, to: Long): Int

    @Query("SELECT COUNT(*) FROM audit_log WHERE created_at >= :from AND created_at < :to AND result = 'ERROR'")
    suspend fun errorCount(from: Long, to: Long): Int

    /**
     * If any matched row falls inside the retention window, the delete trigger aborts the whole
     * statement. Nothing is deleted and the call throws.
     */
    @Query("DELETE FROM audit_log WHERE created_at < :cutoff")
    suspend fun purgeOlderThan(cutoff: Long): Int

    /** Borra estados viejos que ya no están abiertos;
     *  PENDIENTE/RECHAZADO nunca se borran (siguen abiertos). */
    @Query("DELETE FROM record_state WHERE created_at < :cutoff AND state NOT IN ('PENDIENTE','RECHAZADO')")
    suspend fun purgeStatesOlderThan(cutoff: Long): Int
}
