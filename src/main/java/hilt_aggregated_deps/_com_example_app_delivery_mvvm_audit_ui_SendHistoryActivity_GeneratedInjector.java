/*
 * Declares SendHistoryActivity_GeneratedInjector an ActivityComponent entry point, letting Hilt
 * perform field injection into SendHistoryActivity.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.example.app_delivery_mvvm.audit.ui.SendHistoryActivity_GeneratedInjector"
)
public class _com_example_app_delivery_mvvm_audit_ui_SendHistoryActivity_GeneratedInjector {
}
