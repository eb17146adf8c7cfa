/*
 * Shows the unsent records as grouped rows. The user can filter them by type, select single
 * records or whole liquidations, and send them through the view model. Every list-related LiveData
 * funnels into render(), which rebuilds the chips, rows, subtitle and bottom bar from current
 * state. Connectivity is checked in onStart and then tracked by a callback that lives from onStart
 * to onStop; setOnline updates the banner and the adapter's sendEnabled flag, then re-renders. The
 * progress and result LiveData drive a sending overlay and a non-cancelable summary dialog.
 */
package com.example.app_delivery_mvvm.audit.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.RecordStateEntity
import com.example.app_delivery_mvvm.databinding.ActivityPendingSendBinding
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint

/** "Registros pendientes de envío": lista los registros sin enviar, con filtro
 *  por tipo, agrupación por liquidación, expandir/colapsar, selección por
 *  grupo y envío con confirmación y resumen. Si no hay señal, el envío queda
 *  desactivado y los registros se conservan. */
@AndroidEntryPoint
class PendingSendActivity : Hilt_PendingSendActivity(), RecordActions {

    /**
     * Reads through the lateinit binding, so it must not be accessed before onCreate inflates it.
     */
    override val contentRoot get() = binding.root

    private lateinit var binding: ActivityPendingSendBinding
    private val vm: PendingSendViewModel by viewModels()
    private lateinit var adapter: RecordListAdapter

    private val filters = listOf("TODOS" to "Todos", "ENTREGA" to "Entregas",
        "DEVOLUCION" to "Devoluciones", "COBRO" to "Cobros")
    /**
     * Filled once by buildChips, so render can update each chip's count and checked state by key.
     */
    private val chips = mutableMapOf<String, Chip>()

