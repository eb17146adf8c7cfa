/*
 * Builds AuditLogViewModel instances for Dagger, taking an AuditExportUseCase from its provider on
 * each get call.
 */
package com.example.app_delivery_mvvm.audit.ui;

import com.example.app_delivery_mvvm.audit.AuditExportUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuditLogViewModel_Factory implements Factory<AuditLogViewModel> {
  // A provider is held instead of a resolved use case, so each get asks it again; whether that
  // yields a new or shared instance depends on the provider's binding.
  private final Provider<AuditExportUseCase> exportProvider;

  public AuditLogViewModel_Factory(Provider<AuditExportUseCase> exportProvider) {
    this.exportProvider = exportProvider;
  }

  @Override
  public AuditLogViewModel get() {
    return newInstance(exportProvider.get());
  }

  public static AuditLogViewModel_Factory create(Provider<AuditExportUseCase> exportProvider) {
    return new AuditLogViewModel_Factory(exportProvider);
  }

  // Static path that builds the view model from an already resolved use case; get delegates here.
  public static AuditLogViewModel newInstance(AuditExportUseCase export) {
    return new AuditLogViewModel(export);
  }
}
