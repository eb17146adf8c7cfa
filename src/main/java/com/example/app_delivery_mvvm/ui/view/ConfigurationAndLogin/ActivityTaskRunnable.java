package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Runs the scheduled task of the activity selected by {@code kind}.
 */
public final class ActivityTaskRunnable implements Runnable {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityTaskRunnable(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void run() {
        // The activity must match kind: 0 needs ConfigurationActivity, 1
        // SerialCompanyRegisterActivity, any other UpdateActivity. A mismatch throws
        // ClassCastException when run, not when built.
        switch (this.kind) {
            case 0:
                ConfigurationActivity.runScheduledTask((ConfigurationActivity) this.activity);
                return;
            case 1:
                SerialCompanyRegisterActivity.runScheduledTask((SerialCompanyRegisterActivity) this.activity);
                return;
            default:
                UpdateActivity.runScheduledTask((UpdateActivity) this.activity);
                return;
        }
    }
}
