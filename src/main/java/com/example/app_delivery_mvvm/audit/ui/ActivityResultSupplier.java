package com.example.app_delivery_mvvm.audit.ui;

import kotlin.jvm.functions.Function0;

/**
 * Invoca la acción de la actividad elegida por {@code kind}.
 */
public final class ActivityResultSupplier implements Function0 {

    public final int kind;
    public final AuditGuardedActivity activity;

    public ActivityResultSupplier(AuditGuardedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 call the gate handlers; any other kind needs a PendingSendActivity, or the cast
        // throws. The handler's result is returned unchanged.
        switch (kind) {
            case 0:
                return AuditGuardedActivity.onGateGranted(activity);
            case 1:
                return AuditGuardedActivity.onGateDenied(activity);
            default:
                return PendingSendActivity.initConnectivity((PendingSendActivity) activity);
        }
    }
}
