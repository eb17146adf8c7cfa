package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListEditClickListener implements View.OnClickListener {
    public final int kind;
    // A List for kinds 0 and 1, an EditText otherwise.
    public final Object target;
    public final AlertDialog dialog;
    // A SincronizeActivity for kinds 0 and 1, a Function1 otherwise.
    public final Object secondary;

    /**
     * This constructor always sets kind 2, the code-submission branch, with an EditText target and
     * a Function1.
     */
    public ListEditClickListener(EditText editText, AlertDialog alertDialog, Function1 function1) {
        this.kind = 2;
        this.target = editText;
        this.dialog = alertDialog;
        this.secondary = function1;
    }

    /**
     * Pass only 0 for delete or 1 for upload. Any other kind sends the list into the EditText
     * cast, which throws ClassCastException.
     */
    public ListEditClickListener(List list, SincronizeActivity sincronizeActivity, AlertDialog alertDialog, int i) {
        this.kind = i;
        this.target = list;
        this.secondary = sincronizeActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Target and secondary change type with kind, so the casts below are valid only for the
        // constructor that set that kind.
        switch (this.kind) {
            case 0: {
                AlertDialog alertDialog = this.dialog;
                SincronizeActivity.deleteSelectedLiquidations((List) this.target, (SincronizeActivity) this.secondary, alertDialog, view);
                return;
            }
            case 1: {
                AlertDialog alertDialog = this.dialog;
                SincronizeActivity.uploadSelectedLiquidations((List) this.target, (SincronizeActivity) this.secondary, alertDialog, view);
                return;
            }
            default:
                SincronizeActivity.submitCodeOnClick((EditText) this.target, this.dialog, (Function1) this.secondary, view);
                return;
        }
    }
}
