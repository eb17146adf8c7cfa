/*
 * Shows the full audit event log and lets the user filter it by search text, category, period and
 * errors only. Each control writes its filter into the view model and then calls vm.load, and
 * unlocking the screen also reloads. The view model's LiveData drives the screen: events and
 * counts both trigger render, which groups events into day headers and rows for LogAdapter.
 * One-time values (the integrity message and the export message) are reset to null after they are
 * shown, so LiveData does not show them again to a new observer.
 */
package com.example.app_delivery_mvvm.audit.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.AuditEventEntity
import com.example.app_delivery_mvvm.databinding.ActivityAuditLogBinding
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bitácora completa: todos los eventos con búsqueda, filtro por categoría/resultado/periodo,
 * resumen de errores, exportación y verificación de integridad.
 */
@AndroidEntryPoint
class AuditLogActivity : Hilt_AuditLogActivity() {

    private lateinit var binding: ActivityAuditLogBinding
    /**
     * This reads the lateinit binding, so it must not be used before onCreate inflates the layout.
     */
    override val contentRoot get() = binding.root
    /**
     * Every unlock reloads, whether or not it is the first one.
     */
    override fun onUnlocked(first: Boolean) { vm.load() }

    private val vm: AuditLogViewModel by viewModels()
    private lateinit var adapter: LogAdapter
    /**
     * Chips are keyed by category key, so render can reach each chip to change its label and
     * checked state.
     */
    private val chips = linkedMapOf<String, Chip>()

