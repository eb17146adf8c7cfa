package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

/**
 * Runnable lambdas of MultipleAuthenticationActivity.
 */
public final class MultipleAuthRunnable implements Runnable {
    public final int kind;
    public final MultipleAuthenticationActivity activity;

    public MultipleAuthRunnable(MultipleAuthenticationActivity multipleAuthenticationActivity, int i) {
        this.kind = i;
        this.activity = multipleAuthenticationActivity;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 map to four steps. Any value above 3 also runs the reset, so a new step
        // needs its own case before default.
        switch (this.kind) {
            case 0:
                MultipleAuthenticationActivity$runnable$1$1.execute(this.activity);
                return;
            case 1:
                MultipleAuthenticationActivity.runAuthTask(this.activity);
                return;
            case 2:
                MultipleAuthenticationActivity.runAuthNavigation(this.activity);
                return;
            default:
                MultipleAuthenticationActivity.runAuthReset(this.activity);
                return;
        }
    }
}
