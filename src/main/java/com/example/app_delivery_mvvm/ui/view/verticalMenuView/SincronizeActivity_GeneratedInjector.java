/*
 * Entry point in the activity component; Hilt_SincronizeActivity casts its component to this
 * interface and calls its one method to fill the activity's injected fields.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SincronizeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SincronizeActivity_GeneratedInjector {
  void injectSincronizeActivity(SincronizeActivity sincronizeActivity);
}
