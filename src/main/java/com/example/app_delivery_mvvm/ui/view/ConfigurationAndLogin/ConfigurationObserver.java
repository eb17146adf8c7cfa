package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import androidx.lifecycle.Observer;

import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcDeliveryDomain;

/**
 * Observer whose kind fixes the payload type: kind 0 expects a CxcDeliveryDomain, any other kind a
 * Boolean.
 */
public final class ConfigurationObserver implements Observer {
    public final int kind;
    public final ConfigurationActivity activity;

    public ConfigurationObserver(ConfigurationActivity configurationActivity, int i) {
        this.kind = i;
        this.activity = configurationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ConfigurationActivity.onCxcDeliveryChanged(this.activity, (CxcDeliveryDomain) obj);
                return;
            default:
                // A value of the other type throws ClassCastException here; a null passes the cast
                // unchanged.
                ConfigurationActivity.onStateChanged(this.activity, (Boolean) obj);
                return;
        }
    }
}
