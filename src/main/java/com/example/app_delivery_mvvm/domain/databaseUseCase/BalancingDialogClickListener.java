package com.example.app_delivery_mvvm.domain.databaseUseCase;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app_delivery_mvvm.Data.model.genericModels.CashDesgloseModel;
import com.example.app_delivery_mvvm.common.utils.LoadingDialogUtils;
import com.example.app_delivery_mvvm.ui.view.verticalMenuView.BalancingAndBreakdownActivity;

import java.util.List;

/**
 * Kind 0 hands the list to DatabaseManagerHelper, with target, helper and model as helper,
 * activity and String. Any other value goes to BalancingAndBreakdownActivity, with a loading
 * dialog and a cash breakdown model.
 */
public final class BalancingDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final List list;
    public final Object target;
    public final Object helper;
    public final Object model;

    /**
     * The arguments are untyped, so a mismatch with kind shows up only on click, as
     * ClassCastException.
     */
    public BalancingDialogClickListener(List list, Object target, Object helper, Object model, int kind) {
        this.kind = kind;
        this.list = list;
        this.target = target;
        this.helper = helper;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                DatabaseManagerHelper.onDatabaseListDialogClick(this.list, (DatabaseManagerHelper) this.target, (AppCompatActivity) this.helper, (String) this.model, dialog, which);
                return;
            default:
                BalancingAndBreakdownActivity.onDeviceListDialogClick(this.list, (BalancingAndBreakdownActivity) this.target, (LoadingDialogUtils) this.helper, (CashDesgloseModel) this.model, dialog, which);
        }
    }
}
