package com.example.app_delivery_mvvm.ui.view.viewDocument;

import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DeliveryInvoiceDomain;
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PrintInvoiceLookupCallback implements Function1 {
    public final int action;
    public final PrintInvoiceActivity activity;

    public PrintInvoiceLookupCallback(PrintInvoiceActivity printInvoiceActivity, int i) {
        this.action = i;
        this.activity = printInvoiceActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type each action expects: ClientDomain for 0 and 3,
        // InvoiceDomain for 1, List for 2 and DeliveryInvoiceDomain for anything else. Passing the
        // wrong type throws ClassCastException inside invoke, while a null argument passes any of
        // these casts.
        switch (this.action) {
            case 0:
                return PrintInvoiceActivity.t(this.activity, (ClientDomain) obj);
            case 1:
                return PrintInvoiceActivity.y(this.activity, (InvoiceDomain) obj);
            case 2:
                return PrintInvoiceActivity.u(this.activity, (List) obj);
            case 3:
                return PrintInvoiceActivity.D(this.activity, (ClientDomain) obj);
            default:
                return PrintInvoiceActivity.z(this.activity, (DeliveryInvoiceDomain) obj);
        }
    }
}
