/*
 * Declares Hilt providers for app-wide network objects. They supply two Retrofit instances built
 * by retrofitFor from URLs held in MvvmAppDelivery.prefs, two API clients created from an injected
 * Retrofit, and a NetworkRepository on the application Context. Being @Singleton, each provider
 * runs at most once per component.
 */
package com.example.app_delivery_mvvm.di

import android.content.Context
import com.example.app_delivery_mvvm.Data.network.LiquidationApiClient
import com.example.app_delivery_mvvm.Data.network.UpdateApiClient
import com.example.app_delivery_mvvm.Data.network.retrofitFor
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.common.utils.NetworkRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

/** The two servers; their addresses are the settings read when the app first needs each one. */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Singleton
    @Provides
    fun provideRetrofit(): Retrofit = retrofitFor(MvvmAppDelivery.prefs.getApiUrl())

    @Singleton
    @Provides
    fun provideRetrofitUpdate(): Retrofit = retrofitFor(MvvmAppDelivery.prefs.getUpdateUrl())

    @Singleton
    @Provides
    fun provideLiquidationApiClient(retrofit: Retrofit): LiquidationApiClient = retrofit.create(LiquidationApiClient::class.java)

    @Singleton
    @Provides
    fun provideUpdateApiClient(retrofit: Retrofit): UpdateApiClient = retrofit.create(UpdateApiClient::class.java)

    @Singleton
    @Provides
    fun provideNetworkRepository(@ApplicationContext context: Context): NetworkRepository = NetworkRepository(context)
}
