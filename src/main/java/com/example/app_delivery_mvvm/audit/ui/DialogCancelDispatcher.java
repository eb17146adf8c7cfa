package com.example.app_delivery_mvvm.audit.ui;

import android.content.DialogInterface;

import com.example.app_delivery_mvvm.ui.view.viewDocument.DocumentPartialActivity;
import com.example.app_delivery_mvvm.ui.view.viewDocument.PaymentsByClientActivity;
import com.example.app_delivery_mvvm.ui.view.viewDocument.PrintInvoiceActivity;

import kotlin.jvm.functions.Function0;

/**
 * Reenvía la cancelación de un diálogo al manejador elegido por {@code kind}.
 */
public final class DialogCancelDispatcher implements DialogInterface.OnCancelListener {

    /**
     * 0 routes to AdminGateDialog, 1 to DocumentPartialActivity, 2 to PaymentsByClientActivity;
     * any other value goes to PrintInvoiceActivity.
     */
    public final int kind;
    /**
     * Must match kind: a Function0 for 0, otherwise the matching activity, or the cast in onCancel
     * throws ClassCastException.
     */
    public final Object target;

    public DialogCancelDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0:
                AdminGateDialog.onDialogCancelled((Function0) target, dialog);
                break;
            case 1:
                DocumentPartialActivity.onDialogCancelled((DocumentPartialActivity) target, dialog);
                break;
            case 2:
                PaymentsByClientActivity.onDialogCancelled((PaymentsByClientActivity) target, dialog);
                break;
            default:
                PrintInvoiceActivity.onDialogCancelled((PrintInvoiceActivity) target, dialog);
                break;
        }
    }
}
