/*
 * Adapts a Kotlin one-argument callback to one of three static SendHistoryActivity methods, picked
 * by the kind set at construction, and returns that method's result.
 */
package com.example.app_delivery_mvvm.audit.ui;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Function1 trampoline for send history callbacks. */
public final class SendHistoryDispatcher implements Function1 {
    public final int kind;
    public final SendHistoryActivity activity;

    public SendHistoryDispatcher(SendHistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object p0) {
        // The argument is cast to the type the chosen handler takes, so handing a List to kind 0
        // throws ClassCastException; any kind other than 0 or 1 expects a Map.
        switch (kind) {
            case 0:
                return SendHistoryActivity.logItem(activity, (String) p0);
            case 1:
                return SendHistoryActivity.onRecordsChanged(activity, (List) p0);
            default:
                return SendHistoryActivity.onCountsChanged(activity, (Map) p0);
        }
    }
}
