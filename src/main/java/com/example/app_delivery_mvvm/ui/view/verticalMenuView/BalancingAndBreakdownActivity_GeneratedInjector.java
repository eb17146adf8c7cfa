/*
 * Hilt entry point installed in the activity component. It is tied to
 * BalancingAndBreakdownActivity, and its single method fills that activity's injected fields.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BalancingAndBreakdownActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BalancingAndBreakdownActivity_GeneratedInjector {
  void injectBalancingAndBreakdownActivity(BalancingAndBreakdownActivity balancingAndBreakdownActivity);
}