    // Clave de categoría ("" = todas) y su etiqueta visible
    private val categories = listOf(
        "" to "Todos", "ENVIO" to "Envíos", "OPERACION" to "Operaciones", "VISITA" to "Visitas",
        "LIQUIDACION" to "Liquidación", "SINCRONIZACION" to "Sincronización", "RED" to "Red",
        "SESION" to "Sesión", "ADMIN" to "Administración",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuditLogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.inflateMenu(R.menu.menu_audit)
        // Hides the menu entry that would open this same screen.
        binding.toolbar.menu.findItem(R.id.action_log).isVisible = false
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_pending -> AuditNav.pending(this)
                R.id.action_history -> AuditNav.history(this)
            }
            true
        }

        // Tapping an event opens its detail sheet, and an id chosen there opens the history
        // filtered to that id.
        adapter = LogAdapter { e: AuditEventEntity -> RecordDetailSheet.showEvent(this, e) { id -> openHistoryFor(id) } }
        binding.rvLog.adapter = adapter

        buildCategoryChips()
        setupPeriodSpinner()

        binding.chipErrors.setOnClickListener { onErrorsToggled() }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit stores the query and calls load(350). The other filter changes call load()
            // with no argument.
            override fun afterTextChanged(s: Editable?) { vm.query = s?.toString().orEmpty(); vm.load(350) }
        })
        // The watcher is already attached, so setText also runs afterTextChanged, which stores the
        // query again and loads.
        intent.getStringExtra(EXTRA_QUERY)?.let { vm.query = it; binding.etSearch.setText(it) }

        binding.btnClearFilters.setOnClickListener { clearFilters() }
        binding.btnShare.setOnClickListener { vm.share() }
        binding.btnVerify.setOnClickListener { vm.verifyIntegrity() }

        /* Estado colectado de forma sensible al ciclo de vida */
        vm.integrity.observe(this) { msg ->
            if (msg != null) {
                AlertDialog.Builder(this)
                    .setTitle("Integridad de la bitácora")
                    .setMessage(msg)
                    .setPositiveButton("Aceptar") { _, _ -> vm.integrity.value = null }
                    .setOnCancelListener { vm.integrity.value = null }
                    .show()
            }
        }
        vm.events.observe(this) { render() }
        vm.counts.observe(this) { render() }
        vm.errorCount.observe(this) { binding.chipErrors.text = "Solo errores  $it" }
        vm.exporting.observe(this) { binding.exportOverlay.visibility = if (it) View.VISIBLE else View.GONE }
        vm.exportMessage.observe(this) {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                vm.exportMessage.value = null
            }
        }
    }

    private fun buildCategoryChips() {
        for ((key, label) in categories) {
            val chip = Chip(this).apply {
                text = label; isCheckable = true
                // The chip is checked from vm.category, so a selection kept in the view model
                // survives recreation.
                isChecked = key == vm.category
                setOnClickListener {
                    vm.category = key
                    vm.load()
                }
            }
            chips[key] = chip
            binding.chipCategory.addView(chip)
        }
    }

    private fun setupPeriodSpinner() {
        binding.spPeriod.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, periods.map { it.first })
        val idx = periods.indexOfFirst { it.second == vm.days }
        // An unknown vm.days gives index -1, which is clamped to 0 ("Hoy"). For example, days=7
        // selects index 1.
        binding.spPeriod.setSelection(idx.coerceAtLeast(0), false)
        binding.spPeriod.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p: android.widget.AdapterView<*>?, v: View?, pos: Int, id: Long) {
                // This guard skips reloading when the selected period already matches vm.days,
                // such as on the spinner's initial selection.
                if (vm.days != periods[pos].second) { vm.days = periods[pos].second; vm.load() }
            }
            override fun onNothingSelected(p: android.widget.AdapterView<*>?) {}
        }
    }

    /**
     * Property initializers run at construction, so this list exists before onCreate calls
     * setupPeriodSpinner.
     */
    private val periods = listOf("Hoy" to 1, "Últimos 7 días" to 7, "Últimos 30 días" to 30, "6 meses" to 180)

    private fun onErrorsToggled() {
        vm.onlyErrors = binding.chipErrors.isChecked
        vm.load()
    }

    private fun clearFilters() {
        vm.clearFilters()
        // Clearing the text fires the watcher, which empties the query and calls load(350).
        binding.etSearch.setText("")
        // Setting isChecked in code does not call the chip's click listener.
        binding.chipErrors.isChecked = false
    }

    private fun openHistoryFor(id: String) = AuditNav.history(this, id)

    /* ---------------- Render ---------------- */

    private fun render() {
        val events = vm.events.value.orEmpty()
        val counts = vm.counts.value.orEmpty()
        val total = counts.values.sum()
        // Refresca etiquetas con conteos por categoría
        for ((c, label) in categories) {
            chips[c]?.text = "$label  ${if (c.isEmpty()) total else counts[c] ?: 0}"
            chips[c]?.isChecked = c == vm.category
        }

        val rows = mutableListOf<LogRow>()
        // Events are grouped by start of day, with the newest day first. Within a day, events keep
        // the view model's order.
        events.groupBy { AuditFormat.startOfDay(it.createdAt) }
            .toSortedMap(compareByDescending { it }).forEach { (day, list) ->
                val errs = list.count { it.result == "ERROR" }
                // The subtitle gives the day's event count and adds the error count only when at
                // least one event has result "ERROR".
                val sub = "${AuditFormat.plural(list.size, "evento", "eventos")}${if (errs > 0) " · ${AuditFormat.plural(errs, "error", "errores")}" else ""}"
                // Every event in the group shares the same start of day, so the first one supplies
                // the label.
                rows.add(LogRow.Day(AuditFormat.dayLabel(list.first().createdAt), sub))
                list.forEach { rows.add(LogRow.Event(it)) }
            }
        adapter.submitList(rows)
        binding.emptyState.visibility = if (events.isEmpty()) View.VISIBLE else View.GONE
        // When the size reaches LIMIT, the list is treated as capped and the subtitle adds "(los
        // más recientes)".
        binding.tvSubtitle.text = "${AuditFormat.plural(events.size, "evento", "eventos")}" +
            (if (events.size >= AuditLogViewModel.LIMIT) " (los más recientes)" else "")
    }

    companion object {
        /**
         * This is the intent extra that fills in the search box when the screen opens.
         */
        const val EXTRA_QUERY = "query"
        // The buttons as AuditLogClickListener calls them.
        @JvmStatic fun onErrorsToggled(a: AuditLogActivity, v: View) = a.onErrorsToggled()
        @JvmStatic fun onClearFiltersClicked(a: AuditLogActivity, v: View) = a.clearFilters()
        @JvmStatic fun onShareClicked(a: AuditLogActivity, v: View) = a.vm.share()
        @JvmStatic fun onVerifyClicked(a: AuditLogActivity, v: View) = a.vm.verifyIntegrity()
        /**
         * Each entry takes the activity explicitly and runs the same action as the matching
         * listener set in onCreate.
         */
        @JvmStatic fun onBackClicked(a: AuditLogActivity, v: View) = a.finish()
    }
}
