/*
 * Calls the provider on NetworkModule.INSTANCE, the Kotlin object's instance, and passes the
 * result through checkNotNullFromProvides, which throws NullPointerException on null.
 */
package com.example.app_delivery_mvvm.di;

import com.example.app_delivery_mvvm.Data.network.LiquidationApiClient;
import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideLiquidationApiClientFactory {
  public static LiquidationApiClient provideLiquidationApiClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLiquidationApiClient(retrofit));
  }
}
