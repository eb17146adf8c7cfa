package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.view.View;

/**
 * Routes clicks on two authentication buttons: kind 0 to the PIN handler, any other value to the
 * biometric handler.
 */
public final class MultipleAuthClickListener implements View.OnClickListener {
    public final int kind;
    public final MultipleAuthenticationActivity activity;

    public MultipleAuthClickListener(MultipleAuthenticationActivity multipleAuthenticationActivity, int i) {
        this.kind = i;
        this.activity = multipleAuthenticationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MultipleAuthenticationActivity.onPinAuthClick(this.activity, view);
                return;
            default:
                MultipleAuthenticationActivity.onBiometricAuthClick(this.activity, view);
                return;
        }
    }
}
