package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.view.View;

/**
 * One listener type serves four ConfigurationActivity buttons: kind 0 saves, 1 cancels, 2 tests
 * the connection.
 */
public final class ConfigurationClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfigurationActivity activity;

    public ConfigurationClickListener(ConfigurationActivity configurationActivity, int i) {
        this.kind = i;
        this.activity = configurationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ConfigurationActivity.onSaveClick(this.activity, view);
                return;
            case 1:
                ConfigurationActivity.onCancelClick(this.activity, view);
                return;
            case 2:
                ConfigurationActivity.onTestConnectionClick(this.activity, view);
                return;
            // Kind 3 and any unlisted value both reach the register handler, so a mistyped kind
            // fails silently.
            default:
                ConfigurationActivity.onRegisterClick(this.activity, view);
                return;
        }
    }
}
