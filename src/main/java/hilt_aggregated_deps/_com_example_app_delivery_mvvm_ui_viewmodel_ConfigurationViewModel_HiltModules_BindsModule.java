/*
 * Empty marker class whose annotation makes Hilt install the ConfigurationViewModel BindsModule
 * into ViewModelComponent, the scope that builds ViewModels.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.example.app_delivery_mvvm.ui.viewmodel.ConfigurationViewModel_HiltModules.BindsModule"
)
public class _com_example_app_delivery_mvvm_ui_viewmodel_ConfigurationViewModel_HiltModules_BindsModule {
}
