/*
 * Builds DownloadSincronizeViewModel instances for Dagger by holding seven javax.inject Providers,
 * one for each use case the view model takes, and resolving them only when get() runs. Callers
 * obtain the factory through create or the constructor and later call get(). get() pulls one value
 * from each provider in a fixed order and passes them to newInstance, the single place that calls
 * the view model constructor. The only state is the seven providers, which are set once and never
 * replaced.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel;

import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase;
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ReloadAmountForInvoiceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata and QualifierMetadata carry no values here, so no scope or qualifier is recorded
 * for this binding, and nothing in get() caches its result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DownloadSincronizeViewModel_Factory implements Factory<DownloadSincronizeViewModel> {
  // Providers are stored rather than their values, so no use case is fetched until get() runs; the
  // field order matches the constructor parameters and the order passed to newInstance.
  private final Provider<DownloadSincronizeUseCase> getDownloadSincronizeUseCaseProvider;

  private final Provider<GetLiquidationUseCase> getLiquidationUseCaseProvider;

  private final Provider<ClientDocumentDetialUseCase> getClientDocumentDetailUseCaseProvider;

  private final Provider<ClientListOrderUseCase> getClientListOrderUseCaseProvider;

  private final Provider<ReloadAmountForInvoiceUseCase> getReloadAmountForInvoiceUseCaseProvider;

  private final Provider<DeleteDataUseCase> deleteUseCaseProvider;

  private final Provider<AuditReconcileUseCase> auditReconcileProvider;

  // Stores each provider exactly as given, with no null check; a null provider would only fail
  // later, with a NullPointerException inside get().
  public DownloadSincronizeViewModel_Factory(
      Provider<DownloadSincronizeUseCase> getDownloadSincronizeUseCaseProvider,
      Provider<GetLiquidationUseCase> getLiquidationUseCaseProvider,
      Provider<ClientDocumentDetialUseCase> getClientDocumentDetailUseCaseProvider,
      Provider<ClientListOrderUseCase> getClientListOrderUseCaseProvider,
      Provider<ReloadAmountForInvoiceUseCase> getReloadAmountForInvoiceUseCaseProvider,
      Provider<DeleteDataUseCase> deleteUseCaseProvider,
      Provider<AuditReconcileUseCase> auditReconcileProvider) {
    this.getDownloadSincronizeUseCaseProvider = getDownloadSincronizeUseCaseProvider;
    this.getLiquidationUseCaseProvider = getLiquidationUseCaseProvider;
    this.getClientDocumentDetailUseCaseProvider = getClientDocumentDetailUseCaseProvider;
    this.getClientListOrderUseCaseProvider = getClientListOrderUseCaseProvider;
    this.getReloadAmountForInvoiceUseCaseProvider = getReloadAmountForInvoiceUseCaseProvider;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
    this.auditReconcileProvider = auditReconcileProvider;
  }

  // Static equivalent of the constructor that adds no caching or validation.
  public static DownloadSincronizeViewModel_Factory create(
      Provider<DownloadSincronizeUseCase> getDownloadSincronizeUseCaseProvider,
      Provider<GetLiquidationUseCase> getLiquidationUseCaseProvider,
      Provider<ClientDocumentDetialUseCase> getClientDocumentDetailUseCaseProvider,
      Provider<ClientListOrderUseCase> getClientListOrderUseCaseProvider,
      Provider<ReloadAmountForInvoiceUseCase> getReloadAmountForInvoiceUseCaseProvider,
      Provider<DeleteDataUseCase> deleteUseCaseProvider,
      Provider<AuditReconcileUseCase> auditReconcileProvider) {
    return new DownloadSincronizeViewModel_Factory(getDownloadSincronizeUseCaseProvider, getLiquidationUseCaseProvider, getClientDocumentDetailUseCaseProvider, getClientListOrderUseCaseProvider, getReloadAmountForInvoiceUseCaseProvider, deleteUseCaseProvider, auditReconcileProvider);
  }

  // Builds the view model from use cases that are already resolved, with no providers involved, so
  // it can be called directly with hand-made instances; arguments are forwarded in the order they
  // arrive.
  public static DownloadSincronizeViewModel newInstance(
      DownloadSincronizeUseCase getDownloadSincronizeUseCase,
      GetLiquidationUseCase getLiquidationUseCase,
      ClientDocumentDetialUseCase getClientDocumentDetailUseCase,
      ClientListOrderUseCase getClientListOrderUseCase,
      ReloadAmountForInvoiceUseCase getReloadAmountForInvoiceUseCase, DeleteDataUseCase deleteUseCase,
      AuditReconcileUseCase auditReconcile) {
    return new DownloadSincronizeViewModel(getDownloadSincronizeUseCase, getLiquidationUseCase, getClientDocumentDetailUseCase, getClientListOrderUseCase, getReloadAmountForInvoiceUseCase, deleteUseCase, auditReconcile);
  }

  @Override
  public DownloadSincronizeViewModel get() {
    // Each call runs every provider's get() once, in field order, and then builds a new view
    // model, so two calls give two view models; whether they share use case instances depends on
    // how each provider was bound.
    return newInstance(getDownloadSincronizeUseCaseProvider.get(), getLiquidationUseCaseProvider.get(), getClientDocumentDetailUseCaseProvider.get(), getClientListOrderUseCaseProvider.get(), getReloadAmountForInvoiceUseCaseProvider.get(), deleteUseCaseProvider.get(), auditReconcileProvider.get());
  }
}
