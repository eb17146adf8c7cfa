package com.example.app_delivery_mvvm.ui.view.verticalMenuView

import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.PendingActionsModel

// Clase que llama a OnCreate del view model de descarga desde el diálogo de acciones
class SincronizeActionsDownloadLoader(private val activity: SincronizeActivity)
{
   suspend fun execute() {
        // With no onSinAcciones, the list callback receives every liquidation.
        activity.downloadSincronizeViewModel.OnCreate(
            activity,
            null,
            ::acceptResult
        )
    }

    companion object {
        fun acceptResult(list: List<*>) {
            // El resultado se ignora
        }
    }

}
