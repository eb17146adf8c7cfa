package com.example.app_delivery_mvvm.audit

import kotlinx.coroutines.CompletableDeferred
import java.io.File

// Copia la base de auditoría a target. Si algo falla, completamos con
// false para que el caller no quede esperando eternamente.
internal fun snapshotDatabase(target: File, done: CompletableDeferred<Boolean>) {
    try {
        // A null database skips the checkpoint, and the file is still copied as it is on disk.
        val db = Audit.database
        // Consolida el WAL para que el archivo .db tenga todos los registros
        db?.openHelper?.writableDatabase
            ?.query("PRAGMA wal_checkpoint(TRUNCATE)")
            ?.use { it.moveToFirst() }
        val source = Audit.app.getDatabasePath(AuditDatabase.NAME)
        // overwrite replaces an earlier snapshot at target.
        source.copyTo(target, overwrite = true)
        done.complete(true)
    } catch (_: Throwable) {
        done.complete(false)
    }
}
