package com.example.app_delivery_mvvm.audit.ui;

import android.content.DialogInterface;

import com.example.app_delivery_mvvm.domain.databaseUseCase.DatabaseManagerHelper;
import com.example.app_delivery_mvvm.ui.view.viewDocument.DocumentPartialActivity;
import com.example.app_delivery_mvvm.ui.view.viewDocument.PaymentsByClientActivity;
import com.example.app_delivery_mvvm.ui.view.viewDocument.PrintInvoiceActivity;

/**
 * Reenvía el botón pulsado en un diálogo al manejador elegido por {@code kind}.
 */
public final class DialogButtonDispatcher implements DialogInterface.OnClickListener {

    public final int kind;
    /**
     * target's class must match kind; a mismatch fails when the button is pressed, not when the
     * listener is built.
     */
    public final Object target;

    public DialogButtonDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 0 to 4 pick the audit-log, pending-send, database, partial-document and payments
        // handlers; any other value goes to PrintInvoiceActivity. which is passed through
        // unchanged.
        switch (kind) {
            case 0:
                AuditLogActivity.onIntegrityDialogDismissed((AuditLogActivity) target, dialog, which);
                break;
            case 1:
                PendingSendActivity.onResultDismissed((PendingSendActivity) target, dialog, which);
                break;
            case 2:
                DatabaseManagerHelper.onDialogButtonClicked((DatabaseManagerHelper) target, dialog, which);
                break;
            case 3:
                DocumentPartialActivity.onDialogButtonClicked((DocumentPartialActivity) target, dialog, which);
                break;
            case 4:
                PaymentsByClientActivity.onDialogButtonClicked((PaymentsByClientActivity) target, dialog, which);
                break;
            default:
                PrintInvoiceActivity.onDialogButtonClicked((PrintInvoiceActivity) target, dialog, which);
                break;
        }
    }
}
