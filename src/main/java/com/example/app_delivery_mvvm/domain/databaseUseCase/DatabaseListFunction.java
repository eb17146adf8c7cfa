package com.example.app_delivery_mvvm.domain.databaseUseCase;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument Kotlin callback. It forwards the loaded list together with the dialog, helper,
 * activity and label it captured.
 */
public final class DatabaseListFunction implements Function1 {
    public final AppCompatActivity activity;
    public final AlertDialog dialog;
    public final DatabaseManagerHelper helper;
    public final String label;

    public DatabaseListFunction(AppCompatActivity appCompatActivity, AlertDialog alertDialog, DatabaseManagerHelper databaseManagerHelper, String label) {
        this.activity = appCompatActivity;
        this.dialog = alertDialog;
        this.helper = databaseManagerHelper;
        this.label = label;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a List, or ClassCastException is thrown. The result is whatever
        // onDatabaseListLoaded returns.
        List list = (List) arg;
        return DatabaseManagerHelper.onDatabaseListLoaded(this.dialog, list, this.helper, this.activity, this.label);
    }
}
