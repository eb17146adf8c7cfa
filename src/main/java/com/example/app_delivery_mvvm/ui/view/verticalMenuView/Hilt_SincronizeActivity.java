/*
 * Base activity that fills a SincronizeActivity's injected fields the first time the activity gets
 * a context. The constructor registers a context listener whose callback runs inject(). inject()
 * takes the component from a lazily built component manager, casts it to
 * SincronizeActivity_GeneratedInjector and passes in this instance cast to SincronizeActivity. The
 * same activity also wraps the default view model factory.
 */
package com.example.app_delivery_mvvm.ui.view.verticalMenuView;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Hilt_SincronizeActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  // Built on first use by componentManager(); volatile so other threads see it only once it is
  // fully built.
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Set before injecting, so a repeated context callback does nothing.
  private boolean injected = false;

  public Hilt_SincronizeActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view models with injected constructors through this activity's component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SincronizeActivity_GeneratedInjector) generatedComponent()).injectSincronizeActivity(UnsafeCasts.<SincronizeActivity>unsafeCast(this));
    }
  }
}
