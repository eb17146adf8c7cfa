package com.example.app_delivery_mvvm.audit

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Base de datos separada de la del negocio. Guarda los estados de los registros y el
 * registro de auditoría inmutable.
 */
@Database(
    entities = [AuditEventEntity::class, RecordStateEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AuditDatabase : RoomDatabase() {

    abstract fun dao(): AuditDao

    companion object {
        const val NAME = "audit_database"

        /** Retención mínima de los registros de auditoría: 180 días. */
        const val RETENTION_MS = 180L * 24 * 60 * 60 * 1000

        fun build(context: Context): AuditDatabase =
            Room.databaseBuilder(context.applicationContext, AuditDatabase::class.java, NAME)
                .addCallback(object : Callback() {
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        // The triggers use IF NOT EXISTS, so installing them on every open does
                        // nothing once they exist.
                        installGuards(db)
                    }
                })
                .build()

        /** Blindaje en sqlite: no se puede editar nada, ni borrar antes de la retención. */
        private fun installGuards(db: SupportSQLiteDatabase) {
            // Every UPDATE on audit_log aborts, which makes rows insert-only.
            db.execSQL(
                """CREATE TRIGGER IF NOT EXISTS audit_log_no_update BEFORE UPDATE ON audit_log
                   BEGIN SELECT RAISE(ABORT, 'audit_log es de solo insercion'); END"""
            )
            // Age is measured against the newest created_at, not the clock. A row can be deleted
            // only if it is more than RETENTION_MS (15,552,000,000 ms) older than that row.
            db.execSQL(
                """CREATE TRIGGER IF NOT EXISTS audit_log_no_delete BEFORE DELETE ON audit_log
                   WHEN OLD.created_at > (SELECT MAX(created_at) FROM audit_log) - $RETENTION_MS
                   BEGIN SELECT RAISE(ABORT, 'no se puede borrar un registro de menos de 6 meses'); END"""
            )
        }
    }
}
