package com.example.app_delivery_mvvm.ui.view.verticalMenuView

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SincronizeOptionsDownloadAction(private val activity: SincronizeActivity) {
    // Ejecuta la acción de descarga de OPCE y COBRANZAS, llama al view model de descarga
    // con la actividad y los dos observadores
    suspend fun execute() {
        // Index 1 and 2 mark the two download observers; the sync action uses index 0.
        activity.downloadSincronizeViewModel.OnCreate(
            activity,
            SincronizeOptionsFunction(activity, 1),
            SincronizeOptionsFunction(activity, 2)
        )
    }

    companion object {
        // Lanza la segunda acción de descarga (OPCE) en el main thread usando lifecycleScope de la actividad
        fun launchSecondAction(activity: SincronizeActivity, todasOpces: List<OpcesEntity>?) {
            // Cancelled with the activity, and the UI callbacks run on the main thread.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                SincronizeOptionsDownloadAction(activity).execute()
            }
        }

        // Lanza la primera acción de descarga (COBRANZAS) en el main thread usando lifecycleScope de la actividad
        fun launchFirstAction(activity: SincronizeActivity, todasCobranzas: List<MoraMasterEntity>?) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                SincronizeOptionsDownloadAction(activity).execute()
            }
        }
    }
}
