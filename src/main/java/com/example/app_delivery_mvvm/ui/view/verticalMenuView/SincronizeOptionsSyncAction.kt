package com.example.app_delivery_mvvm.ui.view.verticalMenuView

import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.domain.model.liquidationModel.LiquidationDomain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SincronizeOptionsSyncAction(private val activity: SincronizeActivity) {
    // Ejecuta la acción de sincronización: envía la versión del dispositivo
    // y luego llama a onCreate del viewModel
    suspend fun execute() {
        // Runs before onCreate, so within this coroutine the device version is sent first and the
        // view model starts afterwards.
        activity.sendDeviceVersion(activity)
        activity.viewModel.onCreate(activity) { launchExpiredLiquidations(activity, it) }
    }

    companion object {
        // Muestra las liquidaciones vencidas sin enviar en el main thread usando lifecycleScope de la actividad
        fun launchExpiredLiquidations(activity: SincronizeActivity, liquidations: List<LiquidationDomain>?) {
            // Tied to the activity lifecycle, so the work is cancelled when the activity is
            // destroyed.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.ShowExpiredLiquidation(liquidations.orEmpty())
            }
        }
    }
}

/** The receive of tab 0 (toolbar and actions dialog). */
suspend fun receiveLiquidations(a: SincronizeActivity) = SincronizeOptionsSyncAction(a).execute()
