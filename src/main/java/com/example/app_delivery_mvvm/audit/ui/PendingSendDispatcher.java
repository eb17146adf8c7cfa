package com.example.app_delivery_mvvm.audit.ui;

import com.example.app_delivery_mvvm.audit.ResendPendingUseCase;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Function1 trampoline for pending send callbacks. */
public final class PendingSendDispatcher implements Function1 {
    /**
     * Selects the PendingSendActivity handler that invoke calls. Values 0 through 7 match the
     * cases below, and any other value falls through to onSelectedChanged.
     */
    public final int kind;
    public final PendingSendActivity activity;

    public PendingSendDispatcher(PendingSendActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object p0) {
        // p0 is cast to the type the chosen handler expects, so an argument of the wrong type for
        // this kind throws ClassCastException here.
        switch (kind) {
            case 0:
                return PendingSendActivity.onLostCountChanged(activity, (Integer) p0);
            case 1:
                return PendingSendActivity.onUnavailableChanged(activity, (Boolean) p0);
            case 2:
                return PendingSendActivity.onProgressChanged(activity, (ResendPendingUseCase.Progress) p0);
            case 3:
                return PendingSendActivity.onOpenLog(activity, (String) p0);
            case 4:
                return PendingSendActivity.onResultChanged(activity, (String) p0);
            case 5:
                return PendingSendActivity.onRecordsChanged(activity, (List) p0);
            case 6:
                return PendingSendActivity.onExpandedChanged(activity, (Set) p0);
            case 7:
                return PendingSendActivity.onFilterChanged(activity, (String) p0);
            default:
                return PendingSendActivity.onSelectedChanged(activity, (Set) p0);
        }
    }
}
