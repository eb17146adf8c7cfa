package com.example.app_delivery_mvvm.audit.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.AuditEventEntity
import com.example.app_delivery_mvvm.audit.AuditExportUseCase
import com.example.app_delivery_mvvm.audit.ui.AuditFormat.DAY_MS
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Carga y filtra el log técnico. Antes de leer se vacía el buffer de [Audit], así lo que se ve al
 * abrir la bitácora ya está persistido.
 */
@HiltViewModel
class AuditLogViewModel @Inject constructor(
    private val export: AuditExportUseCase,
) : ViewModel() {

    // Filtros en curso (entrada del usuario).
    var category: String = ""      // "" = todas
    var onlyErrors: Boolean = false
    var days: Int = 7
    var query: String = ""

    val events = MutableLiveData<List<AuditEventEntity>>(emptyList())
    val counts = MutableLiveData<Map<String, Int>>(emptyMap())
    val errorCount = MutableLiveData(0)

    val exporting = MutableLiveData(false)
    val exportMessage = MutableLiveData<String?>(null)       // mensaje efímero tras exportar
    val integrity = MutableLiveData<String?>(null)           // resultado de verificar la cadena

    private var searchJob: Job? = null

    fun load(debounceMs: Long = 0) {
        // Cancelling the previous search keeps an older, slower query from posting results over a
        // newer one. While the user types, only the last call outlives the debounce.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (debounceMs > 0) delay(debounceMs)
            Audit.flush()                       // los eventos recién emitidos ya están en la consulta
            // Without a reader nothing is posted, and the screen keeps its previous lists.
            val dao = Audit.reader() ?: return@launch
            val now = System.currentTimeMillis()
            // The window covers `days` calendar days including today. With days = 7 it starts at
            // midnight six days before today.
            val fromMs = AuditFormat.startOfDay(now) - (days - 1) * DAY_MS
            val toMs = now + DAY_MS             // asegura incluir el final del día actual
            // El filtro de errores se toma una sola vez para ambas consultas.
            val errorsFilter = if (onlyErrors) 1 else 0

            // Cada resultado se postea apenas se obtiene.
            val evs = dao.search(fromMs, toMs, category, errorsFilter, query.trim(), LIMIT, 0)
            events.postValue(evs)
            val categoryTotals = dao.countsByCategory(fromMs, toMs, errorsFilter, query.trim())
            counts.postValue(categoryTotals.associate { it.category to it.total })
            // The error total ignores category, text and the only-errors switch. It counts every
            // error in the date range.
            val errs = dao.errorCount(fromMs, toMs)
            errorCount.postValue(errs)
        }
    }

    /** Limpia todos los filtros (tipo, errores, texto) y recarga. El día no se toca. */
    fun clearFilters() {
        category = ""
        onlyErrors = false
        query = ""
        load()
    }

    fun share() {
        // This is set synchronously before launching, so a second tap that arrives before the
        // export ends returns here.
        if (exporting.value == true) return
        exporting.value = true
        viewModelScope.launch {
            val msg = when (val r = export.export()) {
                is AuditExportUseCase.Result.Ok -> "Bitácora enviada (${r.sizeKb} KB)"
                is AuditExportUseCase.Result.Fail -> r.message
            }
            exportMessage.postValue(msg)
            exporting.postValue(false)
        }
    }

    fun verifyIntegrity() {
        viewModelScope.launch {
            val report = Audit.verifyChain()
            val msg = when {
                report == null -> "La bitácora no está disponible"
                report.brokenAtSeq == null -> "Bitácora íntegra: ${report.checked} eventos verificados"
                else -> "ALERTA: la cadena se rompe en el evento #${report.brokenAtSeq} " +
                    "(${report.checked} verificados antes). Hay datos alterados o faltantes."
            }
            integrity.postValue(msg)
        }
    }

    companion object {
        /**
         * This caps the rows per search. Only the first page (offset 0) is ever requested.
         */
        const val LIMIT = 500
    }
}
