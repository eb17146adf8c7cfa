/*
 * Empty marker class whose annotation makes Hilt install the SincronizeViewModel KeyModule into
 * ActivityRetainedComponent, unlike its BindsModule, which goes into ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.SincronizeViewModel_HiltModules.KeyModule"
)
public class _com_example_app_delivery_mvvm_ui_viewmodel_verticalMenuViewModel_SincronizeViewModel_HiltModules_KeyModule {
}
