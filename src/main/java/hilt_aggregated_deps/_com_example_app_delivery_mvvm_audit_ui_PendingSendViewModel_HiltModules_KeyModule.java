/*
 * Places PendingSendViewModel_HiltModules.KeyModule in ActivityRetainedComponent, where Hilt
 * collects the set of ViewModel class-name keys.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.example.app_delivery_mvvm.audit.ui.PendingSendViewModel_HiltModules.KeyModule"
)
public class _com_example_app_delivery_mvvm_audit_ui_PendingSendViewModel_HiltModules_KeyModule {
}
