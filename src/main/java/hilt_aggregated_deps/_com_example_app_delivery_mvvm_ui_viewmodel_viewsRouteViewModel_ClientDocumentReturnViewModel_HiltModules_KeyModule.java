/*
 * Empty marker class whose annotation makes Hilt install the ClientDocumentReturnViewModel
 * KeyModule into ActivityRetainedComponent, unlike its BindsModule, which goes into the
 * ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientDocumentReturnViewModel_HiltModules.KeyModule"
)
public class _com_example_app_delivery_mvvm_ui_viewmodel_viewsRouteViewModel_ClientDocumentReturnViewModel_HiltModules_KeyModule {
}
