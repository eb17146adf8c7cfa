package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.PendingActionsModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas of SincronizeActivity's actions dialog.
 */
public final class PendingActionsFunction implements Function1 {
    /**
     * Kind is the only state, so these callbacks reach no activity instance.
     */
    public final int kind;

    public PendingActionsFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 take a List. Any other kind takes a PendingActionsModel and returns
        // describeLiquidationAction's result.
        switch (this.kind) {
            case 0:
                return SincronizeActivity$showActionsDialog$4$1.acceptResult((List) obj);
            case 1:
                return SincronizeActivity$showActionsDialog$4$2.acceptResult((List) obj);
            default:
                return SincronizeActivity.describeLiquidationAction((PendingActionsModel) obj);
        }
    }
}
