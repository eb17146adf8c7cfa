package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcDeliveryDomain;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 takes a CxcDeliveryDomain, any other kind a Boolean. The handler's result becomes
 * invoke's return value.
 */
public final class MultipleAuthFunction implements Function1 {
    public final int kind;
    public final MultipleAuthenticationActivity activity;

    public MultipleAuthFunction(MultipleAuthenticationActivity multipleAuthenticationActivity, int i) {
        this.kind = i;
        this.activity = multipleAuthenticationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return MultipleAuthenticationActivity.onCxcDeliveryChanged(this.activity, (CxcDeliveryDomain) obj);
            default:
                return MultipleAuthenticationActivity.onStateChanged(this.activity, (Boolean) obj);
        }
    }
}
