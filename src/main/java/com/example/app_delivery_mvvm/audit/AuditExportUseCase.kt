/*
 * Exports the audit log by mail. export copies the log to a file in the app cache, names the
 * current delivery person in the subject and body, and sends the file. It returns the copy's size
 * or a Spanish error message, and deletes the copy whatever the outcome.
 */
package com.example.app_delivery_mvvm.audit

import android.content.Context
import com.example.app_delivery_mvvm.domain.liquidationCase.EmailUseCase.EmailServiceUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** Copies the audit log to a file and mails it to support. */
class AuditExportUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getLiquidationUseCase: GetLiquidationUseCase
) {
    sealed class Result {
        data class Ok(val sizeKb: Long) : Result()
        data class Fail(val message: String) : Result()
    }

    suspend fun export(): Result {
        if (Audit.isDisabled()) return Result.Fail("La bitácora no está disponible")
        // The name carries the time to the second (yyyyMMdd_HHmmss), so two exports in the same
        // second use one file name.
        val file = File(context.cacheDir, "bitacora_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".db")
        return try {
            if (!Audit.snapshotTo(file)) return Result.Fail("No se pudo copiar la bitácora")
            // A failure to read the delivery person only changes the subject to "sin repartidor";
            // it never stops the export.
            val delivery = runCatching { getLiquidationUseCase.getDeliveryFromDataBase() }.getOrNull()
            val who = delivery?.let { "${it.repCodigo} · ${it.repNombre}" } ?: "sin repartidor"
            EmailServiceUseCase().sendEmail("Bitácora del equipo ($who)", "Copia de la bitácora del equipo de $who.", file)
            // The size is rounded up to whole KB: 1 byte gives 1, 1024 gives 1, and 1025 gives 2.
            // It is read before finally deletes the file.
            Result.Ok((file.length() + 1023) / 1024)
        } catch (e: Exception) {
            Result.Fail("No se pudo enviar la bitácora: ${e.message}")
        } finally {
            // This also runs after the early return on a failed snapshot, so no copy stays in the
            // cache.
            file.delete()
        }
    }
}
