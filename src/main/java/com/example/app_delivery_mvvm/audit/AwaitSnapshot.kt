package com.example.app_delivery_mvvm.audit

import kotlinx.coroutines.CompletableDeferred

// Espera el snapshot de la BD sin bloquear ningún hilo.
internal suspend fun awaitSnapshot(done: CompletableDeferred<Boolean>): Boolean {
    // Returns false when the copy failed. snapshotDatabase completes done on every path.
    return done.await()
}
