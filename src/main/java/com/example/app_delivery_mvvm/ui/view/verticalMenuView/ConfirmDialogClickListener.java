/*
 * Forwards a dialog button press, with its dialog and button id, unchanged to
 * SincronizeActivity.dismissSinAccionesDialog, keeping no state.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public ConfirmDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SincronizeActivity.dismissSinAccionesDialog(dialog, which);
    }
}
