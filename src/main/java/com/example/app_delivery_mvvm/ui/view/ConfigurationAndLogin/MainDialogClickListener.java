package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.content.DialogInterface;

import com.example.app_delivery_mvvm.ui.view.MainActivity;

/**
 * Stored as MainActivity but used only through a cast: kind 0 needs a
 * MultipleAuthenticationActivity, others a SegurityConfirmationActivity.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is passed through untouched, so the handler decides what each button
        // does.
        switch (kind) {
            case 0:
                MultipleAuthenticationActivity.onDialogButtonClick((MultipleAuthenticationActivity) this.activity, dialog, which);
                return;
            default:
                SegurityConfirmationActivity.onDialogButtonClick((SegurityConfirmationActivity) this.activity, dialog, which);
                return;
        }
    }
}
