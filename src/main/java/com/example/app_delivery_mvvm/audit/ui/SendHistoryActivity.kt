/*
 * Shows a filterable list of records, with one chip per state carrying its count, a period spinner
 * and a search field. Each control writes its value into the view model and calls load. Both
 * LiveData observers then call render, which rebuilds the chip labels, the summary line and the
 * list from the current records and counts. The active filter lives in the view model, so the
 * controls take their starting state from it.
 */
package com.example.app_delivery_mvvm.audit.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.RecordStateEntity
import com.example.app_delivery_mvvm.databinding.ActivitySendHistoryBinding
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint

/**
 * Historial de registros con filtros por estado (incluidos eliminados y anulados),
 * periodo y búsqueda. Acepta un extra `query` opcional que precarga la búsqueda.
 */
@AndroidEntryPoint
class SendHistoryActivity : Hilt_SendHistoryActivity(), RecordActions {

    private lateinit var binding: ActivitySendHistoryBinding
    private val vm: SendHistoryViewModel by viewModels()
    private lateinit var adapter: RecordListAdapter
    /**
     * Keyed by state code in the order of states. Lookups for a missing code are skipped through
     * the safe call.
     */
    private val chips = LinkedHashMap<String, Chip>()

    override val contentRoot get() = binding.root

    /**
     * The empty code stands for every state. Render shows the sum of all counts for it instead of
     * a lookup.
     */
    private val states = listOf(
        "" to "Todos",
        "ENVIADO" to "Enviados",
        "PENDIENTE" to "Pendientes",
        "RECHAZADO" to "Rechazados",
        "PERDIDO" to "No están en el equipo",
        "ELIMINADO" to "Eliminados",
        "ANULADO" to "Anulados"
    )
    /**
     * Each label is paired with a day count that is compared against vm.days.
     */
    private val periods = listOf("Hoy" to 1, "7 días" to 7, "30 días" to 30, "6 meses" to 180)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // Oculta el acceso al historial, que es esta misma pantalla.
        binding.toolbar.inflateMenu(R.menu.menu_audit)
        binding.toolbar.menu.findItem(R.id.action_history).isVisible = false
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_pending -> AuditNav.pending(this)
                R.id.action_log -> AuditNav.log(this)
            }
            // Returning true consumes every menu click, including ids that match no branch.
            true
        }

        adapter = RecordListAdapter(false, this)
        binding.rvHistory.adapter = adapter

        // Un chip por estado (render le añade su conteo) y un desplegable para el periodo.
        states.forEach { (state, label) ->
            val chip = Chip(this).apply {
                text = label
                isCheckable = true
                // Reading vm.state keeps the checked chip right when the activity is recreated
                // while the view model survives.
                isChecked = state == vm.state
                // A click toggles only this chip. refreshChips then re-derives every chip from
                // vm.state, so a checked chip tapped again stays checked and the others are
                // unchecked.
                setOnClickListener { vm.state = state; refreshChips(); vm.load() }
            }
            chips[state] = chip
            binding.chipState.addView(chip)
        }
        binding.spPeriod.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, periods.map { it.first }
        )
        // If vm.days matches no period, indexOfFirst gives -1 and it is coerced to 0. For example,
        // with vm.days = 7 the index is 1 and "7 días" is selected.
        binding.spPeriod.setSelection(periods.indexOfFirst { it.second == vm.days }.coerceAtLeast(0), false)
        binding.spPeriod.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                // The guard skips a reload when the spinner reports the period already active,
                // such as the selection callback delivered after setSelection.
                if (vm.days != periods[pos].second) { vm.days = periods[pos].second; vm.load() }
            }
            override fun onNothingSelected(p: AdapterView<*>?) = Unit
        }

        // This runs before the TextWatcher is added, so the preset text does not start the delayed
        // load of the watcher below.
        intent.getStringExtra(EXTRA_QUERY)?.let { vm.query = it; binding.etSearch.setText(it) }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            // Every edit stores the text and requests the delayed load with 350, while the other
            // controls call load with no argument.
            override fun afterTextChanged(s: Editable?) { vm.query = s?.toString().orEmpty(); vm.load(350) }
            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) = Unit
            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) = Unit
        })

        vm.records.observe(this) { render() }
        // Render reads both values, so either update triggers it. A value not yet set is treated
        // as empty.
        vm.counts.observe(this) { render() }
    }

    /**
     * Reloads on every unlock, whether or not it is the first.
     */
    override fun onUnlocked(first: Boolean) { vm.load() }

    /** Tap en un registro: abre su detalle sin salir del historial. */
    override fun onOpenItem(item: RecordStateEntity) {
        RecordDetailSheet.showRecord(this, item) { AuditNav.log(this, it) }
    }

    private fun refreshChips() = states.forEach { (state, _) ->
        chips[state]?.isChecked = state == vm.state
    }

    private fun render() {
        // With no counts yet, every chip and the summary show 0.
        val counts = vm.counts.value.orEmpty()
        val total = counts.values.sum()
        states.forEach { (state, label) ->
            chips[state]?.text = "$label  ${if (state.isEmpty()) total else (counts[state] ?: 0)}"
        }
        binding.tvSummary.text =
            "${AuditFormat.plural(total, "registro", "registros")} · ${counts["ENVIADO"] ?: 0} enviados · " +
                "${counts["PENDIENTE"] ?: 0} pendientes · ${counts["RECHAZADO"] ?: 0} rechazados"
        // The list is resubmitted on every render, including renders triggered only by a change in
        // counts.
        adapter.submitList(RecordRows.build(vm.records.value.orEmpty(), null, emptySet(), false))
        // The empty view depends only on records, not on counts.
        binding.tvEmpty.isVisible = vm.records.value.orEmpty().isEmpty()
    }

    companion object {
        const val EXTRA_QUERY = "query"
        // The record's log link and the two observers as SendHistoryDispatcher calls them.
        @JvmStatic fun logItem(a: SendHistoryActivity, id: String): Any = AuditNav.log(a, id)
        @JvmStatic fun onRecordsChanged(a: SendHistoryActivity, l: List<*>?): Any = a.render()
        @JvmStatic fun onCountsChanged(a: SendHistoryActivity, m: Map<*, *>?): Any = a.render()
    }
}
