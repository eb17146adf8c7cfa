package com.example.app_delivery_mvvm.domain.databaseUseCase;

import android.content.DialogInterface;

import com.example.app_delivery_mvvm.ui.view.verticalMenuView.SincronizeActivity;

import java.util.List;

/**
 * One click listener serving two dialog callbacks, chosen by kind.
 */
public final class ClickActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public ClickActionListener(Object target, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only kind 0 goes to DatabaseManagerHelper. Any other value expects a SincronizeActivity
        // and a List, or the casts throw ClassCastException.
        switch (this.kind) {
            case 0:
                DatabaseManagerHelper.onNameDialogClick((DatabaseManagerHelper) this.target, (String) this.value, dialog, which);
                return;
            default:
                SincronizeActivity.continueWithAuthorization((SincronizeActivity) this.target, (List) this.value, dialog, which);
                return;
        }
    }
}
