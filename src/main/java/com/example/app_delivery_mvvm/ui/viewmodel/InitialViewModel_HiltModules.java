/*
 * Puts the InitialViewModel class name into Hilt's set of view-model keys within the
 * activity-retained component, so Hilt's view-model factory builds that class through injection;
 * the private constructors block instances.
 */
package com.example.app_delivery_mvvm.ui.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

public final class InitialViewModel_HiltModules {
  private InitialViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.example.app_delivery_mvvm.ui.viewmodel.InitialViewModel";
    }
  }
}
