package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogSincronizeClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public final SincronizeActivity activity;

    /**
     * Argument order picks the kind: passing the dialog first gives kind 1, the expired-dialog
     * branch.
     */
    public DialogSincronizeClickListener(AlertDialog alertDialog, SincronizeActivity sincronizeActivity) {
        this.kind = 1;
        this.dialog = alertDialog;
        this.activity = sincronizeActivity;
    }

    /**
     * Passing the activity first gives kind 0, the actions-confirm branch. Swapping the arguments
     * silently changes behavior.
     */
    public DialogSincronizeClickListener(SincronizeActivity sincronizeActivity, AlertDialog alertDialog) {
        this.kind = 0;
        this.activity = sincronizeActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SincronizeActivity.onActionsConfirmClick(this.dialog, this.activity, view);
                return;
            default:
                SincronizeActivity.dismissExpiredAndSelectTab(this.dialog, this.activity, view);
                return;
        }
    }
}
