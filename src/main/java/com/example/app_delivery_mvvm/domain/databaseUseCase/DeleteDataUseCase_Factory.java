/*
 * Builds DeleteDataUseCase objects for dependency injection from two providers, one for the delete
 * repository and one for the audit reconcile use case. Each get call asks both providers for a
 * value and passes the pair to the constructor. The static create and newInstance methods let a
 * caller wire the factory, or build the use case directly, without calling the constructors.
 */
package com.example.app_delivery_mvvm.domain.databaseUseCase;

import com.example.app_delivery_mvvm.Data.DeleteDataBaseRepository;
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteDataUseCase_Factory implements Factory<DeleteDataUseCase> {
  private final Provider<DeleteDataBaseRepository> repositoryProvider;

  private final Provider<AuditReconcileUseCase> auditReconcileProvider;

  public DeleteDataUseCase_Factory(Provider<DeleteDataBaseRepository> repositoryProvider,
      Provider<AuditReconcileUseCase> auditReconcileProvider) {
    this.repositoryProvider = repositoryProvider;
    this.auditReconcileProvider = auditReconcileProvider;
  }

  @Override
  public DeleteDataUseCase get() {
    // Calls the repository provider before the reconcile provider on every get, so each result
    // receives whatever both providers return at that moment.
    return newInstance(repositoryProvider.get(), auditReconcileProvider.get());
  }

  public static DeleteDataUseCase_Factory create(
      Provider<DeleteDataBaseRepository> repositoryProvider,
      Provider<AuditReconcileUseCase> auditReconcileProvider) {
    return new DeleteDataUseCase_Factory(repositoryProvider, auditReconcileProvider);
  }

  /**
   * Skips the providers altogether, so callers can build the use case from instances they already
   * hold.
   */
  public static DeleteDataUseCase newInstance(DeleteDataBaseRepository repository,
      AuditReconcileUseCase auditReconcileUseCase) {
    return new DeleteDataUseCase(repository, auditReconcileUseCase);
  }
}
