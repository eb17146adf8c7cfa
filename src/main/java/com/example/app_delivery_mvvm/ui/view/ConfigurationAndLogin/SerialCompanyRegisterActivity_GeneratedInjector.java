/*
 * Hilt entry point installed in the activity component. It is tied to
 * SerialCompanyRegisterActivity, and its single method takes that activity and fills its injected
 * fields.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SerialCompanyRegisterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SerialCompanyRegisterActivity_GeneratedInjector {
  void injectSerialCompanyRegisterActivity(SerialCompanyRegisterActivity serialCompanyRegisterActivity);
}
