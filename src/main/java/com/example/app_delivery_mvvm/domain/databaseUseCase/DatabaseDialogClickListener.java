package com.example.app_delivery_mvvm.domain.databaseUseCase;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Kind is fixed by the constructor used, so payload always matches its branch. Kind 0 holds a
 * DatabaseFileInfo and kind 1 an AppCompatActivity.
 */
public final class DatabaseDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DatabaseManagerHelper helper;
    public final Object payload;
    public final String label;

    public DatabaseDialogClickListener(DatabaseManagerHelper helper, DatabaseReplacementUseCase.DatabaseFileInfo info, String label) {
        this.kind = 0;
        this.helper = helper;
        this.payload = info;
        this.label = label;
    }

    public DatabaseDialogClickListener(DatabaseManagerHelper helper, String label, AppCompatActivity appCompatActivity) {
        this.kind = 1;
        this.helper = helper;
        this.label = label;
        this.payload = appCompatActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches pass label and helper on unchanged. Only the payload type differs.
        switch (this.kind) {
            case 0:
                final String name = this.label;
                DatabaseManagerHelper.onDatabaseFileDialogClick(this.helper, (DatabaseReplacementUseCase.DatabaseFileInfo) this.payload, name, dialog, which);
                return;
            default:
                AppCompatActivity activity = (AppCompatActivity) this.payload;
                DatabaseManagerHelper.onActivityDialogClick(this.helper, this.label, activity, dialog, which);
        }
    }
}
