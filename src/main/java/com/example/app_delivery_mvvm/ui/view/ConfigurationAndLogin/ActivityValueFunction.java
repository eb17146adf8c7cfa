package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 and 1 need a LoginViewActivity and a Boolean argument. Other kinds need a
 * ConfigurationActivity and a String, else ClassCastException.
 */
public final class ActivityValueFunction implements Function1 {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityValueFunction(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return LoginViewActivity.onLoginResult((LoginViewActivity) this.activity, (Boolean) obj);
            case 1:
                return LoginViewActivity.onLoadingChanged((LoginViewActivity) this.activity, (Boolean) obj);
            default:
                return ConfigurationActivity.onCodeEntered((ConfigurationActivity) this.activity, (String) obj);
        }
    }
}
