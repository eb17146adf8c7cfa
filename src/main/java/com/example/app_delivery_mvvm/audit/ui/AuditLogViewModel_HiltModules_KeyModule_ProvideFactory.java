/*
 * Supplies, as a Dagger Factory of String, the key that AuditLogViewModel_HiltModules.KeyModule
 * provides, qualified for Hilt's view-model key set.
 */
package com.example.app_delivery_mvvm.audit.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuditLogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuditLogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance held by InstanceHolder, which class initialization builds lazily
    // on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out a
    // null key.
    return Preconditions.checkNotNullFromProvides(AuditLogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuditLogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuditLogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
