/*
 * Builds PendingSendViewModel for Dagger from two providers, one for the reconcile use case and
 * one for the resend use case, resolving both again on every get.
 */
package com.example.app_delivery_mvvm.audit.ui;

import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase;
import com.example.app_delivery_mvvm.audit.ResendPendingUseCase;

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
public final class PendingSendViewModel_Factory implements Factory<PendingSendViewModel> {
  // Kept as a provider so each get resolves a reconcile use case according to its binding's scope.
  private final Provider<AuditReconcileUseCase> reconcileProvider;

  private final Provider<ResendPendingUseCase> resenderProvider;

  public PendingSendViewModel_Factory(Provider<AuditReconcileUseCase> reconcileProvider,
      Provider<ResendPendingUseCase> resenderProvider) {
    this.reconcileProvider = reconcileProvider;
    this.resenderProvider = resenderProvider;
  }

  @Override
  public PendingSendViewModel get() {
    // Arguments are resolved in constructor order, reconcile first; a provider that throws stops
    // construction before the view model exists.
    return newInstance(reconcileProvider.get(), resenderProvider.get());
  }

  // Each call makes a new factory, unlike the factories without dependencies here that share one
  // instance.
  public static PendingSendViewModel_Factory create(
      Provider<AuditReconcileUseCase> reconcileProvider,
      Provider<ResendPendingUseCase> resenderProvider) {
    return new PendingSendViewModel_Factory(reconcileProvider, resenderProvider);
  }

  public static PendingSendViewModel newInstance(AuditReconcileUseCase reconcile,
      ResendPendingUseCase resender) {
    return new PendingSendViewModel(reconcile, resender);
  }
}
