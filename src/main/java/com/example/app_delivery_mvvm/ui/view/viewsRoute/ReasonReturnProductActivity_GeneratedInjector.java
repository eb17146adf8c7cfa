/*
 * Entry point installed in the activity component whose generated implementation injects a
 * ReasonReturnProductActivity; the component implements this interface and its method fills any
 * injected fields.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReasonReturnProductActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReasonReturnProductActivity_GeneratedInjector {
  void injectReasonReturnProductActivity(ReasonReturnProductActivity reasonReturnProductActivity);
}
