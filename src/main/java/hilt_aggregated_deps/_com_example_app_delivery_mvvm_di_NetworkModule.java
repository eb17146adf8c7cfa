/*
 * Installs com.example.app_delivery_mvvm.di.NetworkModule in SingletonComponent, so its bindings
 * are shared app-wide.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.example.app_delivery_mvvm.di.NetworkModule"
)
public class _com_example_app_delivery_mvvm_di_NetworkModule {
}
