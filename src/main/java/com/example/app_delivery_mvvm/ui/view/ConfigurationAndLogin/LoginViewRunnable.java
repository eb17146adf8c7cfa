package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

/**
 * Runnable lambdas of LoginViewActivity.
 */
public final class LoginViewRunnable implements Runnable {
    public final int kind;
    public final LoginViewActivity activity;

    public LoginViewRunnable(LoginViewActivity loginViewActivity, int i) {
        this.kind = i;
        this.activity = loginViewActivity;
    }

    @Override
    public final void run() {
        // Kind 0 runs the login task. Every other value runs navigation, so only 0 and 1 are
        // distinct.
        switch (this.kind) {
            case 0:
                LoginViewActivity.runLoginTask(this.activity);
                return;
            default:
                LoginViewActivity.runLoginNavigation(this.activity);
                return;
        }
    }
}
