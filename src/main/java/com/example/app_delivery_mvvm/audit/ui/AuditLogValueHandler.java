package com.example.app_delivery_mvvm.audit.ui;

import com.example.app_delivery_mvvm.audit.AuditEventEntity;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Entrega un valor observado al manejador de {@link AuditLogActivity} elegido por {@code kind}.
 */
public final class AuditLogValueHandler implements Function1 {

    public final int kind;
    public final AuditLogActivity activity;

    public AuditLogValueHandler(AuditLogActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Each kind fixes the value type: 0, 1 and 6 expect a String, 2 a List, 3 a Map, 4 an
        // Integer, 5 a Boolean, others an AuditEventEntity. A mismatch throws ClassCastException;
        // null passes the casts.
        switch (kind) {
            case 0:
                return AuditLogActivity.openHistoryFor(activity, (String) value);
            case 1:
                return AuditLogActivity.showIntegrityDialog(activity, (String) value);
            case 2:
                return AuditLogActivity.onEventsChanged(activity, (List) value);
            case 3:
                return AuditLogActivity.onCountsChanged(activity, (Map) value);
            case 4:
                return AuditLogActivity.updateErrorChipText(activity, (Integer) value);
            case 5:
                return AuditLogActivity.updateExportOverlay(activity, (Boolean) value);
            case 6:
                return AuditLogActivity.showExportMessage(activity, (String) value);
            default:
                return AuditLogActivity.onEventClicked(activity, (AuditEventEntity) value);
        }
    }
}
