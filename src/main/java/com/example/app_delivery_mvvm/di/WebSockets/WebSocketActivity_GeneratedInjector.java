/*
 * Entry point, installed in ActivityComponent, through which Hilt injects WebSocketActivity; the
 * activity declares no injected fields, so injection sets nothing.
 */
package com.example.app_delivery_mvvm.di.WebSockets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebSocketActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebSocketActivity_GeneratedInjector {
  void injectWebSocketActivity(WebSocketActivity webSocketActivity);
}
