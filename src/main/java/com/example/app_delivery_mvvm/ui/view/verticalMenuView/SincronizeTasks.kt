package com.example.app_delivery_mvvm.ui.view.verticalMenuView

import androidx.appcompat.app.AlertDialog
import com.example.app_delivery_mvvm.Data.model.liquidationModel.LiquidationInfoModel
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.LoadingDialogUtils
import com.example.app_delivery_mvvm.databinding.ItemSincronizeComponentBinding
import com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel.ApiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** Plays a row's animation as its step goes: loading, done (complete) or failed (warning). Runs until the activity ends. */
private suspend fun observeRow(a: SincronizeActivity, state: StateFlow<ApiState>, row: ItemSincronizeComponentBinding) {
    state.collect {
        when (it) {
            ApiState.Loading -> a.animationLoading(row.lottie)
            ApiState.Success -> row.lottie.run { setAnimation(R.raw.complete); playAnimation() }
            is ApiState.Error -> a.animationWarning(row.lottie, row.progressLoad)
            else -> Unit
        }
    }
}

// Tab 0, in the order of the rows (LoadBars)
suspend fun observerBar1(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateLiquidation, a.binding.itemSincronizeOne)
suspend fun observerBar2(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateUnit, a.binding.itemUnit)
suspend fun observerBar3(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateDoc, a.binding.itemSincronizeDoc)
suspend fun observerBar4(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateInvoice, a.binding.itemSincronizeTwo)
suspend fun observerBar5(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateDetail, a.binding.itemSincronizeThree)
suspend fun observerBar6(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateClient, a.binding.itemSincronizeFour)
suspend fun observerBar7(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateProduct, a.binding.itemSincronizeFive)
suspend fun observerBar8(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateUnitDetail, a.binding.itemUnitDetail)
suspend fun observerBar9(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateReasonReturn, a.binding.itemReasonReturn)
suspend fun observerBar10(a: SincronizeActivity) = observeRow(a, a.viewModel.apiStateBank, a.binding.itemBank)

// Tab 1, in the order of the rows (DownloadData)
suspend fun observerBarDownload1(a: SincronizeActivity) = observeRow(a, a.downloadSincronizeViewModel.apiStateLiq, a.binding.itemDownloadOne)
suspend fun observerBarDownload2(a: SincronizeActivity) = observeRow(a, a.downloadSincronizeViewModel.apiStateReturn, a.binding.itemDownloadThree)
suspend fun observerBarDownload3(a: SincronizeActivity) = observeRow(a, a.downloadSincronizeViewModel.apiStateVoucher, a.binding.itemDownloadFour)
suspend fun observerBarDownload4(a: SincronizeActivity) = observeRow(a, a.downloadSincronizeViewModel.apiStateDelivery, a.binding.itemDownloadFive)
suspend fun observerBarDownload5(a: SincronizeActivity) = observeRow(a, a.downloadSincronizeViewModel.apiStateLocation, a.binding.itemDownloadSix)
suspend fun observerBarDownload6(a: SincronizeActivity) = observeRow(a, a.downloadSincronizeViewModel.apiStateVisit, a.binding.itemDownloadSeven)

/** Sends [liquidations] and what was recorded on them; the outcome messages come back through downloadComplete. */
suspend fun dataUpLogisticaTask(a: SincronizeActivity, liquidations: List<LiquidationInfoModel>) =
    a.downloadSincronizeViewModel.dataUp(a, liquidations) { a.downloadComplete(it) }

/** Mails the database file to support, then closes the loader and the confirmation. */
suspend fun sendDatabaseByEmail(a: SincronizeActivity, dialog: AlertDialog, loader: LoadingDialogUtils) {
    val error = a.viewModel.sendDatabaseByEmail(a)
    loader.hideLoading()
    dialog.dismiss()
    if (error == null) a.downloadComplete("Base de datos enviada por correo") else a.failMessage("No se pudo enviar la base de datos: $error")
}

/** "Respaldo": a copy of the database, its journal written in first, kept on the device. */
suspend fun sendDatabaseSnapshot(a: SincronizeActivity) {
    a.closeDatabaseConnectionsManual()
    withContext(Dispatchers.IO) { runCatching { a.databaseReplacementUseCase.snapshot() } }
        .onSuccess { a.downloadComplete("Respaldo guardado: ${it.name}") }
        .onFailure { a.failMessage("No se pudo guardar el respaldo: ${it.message}") }
}
