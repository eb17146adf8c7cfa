package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.app_delivery_mvvm.ui.view.verticalMenuView.SincronizeActivity;

import kotlin.jvm.functions.Function1;

/**
 * Forwards an editor action from a code field to the submit handler of the activity that kind
 * selects.
 */
public final class ConfigurationEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final EditText editText;
    public final Context context;
    public final AlertDialog dialog;
    public final Function1 callback;

    public ConfigurationEditorActionListener(EditText editText, Context context, AlertDialog alertDialog, Function1 function1, int i) {
        this.kind = i;
        this.editText = editText;
        this.context = context;
        this.dialog = alertDialog;
        this.callback = function1;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The returned boolean tells TextView whether the action was consumed.
        switch (this.kind) {
            case 0:
                return ConfigurationActivity.submitCodeOnEditorAction(this.editText, this.context, this.dialog, this.callback, view, actionId, event);
            default:
                // For any kind but 0 the context must be a SincronizeActivity, or this cast throws
                // ClassCastException.
                return SincronizeActivity.submitCodeOnEditorAction(this.editText, (SincronizeActivity) this.context, this.dialog, this.callback, view, actionId, event);
        }
    }
}
