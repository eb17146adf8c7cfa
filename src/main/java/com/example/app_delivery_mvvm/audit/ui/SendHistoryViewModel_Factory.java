/*
 * Builds SendHistoryViewModel for Dagger; the view model takes no dependencies, so the factory has
 * no state and one shared instance serves every caller.
 */
package com.example.app_delivery_mvvm.audit.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendHistoryViewModel_Factory implements Factory<SendHistoryViewModel> {
  @Override
  public SendHistoryViewModel get() {
    return newInstance();
  }

  public static SendHistoryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SendHistoryViewModel newInstance() {
    return new SendHistoryViewModel();
  }

  // The holder class delays building the shared factory until create first runs, and class
  // initialization makes that happen once.
  private static final class InstanceHolder {
    private static final SendHistoryViewModel_Factory INSTANCE = new SendHistoryViewModel_Factory();
  }
}
