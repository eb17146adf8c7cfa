/*
 * Calls provideNetworkRepository with the given Context and rejects a null result with
 * NullPointerException through checkNotNullFromProvides. QualifierMetadata lists the
 * ApplicationContext qualifier used by this binding.
 */
package com.example.app_delivery_mvvm.di;

import android.content.Context;
import com.example.app_delivery_mvvm.common.utils.NetworkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModule_ProvideNetworkRepositoryFactory {
  public static NetworkRepository provideNetworkRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkRepository(context));
  }
}
