/*
 * Routes a view click to one of three static handlers on PendingSendActivity, chosen by the
 * integer given at construction, so a single listener class can serve several views.
 */
package com.example.app_delivery_mvvm.audit.ui;

import android.view.View;

/** OnClickListener trampoline for pending send. */
public final class PendingSendClickListener implements View.OnClickListener {
    public final int kind;
    public final PendingSendActivity activity;

    public PendingSendClickListener(PendingSendActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 and 1 select fixed handlers; any other value, negatives included, falls through
        // to the resend handler.
        switch (kind) {
            case 0:
                PendingSendActivity.onLostBannerClicked(activity, v);
                break;
            case 1:
                PendingSendActivity.onNavigateBack(activity, v);
                break;
            default:
                PendingSendActivity.onResendClicked(activity, v);
                break;
        }
    }
}
