package com.example.app_delivery_mvvm.audit.ui;

import android.view.View;

import com.example.app_delivery_mvvm.audit.AuditEventEntity;

/**
 * Reenvía el clic sobre un elemento, junto con su dato, al manejador elegido por {@code kind}.
 */
public final class ItemClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    /**
     * An AuditEventEntity for kind 0, a String for every other kind; it reaches the handler with
     * the clicked view.
     */
    public final Object payload;

    public ItemClickDispatcher(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // owner must be the LogAdapter or activity matching kind; any kind above 2 goes to
        // SendHistoryActivity.
        switch (kind) {
            case 0:
                LogAdapter.EventHolder.onRowClick((LogAdapter) owner, (AuditEventEntity) payload, view);
                break;
            case 1:
                AuditLogActivity.onCategoryClicked((AuditLogActivity) owner, (String) payload, view);
                break;
            case 2:
                PendingSendActivity.onFilterChipClicked((PendingSendActivity) owner, (String) payload, view);
                break;
            default:
                SendHistoryActivity.selectState((SendHistoryActivity) owner, (String) payload, view);
                break;
        }
    }
}
