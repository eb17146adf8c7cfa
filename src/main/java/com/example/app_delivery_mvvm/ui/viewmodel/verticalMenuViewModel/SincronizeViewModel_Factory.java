package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel;

import com.example.app_delivery_mvvm.Data.database.dao.PragmaDao;
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase;
import com.example.app_delivery_mvvm.domain.Repository.ClientSyncRepository;
import com.example.app_delivery_mvvm.domain.Repository.DetailInvoiceRepository;
import com.example.app_delivery_mvvm.domain.Repository.DetailUnitSyncRepository;
import com.example.app_delivery_mvvm.domain.Repository.DocLiquidationRepository;
import com.example.app_delivery_mvvm.domain.Repository.InvoiceAndSellerRepository;
import com.example.app_delivery_mvvm.domain.Repository.ProductSyncRepository;
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.EmailUseCase.EmailServiceUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.ProductCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.SyncronizeUseCase;
import com.example.app_delivery_mvvm.domain.liquidationCase.UpdateAppUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata and QualifierMetadata carry no values, so no scope or qualifier is recorded for
 * this binding, and get() keeps no reference to the view model it returns.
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
public final class SincronizeViewModel_Factory implements Factory<SincronizeViewModel> {
  // Fields hold providers, not resolved objects, so creating the factory never touches the
  // repositories, the DAO or the use cases; they are only reached when get() is called.
  private final Provider<GetLiquidationUseCase> getLiquidationUseCaseProvider;

  private final Provider<ProductCase> getProductCaseProvider;

  private final Provider<SyncronizeUseCase> syncronizeUseCaseProvider;

  private final Provider<EmailServiceUseCase> getEmailServiceUseCaseProvider;

  // The four sync repositories from here down to docLiquidationRepositoryProvider are handed
  // straight to the view model rather than wrapped in a use case, so the view model works with
  // them directly.
  private final Provider<ClientSyncRepository> clientSyncRepositoryProvider;

  private final Provider<ProductSyncRepository> productSyncRepositoryProvider;

  private final Provider<DetailUnitSyncRepository> detailUnitSyncRepositoryProvider;

  private final Provider<DocLiquidationRepository> docLiquidationRepositoryProvider;

  private final Provider<DownloadSincronizeUseCase> downloadSincronizeUseCaseProvider;

  private final Provider<InvoiceAndSellerRepository> invoiceAndSellerRepositoryProvider;

  private final Provider<DetailInvoiceRepository> detailInvoiceRepositoryProvider;

  private final Provider<UpdateAppUseCase> getUpdateUseCaseProvider;

  // A DAO is injected alongside use cases and repositories, so the view model reaches the database
  // layer without going through a repository.
  private final Provider<PragmaDao> pragmaDaoProvider;

  private final Provider<DeleteDataUseCase> deleteDataBaseUseCaseProvider;

  private final Provider<AuditReconcileUseCase> auditReconcileProvider;

  // Stores all fifteen providers as given, with no null check; a null provider only fails later,
  // with a NullPointerException when get() calls it.
  public SincronizeViewModel_Factory(Provider<GetLiquidationUseCase> getLiquidationUseCaseProvider,
      Provider<ProductCase> getProductCaseProvider,
      Provider<SyncronizeUseCase> syncronizeUseCaseProvider,
      Provider<EmailServiceUseCase> getEmailServiceUseCaseProvider,
      Provider<ClientSyncRepository> clientSyncRepositoryProvider,
      Provider<ProductSyncRepository> productSyncRepositoryProvider,
      Provider<DetailUnitSyncRepository> detailUnitSyncRepositoryProvider,
      Provider<DocLiquidationRepository> docLiquidationRepositoryProvider,
      Provider<DownloadSincronizeUseCase> downloadSincronizeUseCaseProvider,
      Provider<InvoiceAndSellerRepository> invoiceAndSellerRepositoryProvider,
      Provider<DetailInvoiceRepository> detailInvoiceRepositoryProvider,
      Provider<UpdateAppUseCase> getUpdateUseCaseProvider, Provider<PragmaDao> pragmaDaoProvider,
      Provider<DeleteDataUseCase> deleteDataBaseUseCaseProvider,
      Provider<AuditReconcileUseCase> auditReconcileProvider) {
    this.getLiquidationUseCaseProvider = getLiquidationUseCaseProvider;
    this.getProductCaseProvider = getProductCaseProvider;
    this.syncronizeUseCaseProvider = syncronizeUseCaseProvider;
    this.getEmailServiceUseCaseProvider = getEmailServiceUseCaseProvider;
    this.clientSyncRepositoryProvider = clientSyncRepositoryProvider;
    this.productSyncRepositoryProvider = productSyncRepositoryProvider;
    this.detailUnitSyncRepositoryProvider = detailUnitSyncRepositoryProvider;
    this.docLiquidationRepositoryProvider = docLiquidationRepositoryProvider;
    this.downloadSincronizeUseCaseProvider = downloadSincronizeUseCaseProvider;
    this.invoiceAndSellerRepositoryProvider = invoiceAndSellerRepositoryProvider;
    this.detailInvoiceRepositoryProvider = detailInvoiceRepositoryProvider;
    this.getUpdateUseCaseProvider = getUpdateUseCaseProvider;
    this.pragmaDaoProvider = pragmaDaoProvider;
    this.deleteDataBaseUseCaseProvider = deleteDataBaseUseCaseProvider;
    this.auditReconcileProvider = auditReconcileProvider;
  }

