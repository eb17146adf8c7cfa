package com.example.app_delivery_mvvm.domain.databaseUseCase;

import android.bluetooth.BluetoothSocket;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.app_delivery_mvvm.Data.model.devices.DevicesInfoModel;
import com.example.app_delivery_mvvm.Data.model.genericModels.CashDesgloseModel;
import com.example.app_delivery_mvvm.common.utils.LoadingDialogUtils;
import com.example.app_delivery_mvvm.ui.view.verticalMenuView.BalancingAndBreakdownActivity;

import io.sentry.ILogger;
import io.sentry.android.core.ViewHierarchyEventProcessor;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The types of target and first..fourth depend on kind. A mismatch is not caught when the object
 * is built, only as ClassCastException when run executes.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable(Object target, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // Kind 0 expects a dialog, list, helper, activity and label. Kind 1 expects an activity,
        // socket, device, breakdown model and loading dialog. Any other value takes the last
        // branch.
        switch (this.kind) {
            case 0:
                DatabaseManagerHelper.showDatabaseList((AlertDialog) this.target, (List) this.first, (DatabaseManagerHelper) this.second, (AppCompatActivity) this.third, (String) this.fourth);
                return;
            case 1:
                BalancingAndBreakdownActivity.printCashBreakdown((BalancingAndBreakdownActivity) this.target, (BluetoothSocket) this.first, (DevicesInfoModel) this.second, (CashDesgloseModel) this.third, (LoadingDialogUtils) this.fourth);
                return;
            default:
                final View view = (View) this.second;
                ViewHierarchyEventProcessor.a((AtomicReference) this.target, view, (List) this.first, (CountDownLatch) this.third, (ILogger) this.fourth);
        }
    }

    /**
     * Sets kind to 2. Note that second holds the View and first the List, matching the casts in
     * the default branch.
     */
    public TaskRunnable(AtomicReference target, View second, List first, CountDownLatch third, ILogger fourth) {
        this.kind = 2;
        this.target = target;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }
}
