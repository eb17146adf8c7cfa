package com.example.app_delivery_mvvm.ui.view.viewDocument;

import android.view.View;

public final class PaymentClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentsByClientActivity activity;

    public PaymentClickListener(PaymentsByClientActivity paymentsByClientActivity, int i) {
        this.action = i;
        this.activity = paymentsByClientActivity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 calls u and every other value calls x, in both cases with the activity stored
        // at construction and the clicked view.
        switch (this.action) {
            case 0:
                PaymentsByClientActivity.u(this.activity, view);
                return;
            default:
                PaymentsByClientActivity.x(this.activity, view);
                return;
        }
    }
}