  // Static equivalent of the constructor with the same fifteen parameters in the same order; it
  // adds no caching or validation.
  public static SincronizeViewModel_Factory create(
      Provider<GetLiquidationUseCase> getLiquidationUseCaseProvider,
      Provider<ProductCase> getProductCaseProvider,
      Provider<SyncronizeUseCase> syncronizeUseCaseProvider,
      Provider<EmailServiceUseCase> getEmailServiceUseCaseProvider,
      Provider<ClientSyncRepository> clientSyncRepositoryProvider,
      Provider<ProductSyncRepository> productSyncRepositoryProvider,
      Provider<DetailUnitSyncRepository> detailUnitSyncRepositoryProvider,
      Provider<DocLiquidationRepository> docLiquidationRepositoryProvider,
      Provider<DownloadSincronizeUseCase> downloadSincronizeUseCaseProvider,
      Provider<InvoiceAndSellerRepository> invoiceAndSellerRepositoryProvider,
      Provider<DetailInvoiceRepository> detailInvoiceRepositoryProvider,
      Provider<UpdateAppUseCase> getUpdateUseCaseProvider, Provider<PragmaDao> pragmaDaoProvider,
      Provider<DeleteDataUseCase> deleteDataBaseUseCaseProvider,
      Provider<AuditReconcileUseCase> auditReconcileProvider) {
    return new SincronizeViewModel_Factory(getLiquidationUseCaseProvider, getProductCaseProvider, syncronizeUseCaseProvider, getEmailServiceUseCaseProvider, clientSyncRepositoryProvider, productSyncRepositoryProvider, detailUnitSyncRepositoryProvider, docLiquidationRepositoryProvider, downloadSincronizeUseCaseProvider, invoiceAndSellerRepositoryProvider, detailInvoiceRepositoryProvider, getUpdateUseCaseProvider, pragmaDaoProvider, deleteDataBaseUseCaseProvider, auditReconcileProvider);
  }

  // Builds the view model from values that are already resolved, bypassing the providers, so it
  // can also be called directly with hand-made instances. Arguments are forwarded unchanged and in
  // the order received, which is the order the view model constructor takes them.
  public static SincronizeViewModel newInstance(GetLiquidationUseCase getLiquidationUseCase,
      ProductCase getProductCase, SyncronizeUseCase syncronizeUseCase,
      EmailServiceUseCase getEmailServiceUseCase, ClientSyncRepository clientSyncRepository,
      ProductSyncRepository productSyncRepository,
      DetailUnitSyncRepository detailUnitSyncRepository,
      DocLiquidationRepository docLiquidationRepository,
      DownloadSincronizeUseCase downloadSincronizeUseCase,
      InvoiceAndSellerRepository invoiceAndSellerRepository,
      DetailInvoiceRepository detailInvoiceRepository, UpdateAppUseCase getUpdateUseCase,
      PragmaDao pragmaDao, DeleteDataUseCase deleteDataBaseUseCase,
      AuditReconcileUseCase auditReconcile) {
    return new SincronizeViewModel(getLiquidationUseCase, getProductCase, syncronizeUseCase, getEmailServiceUseCase, clientSyncRepository, productSyncRepository, detailUnitSyncRepository, docLiquidationRepository, downloadSincronizeUseCase, invoiceAndSellerRepository, detailInvoiceRepository, getUpdateUseCase, pragmaDao, deleteDataBaseUseCase, auditReconcile);
  }

  // Each call resolves all fifteen providers and builds a fresh view model, so calling it twice
  // gives two separate view models.
  @Override
  public SincronizeViewModel get() {
    // Providers are called left to right in field order. If one of them throws, for example while
    // opening a repository, the remaining providers are not called and no view model is built.
    // Whether the repositories, the DAO and the use cases are shared between view models depends
    // on how each provider was bound, not on this factory.
    return newInstance(getLiquidationUseCaseProvider.get(), getProductCaseProvider.get(), syncronizeUseCaseProvider.get(), getEmailServiceUseCaseProvider.get(), clientSyncRepositoryProvider.get(), productSyncRepositoryProvider.get(), detailUnitSyncRepositoryProvider.get(), docLiquidationRepositoryProvider.get(), downloadSincronizeUseCaseProvider.get(), invoiceAndSellerRepositoryProvider.get(), detailInvoiceRepositoryProvider.get(), getUpdateUseCaseProvider.get(), pragmaDaoProvider.get(), deleteDataBaseUseCaseProvider.get(), auditReconcileProvider.get());
  }
}
