/*
 * Entry point on the singleton component through which the application object receives its
 * injected fields; Hilt_MvvmAppDelivery calls it during onCreate.
 */
package com.example.app_delivery_mvvm;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MvvmAppDelivery.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MvvmAppDelivery_GeneratedInjector {
  void injectMvvmAppDelivery(MvvmAppDelivery mvvmAppDelivery);
}
