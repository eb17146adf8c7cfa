/*
 * Declares the entry point through which the Hilt activity component injects the fields of a
 * PendingSendActivity; Hilt_PendingSendActivity casts its component to this type.
 */
package com.example.app_delivery_mvvm.audit.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PendingSendActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PendingSendActivity_GeneratedInjector {
  void injectPendingSendActivity(PendingSendActivity pendingSendActivity);
}
