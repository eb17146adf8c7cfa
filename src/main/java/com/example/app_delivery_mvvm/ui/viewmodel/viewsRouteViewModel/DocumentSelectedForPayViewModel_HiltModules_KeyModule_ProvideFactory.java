/*
 * Wraps DocumentSelectedForPayViewModel_HiltModules.KeyModule.provide() in a static method that
 * Dagger calls. Preconditions.checkNotNullFromProvides turns a null result into a
 * NullPointerException, so the key set never receives null.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel;

import dagger.internal.DaggerGenerated;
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
public final class DocumentSelectedForPayViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DocumentSelectedForPayViewModel_HiltModules.KeyModule.provide());
  }
}
