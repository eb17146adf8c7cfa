/*
 * Shows a bottom-sheet dialog of details for either an audit event or a record state, and both
 * methods use the same sheet layout. Each call inflates a fresh binding, fills the title and a
 * multi-line body from the entity, sets up the single action button and shows the dialog. The
 * button closes the sheet before it hands the caller an id, so the follow-up view opens after the
 * sheet is gone.
 */
package com.example.app_delivery_mvvm.audit.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.example.app_delivery_mvvm.audit.AuditEventEntity
import com.example.app_delivery_mvvm.audit.RecordStateEntity
import com.example.app_delivery_mvvm.databinding.SheetAuditDetailBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * RecordDetailSheet — hoja inferior (BottomSheet) con el detalle de un evento
 * de la bitácora o de un registro, con su acción para abrirlo en su historial.
 */
object RecordDetailSheet {

    /**
     * Each body line is a nullable string, and filterNotNull drops the optional ones that are
     * absent, so a missing field leaves no empty label. Liquidation uses liquidationInfo and falls
     * back to liquidationId. Location appears only when both lat and lng are present. Any origin
     * other than "AUTO" reads as manual. The hashes are cut to 16 and 8 characters.
     */
    fun showEvent(
        context: Context,
        e: AuditEventEntity,
        onOpenHistory: ((String) -> Unit)?,
    ) {
        val b = SheetAuditDetailBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context).apply { setContentView(b.root) }
        b.tvSheetTitle.text = e.title
        b.tvSheetBody.text = listOf(
            "Fecha y hora: ${AuditFormat.dateTime(e.createdAt)}",
            "Proceso: ${AuditFormat.categoryLabel(e.category)}",
            "Acción: ${e.action}",
            "Resultado: ${e.result}",
            "Origen: " + if (e.origin == "AUTO") "Automático" else "Manual",
            e.detail?.let { "Detalle: $it" },
            e.liquidationInfo?.let { "Liquidación: $it" }
                ?: e.liquidationId?.let { "Liquidación: $it" },
            e.recordType?.let { "Registro: ${AuditFormat.typeLabel(it)} ${e.recordId ?: ""}" },
            e.clientCode?.let { "Cliente: $it" },
            e.userName?.takeIf { it.isNotBlank() }?.let { "Usuario: $it" },
            "Equipo: ${e.deviceId} · versión ${e.appVersion}",
            e.network?.let { "Red: $it" },
            if (e.lat != null && e.lng != null) "Ubicación: ${e.lat}, ${e.lng}" else null,
            e.payload?.let { "\nDatos:\n$it" },
            "\nHuella: ${e.hash.take(16)}… (anterior ${e.prevHash.take(8)}…)",
        ).filterNotNull().joinToString("\n")
        // The action needs both a record id to open and a callback to receive it; otherwise the
        // button is removed with GONE so it takes no space.
        if (e.recordId != null && onOpenHistory != null) {
            b.btnSheetAction.text = "Ver registro en el historial"
            b.btnSheetAction.setOnClickListener {
                dialog.dismiss(); onOpenHistory(e.recordId)
            }
        } else b.btnSheetAction.visibility = View.GONE
        dialog.show()
    }

    /**
     * Unlike showEvent, the action button is always shown here, and it passes uniqueId to
     * onOpenLog. A blank payment method is left out, the same as a null one.
     */
    fun showRecord(context: Context, s: RecordStateEntity, onOpenLog: (String) -> Unit) {
        val b = SheetAuditDetailBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context).apply { setContentView(b.root) }
        b.tvSheetTitle.text = "${AuditFormat.typeLabel(s.type)} ${s.docCode}"
        b.tvSheetBody.text = listOf(
            "Estado: ${AuditFormat.stateLabel(s.state)}",
            "Monto: ${AuditFormat.money(s.amount)}",
            "Cliente: ${s.clientName} (${s.clientCode})",
            s.method?.takeIf { it.isNotBlank() }?.let { "Forma de pago: $it" },
            "Liquidación: ${s.liquidationInfo ?: s.liquidationId}",
            "Creado: ${AuditFormat.dateTime(s.createdAt)}",
            "Intentos de envío: ${s.attempts}",
            s.lastAttemptAt?.let { "Último intento: ${AuditFormat.dateTime(it)}" },
            s.lastError?.let { "Último error: $it" },
            s.sentAt?.let { "Enviado: ${AuditFormat.dateTime(it)}" },
            "Identificador: ${s.uniqueId}",
        ).filterNotNull().joinToString("\n")
        b.btnSheetAction.text = "Ver bitácora de este registro"
        b.btnSheetAction.setOnClickListener {
            dialog.dismiss(); onOpenLog(s.uniqueId)
        }
        dialog.show()
    }
}
