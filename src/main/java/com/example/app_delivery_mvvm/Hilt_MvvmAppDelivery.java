/*
 * Base Application that owns the app-wide dependency component and injects MvvmAppDelivery's
 * fields during onCreate. The component manager creates the singleton component on first request,
 * passing this application as the context module. generatedComponent hands that same component to
 * any caller.
 */
package com.example.app_delivery_mvvm;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MvvmAppDelivery extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMvvmAppDelivery_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MvvmAppDelivery.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate means fields are set when the subclass's onCreate continues
    // after its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns a second call into a no-op, so fields are injected only once.
    if (!injected) {
      injected = true;
      ((MvvmAppDelivery_GeneratedInjector) generatedComponent()).injectMvvmAppDelivery(UnsafeCasts.<MvvmAppDelivery>unsafeCast(this));
    }
  }
}
