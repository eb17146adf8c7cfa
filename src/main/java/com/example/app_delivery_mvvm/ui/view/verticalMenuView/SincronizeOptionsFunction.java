/*
 * Adapts a Kotlin one-argument function to thirty static SincronizeActivity handlers. These cover
 * dialog launches from lists, state flags, and the count, progress and maximum values of the
 * download, log and per-table displays. The kind given at construction picks the handler once.
 * invoke then casts its argument to that handler's parameter type and returns the handler's result
 * unchanged.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SincronizeOptionsFunction implements Function1 {
    /**
     * Index of the handler, from 0 to 28, with any other value reaching setReasonCount. It is
     * final, so each handler needs its own instance.
     */
    public final int kind;
    /**
     * Passed as the first argument to every handler. The instance keeps the activity reachable for
     * as long as the function itself is referenced.
     */
    public final SincronizeActivity activity;

    public SincronizeOptionsFunction(SincronizeActivity sincronizeActivity, int i) {
        this.kind = i;
        this.activity = sincronizeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 expect a List and go to launch handlers; 3, 4 and 25 expect a Boolean; the
        // rest expect a String or an Integer. Passing another type throws ClassCastException at
        // the cast.
        switch (this.kind) {
            case 0:
                return SincronizeActivity.launchExpiredLiquidations(this.activity, (List) obj);
            case 1:
                return SincronizeActivity.launchSinAccionesDialog(this.activity, (List) obj);
            case 2:
                return SincronizeActivity.launchWarningDialog(this.activity, (List) obj);
            case 3:
                return SincronizeActivity.onStateSuccessChanged(this.activity, (Boolean) obj);
            case 4:
                return SincronizeActivity.onStateDownloadChanged(this.activity, (Boolean) obj);
            case 5:
                return SincronizeActivity.setDownloadOneCount(this.activity, (String) obj);
            case 6:
                return SincronizeActivity.setDownloadThreeCount(this.activity, (String) obj);
            case 7:
                return SincronizeActivity.setDownloadFourCount(this.activity, (String) obj);
            case 8:
                return SincronizeActivity.setDownloadFiveCount(this.activity, (String) obj);
            case 9:
                return SincronizeActivity.setDownloadSixCount(this.activity, (String) obj);
            case 10:
                return SincronizeActivity.setDownloadSevenCount(this.activity, (String) obj);
            case 11:
                // Progress and maximum arrive through separate kinds, such as 11 and 12 or 16 and
                // 17, each needing its own instance.
                return SincronizeActivity.setDownloadOneProgress(this.activity, (Integer) obj);
            case 12:
                return SincronizeActivity.setDownloadOneMax(this.activity, (Integer) obj);
            case 13:
                return SincronizeActivity.setDownloadOneText(this.activity, (String) obj);
            case 14:
                return SincronizeActivity.setLogText(this.activity, (String) obj);
            case 15:
                return SincronizeActivity.setInvoiceCount(this.activity, (String) obj);
            case 16:
                return SincronizeActivity.setDetailProgress(this.activity, (Integer) obj);
            case 17:
                return SincronizeActivity.setDetailMax(this.activity, (Integer) obj);
            case 18:
                return SincronizeActivity.setDetailCount(this.activity, (String) obj);
            case 19:
                return SincronizeActivity.setClientsProgress(this.activity, (Integer) obj);
            case 20:
                return SincronizeActivity.setClientsMax(this.activity, (Integer) obj);
            case 21:
                return SincronizeActivity.setClientsCount(this.activity, (String) obj);
            case 22:
                return SincronizeActivity.setProductProgress(this.activity, (Integer) obj);
            case 23:
                return SincronizeActivity.setProductMax(this.activity, (Integer) obj);
            case 24:
                return SincronizeActivity.setProductCount(this.activity, (String) obj);
            case 25:
                return SincronizeActivity.updateLogCard(this.activity, (Boolean) obj);
            case 26:
                return SincronizeActivity.setUnitDetailProgress(this.activity, (Integer) obj);
            case 27:
                return SincronizeActivity.setUnitDetailMax(this.activity, (Integer) obj);
            case 28:
                return SincronizeActivity.setUnitDetailCount(this.activity, (String) obj);
            // Any kind outside 0 to 28, including a negative one, lands here rather than failing.
            default:
                return SincronizeActivity.setReasonCount(this.activity, (String) obj);
        }
    }
}
