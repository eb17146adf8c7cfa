package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

/**
 * Runs one of two CreatePinActivity steps: kind 0 runs the PIN check, any other value the
 * navigation.
 */
public final class CreatePinRunnable implements Runnable {
    public final int kind;
    public final CreatePinActivity activity;

    public CreatePinRunnable(CreatePinActivity createPinActivity, int i) {
        this.kind = i;
        this.activity = createPinActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CreatePinActivity.runPinCheck(this.activity);
                return;
            default:
                CreatePinActivity.runPinNavigation(this.activity);
                return;
        }
    }
}
