package com.example.app_delivery_mvvm.ui.view.verticalMenuView

import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.PendingActionsModel

// Clase que llama a OnCreate del view model de descarga desde el diálogo de acciones
class SincronizeActionsDownloadLoader(private val activity: SincronizeActivity)
{
   suspend fun execute() {
        // Only pendingObserver is passed by name, so every other parameter of OnCreate keeps its
        // default.
        activity.downloadSincronizeViewModel.OnCreate(
            activity,
            pendingObserver = PendingActionsFunction(1)
        )
    }

    companion object {
        fun acceptResult(list: List<PendingActionsModel?>) {
            // El resultado se ignora
        }
    }

}
