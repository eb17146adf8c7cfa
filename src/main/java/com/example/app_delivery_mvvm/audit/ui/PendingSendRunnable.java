package com.example.app_delivery_mvvm.audit.ui;

/** Runnable trampoline for pending send network callbacks. */
public final class PendingSendRunnable implements Runnable {
    public final int kind;
    public final PendingSendActivity activity;

    public PendingSendRunnable(PendingSendActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only kind 0 reports the network as available. Any other kind is handled as the network
        // being lost.
        switch (kind) {
            case 0:
                PendingSendActivity$netCallback$1.onNetworkAvailable(activity);
                break;
            default:
                PendingSendActivity$netCallback$1.onNetworkLost(activity);
                break;
        }
    }
}
