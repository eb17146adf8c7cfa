/*
 * Hilt entry point installed in the activity component. Its single method fills
 * LoginViewActivity's injected fields, and Hilt_LoginViewActivity casts its component to this type
 * to call it.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginViewActivity_GeneratedInjector {
  void injectLoginViewActivity(LoginViewActivity loginViewActivity);
}
