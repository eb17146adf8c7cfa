/*
 * Declares the entry point through which the Hilt activity component injects the fields of a
 * SendHistoryActivity; Hilt_SendHistoryActivity casts its component to this type.
 */
package com.example.app_delivery_mvvm.audit.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SendHistoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SendHistoryActivity_GeneratedInjector {
  void injectSendHistoryActivity(SendHistoryActivity sendHistoryActivity);
}
