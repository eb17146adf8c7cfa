/*
 * Routes a view click to one of the static AuditLogActivity handlers, so one listener class serves
 * five buttons, each instance fixed to one handler by the kind given at construction.
 */
package com.example.app_delivery_mvvm.audit.ui;

import android.view.View;

/**
 * Reenvía un clic al manejador de {@link AuditLogActivity} elegido por {@code kind}.
 */
public final class AuditLogClickListener implements View.OnClickListener {

    public final int kind;
    public final AuditLogActivity activity;

    public AuditLogClickListener(AuditLogActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 3 select errors toggle, clear filters, share and verify; every other value,
        // negative ones included, falls to the back handler.
        switch (kind) {
            case 0:
                AuditLogActivity.onErrorsToggled(activity, v);
                break;
            case 1:
                AuditLogActivity.onClearFiltersClicked(activity, v);
                break;
            case 2:
                AuditLogActivity.onShareClicked(activity, v);
                break;
            case 3:
                AuditLogActivity.onVerifyClicked(activity, v);
                break;
            default:
                AuditLogActivity.onBackClicked(activity, v);
                break;
        }
    }
}