    /**
     * Starts true until onStart queries the real state, and render uses it to enable btnSend.
     */
    private var online = true
    private val connectivity by lazy {
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    /**
     * The callbacks run off the main thread, so each one posts to the UI thread before touching
     * views. onLost re-queries instead of assuming offline, because another network may still
     * provide internet.
     */
    private val netCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = runOnUiThread { setOnline(true) }
        override fun onLost(network: Network) = runOnUiThread { setOnline(isOnlineNow()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingSendBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.inflateMenu(R.menu.menu_audit)
        binding.toolbar.menu.findItem(R.id.action_pending).isVisible = false
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_history -> AuditNav.history(this)
                R.id.action_log -> AuditNav.log(this)
            }
            true
        }

        // render returns early until this assignment, since setOnline and observers may call it.
        adapter = RecordListAdapter(pendingMode = true, actions = this)
        binding.rvPending.adapter = adapter

        buildChips()
        binding.btnSend.setOnClickListener { vm.resend(vm.selected.value.orEmpty()) }

        // A change to any of these four values redraws the whole list state.
        vm.records.observe(this) { render() }
        vm.selected.observe(this) { render() }
        vm.filter.observe(this) { render() }
        vm.expanded.observe(this) { render() }
        // With lost = 2 the banner is visible with the plural text, and with 0 it is hidden. The
        // click listener is reset on each emission.
        vm.lostCount.observe(this) { lost ->
            binding.tvLost.visibility = if (lost > 0) android.view.View.VISIBLE
            else android.view.View.GONE
            binding.tvLost.text = AuditFormat.plural(lost, "registro ya no está",
                "registros ya no están") + " en el equipo sin haberse enviado. Toca para ver el historial."
            binding.tvLost.setOnClickListener { AuditNav.history(this, null) }
        }
        // This only writes the subtitle when true. The next render overwrites tvSubtitle, so the
        // message lasts until the list state changes.
        vm.unavailable.observe(this) { unavailable ->
            if (unavailable) binding.tvSubtitle.text = "La bitácora no está disponible en este momento"
        }
        vm.progress.observe(this) { progress ->
            binding.sendingOverlay.visibility = if (progress != null) android.view.View.VISIBLE
            else android.view.View.GONE
            progress?.let {
                // maxOf keeps the bar's max at 1 or more. With total = 0 and done = 0 the max is 1
                // and the label reads "0 de 0".
                binding.progressSending.max = maxOf(it.total, 1)
                binding.progressSending.setProgressCompat(it.done, true)
                binding.tvSendingStatus.text = "${it.done} de ${it.total}"
            }
        }
        // Aceptar sets result back to null. Without that, LiveData would redeliver the old message
        // to a new observer and show the dialog again.
        vm.result.observe(this) { message ->
            if (message != null) {
                AlertDialog.Builder(this)
                    .setTitle("Resultado del envío")
                    .setMessage(message)
                    .setPositiveButton("Aceptar") { _, _ -> vm.result.value = null }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    private fun buildChips() {
        filters.forEach { (key, label) ->
            val chip = Chip(this).apply {
                text = label
                isCheckable = true
                isChecked = key == "TODOS"
                setOnClickListener { vm.filter.value = key }
            }
            chips[key] = chip
            binding.chipFilter.addView(chip)
        }
    }

    private fun isOnlineNow(): Boolean {
        // A missing active network or missing capabilities yield false.
        val caps = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        return caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    override fun onStart() {
        super.onStart()
        setOnline(isOnlineNow())
        // If registration throws, the failure is swallowed and online keeps the value just
        // queried.
        runCatching {
            connectivity.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                netCallback
            )
        }
    }

    override fun onStop() {
        // Wrapped because unregistering a callback that was never registered throws
        // IllegalArgumentException.
        runCatching { connectivity.unregisterNetworkCallback(netCallback) }
        super.onStop()
    }

    private fun setOnline(value: Boolean) {
        online = value
        binding.tvConnection.text = if (value) "Conexión disponible"
        else "Sin conexión. Podrás enviar cuando vuelva la señal. Los registros siguen guardados en el equipo."
        binding.tvConnection.setBackgroundColor(getColor(
            if (value) R.color.audit_primary_tint else R.color.audit_error_tint))
        binding.tvConnection.setTextColor(getColor(
            if (value) R.color.audit_primary_dark else R.color.audit_error))
        adapter.sendEnabled = value
        render()
    }

    private fun shown(): List<RecordStateEntity> {
        val filter = vm.filter.value ?: "TODOS"
        return vm.records.value.orEmpty()
            .filter { filter == "TODOS" || it.type == filter }
    }

    private fun render() {
        if (!::adapter.isInitialized) return
        val all = vm.records.value.orEmpty()

        filters.forEach { (key, label) ->
            val count = if (key == "TODOS") all.size else all.count { it.type == key }
            chips[key]?.apply {
                text = "$label  $count"
                isChecked = (vm.filter.value ?: "TODOS") == key
            }
        }

        val selected = vm.selected.value.orEmpty()
        // Only filtered records become rows, while the empty state and subtitle below use the
        // unfiltered list.
        adapter.submitList(RecordRows.build(shown(), vm.expanded.value.orEmpty(), selected, pendingMode = true))

        binding.emptyState.visibility = if (all.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        binding.rvPending.visibility = if (all.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        // For records in liquidations 10, 10 and 12, three records are counted across 2 distinct
        // liquidations.
        val liquidations = all.map { it.liquidationId }.distinct().size
        binding.tvSubtitle.text = if (all.isEmpty()) "Sin pendientes"
        else "${AuditFormat.plural(all.size, "registro", "registros")} " +
            "en ${AuditFormat.plural(liquidations, "liquidación", "liquidaciones")}"

        // La barra de envío aparece solo con selección; el botón requiere señal.
        binding.bottomBar.visibility = if (selected.isNotEmpty()) android.view.View.VISIBLE
        else android.view.View.GONE
        // Only ids still present in records are counted. A selected record hidden by the type
        // filter still counts.
        val selectedCount = all.count { selected.contains(it.uniqueId) }
        binding.tvSelection.text = AuditFormat.plural(selectedCount, "seleccionado", "seleccionados")
        binding.btnSend.text = "Enviar $selectedCount"
        // The button is disabled while offline or while the view model reports busy.
        binding.btnSend.isEnabled = online && !vm.busy
        binding.btnSend.backgroundTintList = android.content.res.ColorStateList.valueOf(
            getColor(if (online) R.color.audit_primary else R.color.audit_disabled_bg))
    }

    // --- RecordActions -------------------------------------------------------

    override fun onOpenItem(item: RecordStateEntity) {
        RecordDetailSheet.showRecord(this, item) { id -> AuditNav.log(this, id) }
    }

    override fun onSendItem(item: RecordStateEntity) {
        // A single-item send goes straight to resend without a confirmation dialog.
        vm.resend(listOf(item.uniqueId))
    }

    override fun onToggleItem(id: String) = vm.toggleSelected(id)

    override fun onToggleGroup(liquidationId: Int) = vm.toggleGroup(liquidationId)

    /**
     * This works as a toggle over the group's visible records. If all of them are selected they
     * are deselected, otherwise all are selected. An empty group yields allSelected false and
     * calls setSelected with an empty list.
     */
    override fun onSelectGroup(liquidationId: Int) {
        val ids = shown().filter { it.liquidationId == liquidationId }.map { it.uniqueId }
        val allSelected = ids.isNotEmpty() && ids.all { vm.selected.value.orEmpty().contains(it) }
        vm.setSelected(ids, !allSelected)
    }

    override fun onSendGroup(liquidationId: Int) {
        // The ids come from shown(), so only records of this liquidation that pass the current
        // type filter are sent.
        val ids = shown().filter { it.liquidationId == liquidationId }.map { it.uniqueId }
        AlertDialog.Builder(this)
            .setTitle("Enviar liquidación $liquidationId")
            .setMessage("Se enviarán ${ids.size} registros, uno por uno: " +
                "entregas, devoluciones y cobros.")
            .setPositiveButton("Enviar") { _, _ -> vm.resend(ids) }
            .setNegativeButton("Cancelar", null)
            .show()
    }

    /**
     * The records are reloaded on every unlock, whatever the value of first.
     */
    override fun onUnlocked(first: Boolean) {
        vm.load()
    }

    /** The lost-records banner, back and "Enviar" as PendingSendClickListener calls them. */
    companion object {
        /**
         * Static entry points that take the activity instance. They repeat the behavior of the
         * banner, navigation and send listeners set in onCreate, and the View argument is unused.
         */
        @JvmStatic fun onLostBannerClicked(a: PendingSendActivity, v: android.view.View) = AuditNav.history(a, null)
        @JvmStatic fun onNavigateBack(a: PendingSendActivity, v: android.view.View) = a.finish()
        @JvmStatic fun onResendClicked(a: PendingSendActivity, v: android.view.View) = a.vm.resend(a.vm.selected.value.orEmpty())
    }
}
