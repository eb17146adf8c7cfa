package com.example.app_delivery_mvvm.ui.view.viewDocument;

import kotlin.jvm.functions.Function1;

/**
 * Runs one callback chosen by action. Codes 0 to 4 each pick a target, and any other value falls
 * to the last branch, so an unknown code still runs PrintInvoiceActivity.E instead of failing.
 */
public final class DocumentCallbackRunnable implements Runnable {
    public final int action;
    public final Function1 callback;

    public DocumentCallbackRunnable(int i, Function1 function1) {
        this.action = i;
        this.callback = function1;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DocumentPartialActivity.A(this.callback);
                return;
            case 1:
                DocumentPartialActivity.q(this.callback);
                return;
            case 2:
                PaymentsByClientActivity.t(this.callback);
                return;
            case 3:
                PaymentsByClientActivity.n(this.callback);
                return;
            case 4:
                PrintInvoiceActivity.w(this.callback);
                return;
            default:
                PrintInvoiceActivity.E(this.callback);
                return;
        }
    }
}
