/*
 * Declares the entry point through which the Hilt activity component injects the fields of an
 * AuditLogActivity; Hilt_AuditLogActivity casts its component to this type.
 */
package com.example.app_delivery_mvvm.audit.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuditLogActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AuditLogActivity_GeneratedInjector {
  void injectAuditLogActivity(AuditLogActivity auditLogActivity);
}
