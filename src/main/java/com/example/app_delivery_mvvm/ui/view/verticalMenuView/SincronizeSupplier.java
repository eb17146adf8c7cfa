/*
 * Supplies a Kotlin no-argument function returning whatever SincronizeActivity.emptyUnitResult
 * returns. It holds no state, so instances are interchangeable.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import kotlin.jvm.functions.Function0;

/**
 * No-argument lambda of SincronizeActivity.
 */
public final class SincronizeSupplier implements Function0 {
    public SincronizeSupplier() {
    }

    @Override
    public final Object invoke() {
        return SincronizeActivity.emptyUnitResult();
    }
}
