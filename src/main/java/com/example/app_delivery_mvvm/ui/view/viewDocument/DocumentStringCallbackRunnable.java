package com.example.app_delivery_mvvm.ui.view.viewDocument;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

/**
 * Holds an activity, a string and a callback, and forwards all three to the activity type that
 * action selects.
 */
public final class DocumentStringCallbackRunnable implements Runnable {
    public final int action;
    public final AppCompatActivity activity;
    public final Function1 callback;
    public final String text;

    public DocumentStringCallbackRunnable(AppCompatActivity appCompatActivity, String str, Function1 function1, int i) {
        this.action = i;
        this.activity = appCompatActivity;
        this.text = str;
        this.callback = function1;
    }

    @Override
    public final void run() {
        // Each branch casts the stored activity to its own type, so a mismatched action and
        // activity pair throws ClassCastException when run, not when built. Any action other than
        // 0 or 1 takes the PrintInvoiceActivity branch.
        switch (this.action) {
            case 0: {
                Function1 callback = this.callback;
                DocumentPartialActivity.o((DocumentPartialActivity) this.activity, this.text, callback);
                return;
            }
            case 1: {
                Function1 callback = this.callback;
                PaymentsByClientActivity.q((PaymentsByClientActivity) this.activity, this.text, callback);
                return;
            }
            default: {
                Function1 callback = this.callback;
                PrintInvoiceActivity.C((PrintInvoiceActivity) this.activity, this.text, callback);
                return;
            }
        }
    }
}
