/*
 * Registers MvvmAppDelivery_GeneratedInjector as a SingletonComponent entry point, so Hilt can
 * inject the application class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.example.app_delivery_mvvm.MvvmAppDelivery_GeneratedInjector"
)
public class _com_example_app_delivery_mvvm_MvvmAppDelivery_GeneratedInjector {
}
