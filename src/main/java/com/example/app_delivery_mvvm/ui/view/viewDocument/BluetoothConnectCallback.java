package com.example.app_delivery_mvvm.ui.view.viewDocument;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import com.example.app_delivery_mvvm.Data.model.devices.DevicesInfoModel;
import com.example.app_delivery_mvvm.common.utils.LoadingDialogUtils;
import com.example.app_delivery_mvvm.ui.view.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * Invoked with a BluetoothSocket and returns whatever the chosen activity method returns.
 */
public final class BluetoothConnectCallback implements Function1 {
    public final int action;
    public final MainActivity activity;
    public final Runnable dialogRunnable;
    public final LoadingDialogUtils dialogUtils;
    public final DevicesInfoModel model;
    public final Handler handler;

    public BluetoothConnectCallback(Handler handler, Runnable runnable, MainActivity mainActivity, DevicesInfoModel devicesInfoModel, LoadingDialogUtils loadingDialogUtils, int i) {
        this.action = i;
        this.handler = handler;
        this.dialogRunnable = runnable;
        this.activity = mainActivity;
        this.model = devicesInfoModel;
        this.dialogUtils = loadingDialogUtils;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only action 0 reaches DocumentPartialActivity, and every other value goes to
        // PrintInvoiceActivity. Both branches cast the runnable and the MainActivity to that
        // screen's own types. The handler, runnable and activity passed in must all come from the
        // same screen, or invoke throws ClassCastException.
        switch (this.action) {
            case 0:
                return DocumentPartialActivity.w(this.handler, (DocumentPartialActivity$connectAndPrint$dialogCheckRunnable$1) this.dialogRunnable, (DocumentPartialActivity) this.activity, this.model, this.dialogUtils, (BluetoothSocket) obj);
            default:
                return PrintInvoiceActivity.x(this.handler, (PrintInvoiceActivity$connectAndPrint$dialogCheckRunnable$1) this.dialogRunnable, (PrintInvoiceActivity) this.activity, this.model, this.dialogUtils, (BluetoothSocket) obj);
        }
    }
}
