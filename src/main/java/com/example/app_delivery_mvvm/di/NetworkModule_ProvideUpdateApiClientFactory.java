/*
 * Makes NetworkModule's UpdateApiClient provider callable as a static method: the Retrofit
 * instance goes to NetworkModule.INSTANCE.provideUpdateApiClient and comes back unchanged.
 */
package com.example.app_delivery_mvvm.di;

import com.example.app_delivery_mvvm.Data.network.UpdateApiClient;
import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideUpdateApiClientFactory {
  public static UpdateApiClient provideUpdateApiClient(Retrofit retrofit) {
    // A null client from the provider raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUpdateApiClient(retrofit));
  }
}
