/*
 * Adapts a Kotlin one-argument function to static SincronizeActivity setters for counts, progress
 * and maximum values. It picks the setter by kind and returns that setter's result unchanged.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas of SincronizeActivity.
 */
public final class SincronizeFunction implements Function1 {
    /**
     * Final, so one instance serves a single setter for its whole life.
     */
    public final int kind;
    public final SincronizeActivity activity;

    public SincronizeFunction(SincronizeActivity sincronizeActivity, int i) {
        this.kind = i;
        this.activity = sincronizeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the chosen setter's type, so a mismatch, such as an Integer for
        // kind 0, throws ClassCastException. Kinds above 7 or below 0 reach the invoice maximum
        // setter.
        switch (this.kind) {
            case 0:
                return SincronizeActivity.setBankCount(this.activity, (String) obj);
            case 1:
                return SincronizeActivity.applyOrientationLock(this.activity, (Boolean) obj);
            case 2:
                return SincronizeActivity.setRouteCount(this.activity, (String) obj);
            case 3:
                return SincronizeActivity.setUnitCount(this.activity, (String) obj);
            case 4:
                return SincronizeActivity.setDocProgress(this.activity, (Integer) obj);
            case 5:
                return SincronizeActivity.setDocMax(this.activity, (Integer) obj);
            case 6:
                return SincronizeActivity.setDocCount(this.activity, (String) obj);
            case 7:
                return SincronizeActivity.setInvoiceProgress(this.activity, (Integer) obj);
            default:
                return SincronizeActivity.setInvoiceMax(this.activity, (Integer) obj);
        }
    }
}
