package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.os.CancellationSignal;

import com.example.app_delivery_mvvm.ui.view.MainActivity;

/**
 * Called when a CancellationSignal is cancelled. The activity must be the subclass kind names, or
 * the cast throws.
 */
public final class MainCancelListener implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final MainActivity activity;

    public MainCancelListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onCancel() {
        switch (kind) {
            case 0:
                MultipleAuthenticationActivity.onBiometricCancel((MultipleAuthenticationActivity) this.activity);
                return;
            default:
                SegurityConfirmationActivity.onBiometricCancel((SegurityConfirmationActivity) this.activity);
                return;
        }
    }
}
