/*
 * Supplies ConfigurationUserDao, imported from its own configurationUserDao package, by forwarding
 * the database to RoomModule.INSTANCE.ConfigurationUserDao.
 */
package com.example.app_delivery_mvvm.di;

import com.example.app_delivery_mvvm.Data.database.DeliveryDataBase;
import com.example.app_delivery_mvvm.Data.database.dao.configurationUserDao.ConfigurationUserDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ConfigurationUserDaoFactory {
  public static ConfigurationUserDao ConfigurationUserDao(DeliveryDataBase db) {
    // checkNotNullFromProvides returns the DAO as is when non-null and throws NullPointerException
    // otherwise, so callers need no null check.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.ConfigurationUserDao(db));
  }
}
