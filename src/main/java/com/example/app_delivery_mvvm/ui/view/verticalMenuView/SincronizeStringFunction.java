/*
 * Binds an activity and a list up front. A string supplied later then goes, with both, to
 * SincronizeActivity's code validation for delete or for send.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * String callbacks of SincronizeActivity that also carry a list.
 */
public final class SincronizeStringFunction implements Function1 {
    public final int kind;
    public final SincronizeActivity activity;
    public final List list;

    public SincronizeStringFunction(SincronizeActivity activity, List list, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 selects deletion; any other kind selects sending. A non-String argument throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return SincronizeActivity.validateCodeAndDelete(this.activity, this.list, (String) obj);
            default:
                return SincronizeActivity.validateCodeAndSend(this.activity, this.list, (String) obj);
        }
    }
}
