package com.example.app_delivery_mvvm.ui.view.viewDocument;

public final class PaymentActionRunnable implements Runnable {
    public final int action;
    public final PaymentsByClientActivity activity;

    public PaymentActionRunnable(PaymentsByClientActivity paymentsByClientActivity, int i) {
        this.action = i;
        this.activity = paymentsByClientActivity;
    }

    @Override
    public final void run() {
        // Action 0 runs p and any other value runs l, so there are only two behaviours whatever
        // code is passed.
        switch (this.action) {
            case 0:
                PaymentsByClientActivity.p(this.activity);
                return;
            default:
                PaymentsByClientActivity.l(this.activity);
                return;
        }
    }
}
