/*
 * Builds the DeliveryDataBase through RoomModule.provideRoom, passing along the context it
 * receives.
 */
package com.example.app_delivery_mvvm.di;

import android.content.Context;
import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Besides the Singleton scope, the recorded ApplicationContext qualifier means the Context
 * argument is the application's context, not an activity's.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RoomModule_ProvideRoomFactory {
  public static DeliveryDataBase provideRoom(Context context) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideRoom(context));
  }
}
