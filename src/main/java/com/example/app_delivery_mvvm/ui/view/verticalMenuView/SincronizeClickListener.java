/*
 * Dispatches a view click to one of four static handlers on SincronizeActivity, passing the
 * activity held at construction and the clicked view.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import android.view.View;

public final class SincronizeClickListener implements View.OnClickListener {
    public final int kind;
    public final SincronizeActivity activity;

    public SincronizeClickListener(SincronizeActivity sincronizeActivity, int i) {
        this.kind = i;
        this.activity = sincronizeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 select the log toggle, the state check and the database send. Every
        // other kind, not only 3, starts the download.
        switch (kind) {
            case 0:
                SincronizeActivity.onToggleLogClick(this.activity, view);
                return;
            case 1:
                SincronizeActivity.onVerifyStateClick(this.activity, view);
                return;
            case 2:
                SincronizeActivity.onSendDatabaseClick(this.activity, view);
                return;
            default:
                SincronizeActivity.onDownloadClick(this.activity, view);
                return;
        }
    }
}
