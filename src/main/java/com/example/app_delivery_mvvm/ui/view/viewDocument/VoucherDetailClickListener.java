package com.example.app_delivery_mvvm.ui.view.viewDocument;

import android.view.View;

import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherInvoicesDomain;

import java.util.List;

/**
 * Bound to one voucher and its item list. The list reference is stored, not copied, so changes
 * made to that list before the click are what the handler sees.
 */
public final class VoucherDetailClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentsByClientActivity activity;
    public final VoucherInvoicesDomain domain;
    public final List items;

    public VoucherDetailClickListener(PaymentsByClientActivity paymentsByClientActivity, VoucherInvoicesDomain voucherInvoicesDomain, List list, int i) {
        this.action = i;
        this.activity = paymentsByClientActivity;
        this.domain = voucherInvoicesDomain;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes to a, and any other value goes to b on
        // PaymentsByClientActivity$BottomSheetDetailVoucher$1.
        switch (this.action) {
            case 0: {
                List items = this.items;
                PaymentsByClientActivity$BottomSheetDetailVoucher$1.a(this.activity, this.domain, items, view);
                return;
            }
            default: {
                List items = this.items;
                PaymentsByClientActivity$BottomSheetDetailVoucher$1.b(this.activity, this.domain, items, view);
                return;
            }
        }
    }
}
