/*
 * Adds WebSocketViewModel_HiltModules.BindsModule to ViewModelComponent, the component Hilt builds
 * to satisfy a ViewModel's dependencies.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.example.app_delivery_mvvm.di.WebSockets.WebSocketViewModel_HiltModules.BindsModule"
)
public class _com_example_app_delivery_mvvm_di_WebSockets_WebSocketViewModel_HiltModules_BindsModule {
}
