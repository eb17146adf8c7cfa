package com.example.app_delivery_mvvm.ui.view.verticalMenuView

import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.Data.model.liquidationModel.LiquidationInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SincronizeOptionsDownloadAction(private val activity: SincronizeActivity) {
    // Ejecuta el envío: valida las liquidaciones sin enviar en el view model de descarga
    // con la actividad y los dos observadores
    suspend fun execute() {
        // The first callback gets the liquidations with no recorded action, the second the others.
        activity.downloadSincronizeViewModel.OnCreate(
            activity,
            { launchSinAccionesDialog(activity, it) },
            { launchWarningDialog(activity, it) }
        )
    }

    companion object {
        // Muestra el diálogo de advertencias de las liquidaciones en el main thread usando lifecycleScope de la actividad
        fun launchWarningDialog(activity: SincronizeActivity, liquidations: List<LiquidationInfoModel>?) {
            // Cancelled with the activity, and the UI callbacks run on the main thread.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.dialogWarning(liquidations.orEmpty())
            }
        }

        // Pide la autorización del supervisor (envío sin acciones registradas) en el main thread usando lifecycleScope de la actividad
        fun launchSinAccionesDialog(activity: SincronizeActivity, liquidations: List<LiquidationInfoModel>?) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.showDialogSinAcciones(liquidations.orEmpty())
            }
        }
    }
}

/** The send of tab 1 (toolbar and actions dialog). */
suspend fun sendDownloadedLiquidations(a: SincronizeActivity) = SincronizeOptionsDownloadAction(a).execute()
