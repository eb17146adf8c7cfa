package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Runnable lambdas of BalancingAndBreakdownActivity and SincronizeActivity.
 */
public final class MenuActivityRunnable implements Runnable {
    public final int kind;
    public final AppCompatActivity activity;

    public MenuActivityRunnable(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void run() {
        // Kind 0 needs a BalancingAndBreakdownActivity. Any other kind needs a SincronizeActivity,
        // or the cast throws when run.
        switch (this.kind) {
            case 0:
                BalancingAndBreakdownActivity.runScheduledTask((BalancingAndBreakdownActivity) this.activity);
                return;
            default:
                SincronizeActivity.navigateToRouteVisits((SincronizeActivity) this.activity);
                return;
        }
    }
}
