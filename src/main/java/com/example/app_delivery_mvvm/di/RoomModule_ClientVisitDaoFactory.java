/*
 * Forwards a DeliveryDataBase to RoomModule.INSTANCE.ClientVisitDao and returns the ClientVisitDao
 * it gives back; the class holds no state.
 */
package com.example.app_delivery_mvvm.di;

import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase;
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientVisitDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Copies the provider's Singleton scope as metadata; the static method below caches nothing, so
 * each call reaches the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ClientVisitDaoFactory {
  public static ClientVisitDao ClientVisitDao(DeliveryDataBase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.ClientVisitDao(db));
  }
}
