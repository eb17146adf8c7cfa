/*
 * Empty marker class whose annotation tells Hilt to add the PaymentMethodActivity injector entry
 * point to ActivityComponent, so it can be injected.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.example.app_delivery_mvvm.ui.view.viewsRoute.PaymentMethodActivity_GeneratedInjector"
)
public class _com_example_app_delivery_mvvm_ui_view_viewsRoute_PaymentMethodActivity_GeneratedInjector {
}
