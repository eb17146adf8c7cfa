/*
 * Serves as one click listener class for two different dialog buttons, keeping the captured
 * arguments in loosely typed fields and casting them back on click. The first constructor sets
 * kind 0 for AdminGateDialog.onContinueClicked; the second sets kind 1 for
 * SincronizeActivity.confirmSendDatabase.
 */
package com.example.app_delivery_mvvm.audit.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.app_delivery_mvvm.common.utils.LoadingDialogUtils;
import com.example.app_delivery_mvvm.ui.view.verticalMenuView.SincronizeActivity;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;

/**
 * Reenvía el clic de un botón de diálogo al manejador elegido por {@code kind}
 * (0: acceso de administrador, 1: envío de la base de datos).
 */
public final class ButtonClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final TextView control;
    /**
     * Typed as KeyEvent.Callback because both an activity and a MaterialButton implement it, so
     * one field can hold the activity for kind 0 or the log export button for kind 1.
     */
    public final KeyEvent.Callback host;
    public final AlertDialog dialog;
    /**
     * Holds the first Function0 for kind 0 or the LoadingDialogUtils for kind 1; its meaning
     * depends entirely on kind.
     */
    public final Object primary;
    /**
     * Holds the second Function0 for kind 0 or the SincronizeActivity for kind 1.
     */
    public final Object secondary;

    public ButtonClickDispatcher(EditText input, AppCompatActivity activity, AlertDialog dialog, Function0 primary, Function0 secondary) {
        this.kind = 0;
        this.control = input;
        this.host = activity;
        this.dialog = dialog;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ButtonClickDispatcher(MaterialButton button, MaterialButton logExport, LoadingDialogUtils loading, SincronizeActivity activity, AlertDialog dialog) {
        this.kind = 1;
        this.control = button;
        this.host = logExport;
        this.primary = loading;
        this.secondary = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The casts hold only because each constructor sets kind together with the matching field
        // types; any kind other than 0 takes the database send path.
        switch (kind) {
            case 0:
                AdminGateDialog.onContinueClicked((EditText) control, (AppCompatActivity) host, dialog, (Function0) primary, (Function0) secondary, v);
                break;
            default:
                SincronizeActivity.confirmSendDatabase((MaterialButton) control, (MaterialButton) host, (LoadingDialogUtils) primary, (SincronizeActivity) secondary, dialog, v);
                break;
        }
    }
}
