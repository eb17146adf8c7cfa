package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Shared click listener whose target type depends on kind, so the constructor accepts any Object.
 */
public final class DialogOrActivityClickListener implements View.OnClickListener {
    public final int kind;
    // An AlertDialog for kind 0, otherwise the activity that handles the click.
    public final Object target;

    public DialogOrActivityClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The cast happens only on click, so a wrong target type is built without error and throws
        // then. Kind 4 and above reach UpdateActivity.
        switch (kind) {
            case 0:
                ConfigurationActivity.dismissDialogOnClick((AlertDialog) this.target, view);
                return;
            case 1:
                CreatePinActivity.onCreatePinClick((CreatePinActivity) this.target, view);
                return;
            case 2:
                LoginViewActivity.onLoginClick((LoginViewActivity) this.target, view);
                return;
            case 3:
                SerialCompanyRegisterActivity.onRegisterClick((SerialCompanyRegisterActivity) this.target, view);
                return;
            default:
                UpdateActivity.onUpdateClick((UpdateActivity) this.target, view);
                return;
        }
    }
}
