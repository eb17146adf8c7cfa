/*
 * Routes a click on a view inside one of SincronizeActivity's dialogs to a static dismiss handler.
 * The integer kind, fixed at construction, picks the handler, which receives the dialog and the
 * clicked view.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public AlertDialogClickListener(AlertDialog alertDialog, int i) {
        this.kind = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 pick the actions, warning, send-database and expired handlers. Any other
        // value, such as 4 or -1, falls to the delete handler.
        switch (this.kind) {
            case 0:
                SincronizeActivity.dismissActionsDialog(this.dialog, view);
                return;
            case 1:
                SincronizeActivity.dismissWarningDialog(this.dialog, view);
                return;
            case 2:
                SincronizeActivity.dismissSendDatabaseDialog(this.dialog, view);
                return;
            case 3:
                SincronizeActivity.dismissExpiredDialog(this.dialog, view);
                return;
            default:
                SincronizeActivity.dismissDeleteDialog(this.dialog, view);
                return;
        }
    }
}
