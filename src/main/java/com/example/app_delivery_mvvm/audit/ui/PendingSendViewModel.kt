/*
 * Backs a screen of audit records still waiting to be sent. refresh reconciles state, flushes the
 * audit log, and reads open records and the lost count into LiveData; if no reader exists it only
 * sets unavailable. resend looks up the chosen ids among the loaded records and runs the resend
 * use case while posting progress. It logs the start and the outcome, refreshes, then posts a
 * message for the user. Selection and expanded groups are whole sets that are replaced on each
 * change, and busy blocks a second resend until the first coroutine ends.
 */
package com.example.app_delivery_mvvm.audit.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase
import com.example.app_delivery_mvvm.audit.RecordStateEntity
import com.example.app_delivery_mvvm.audit.ResendPendingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PendingSendViewModel @Inject constructor(
    private val reconcile: AuditReconcileUseCase,
    private val resender: ResendPendingUseCase,
) : ViewModel() {

    val records = MutableLiveData<List<RecordStateEntity>>(emptyList())
    val lostCount = MutableLiveData(0)
    val unavailable = MutableLiveData(false)

    val selected = MutableLiveData<Set<String>>(emptySet())
    val filter = MutableLiveData("TODOS")
    val expanded = MutableLiveData<Set<Int>>(emptySet())
    /**
     * Holds every group id already shown, so a group the user collapsed is not reopened on later
     * refreshes.
     */
    private val seenGroups = mutableSetOf<Int>()

    val progress = MutableLiveData<ResendPendingUseCase.Progress?>(null)
    val result = MutableLiveData<String?>(null)

    /**
     * A plain field, not LiveData, so observers are not told when it changes.
     */
    var busy = false
        private set

    /** Mensaje según lo que pasó en el reenvío. */
    private fun buildMessage(
        summary: ResendPendingUseCase.Summary?,
        wanted: Set<String>,
    ): String {
        // A null summary means resend threw, and the message says the records are still stored.
        if (summary == null) {
            return "El envío se interrumpió. Los registros siguen guardados en el equipo; vuelve a intentarlo."
        }
        val sb = StringBuilder()
        sb.append("Enviados: ${summary.sent}\nSin enviar: ${summary.failed}")
        if (summary.notFound > 0) {
            sb.append("\nYa no estaban en el equipo: ${summary.notFound}")
        }
        if (summary.aborted) {
            sb.append("\n\nSe detuvo: ${summary.abortReason}. Los demás siguen guardados.")
        }
        // Lists at most five of the requested records that carry a lastError, taken from the list
        // held right now.
        val failures = records.value.orEmpty()
            .filter { it.uniqueId in wanted && it.lastError != null }
            .take(5)
        if (failures.isNotEmpty()) {
            sb.append("\n\n")
            failures.forEach { sb.append("• ${it.docCode}: ${it.lastError}\n") }
        }
        // trim drops the newline left by the last bullet.
        return sb.toString().trim()
    }

    private suspend fun refresh() {
        reconcile.run()
        Audit.flush()
        val dao = Audit.reader()
        if (dao == null) {
            unavailable.postValue(true)
            return
        }
        unavailable.postValue(false)

        val open = dao.openStates()

        // Los grupos que aparecen por primera vez se muestran abiertos.
        val groups = open.map { it.liquidationId }.toSet()
        // With seenGroups {1,2} and open groups {2,3}, only 3 is remembered and expanded; 1 stays
        // remembered.
        val nuevos = groups - seenGroups
        if (nuevos.isNotEmpty()) {
            seenGroups.addAll(nuevos)
            expanded.postValue((expanded.value ?: emptySet()) + nuevos)
        }

        records.postValue(open)
        // Counts over the whole time range; with no PERDIDO row the lost count is 0.
        val counts = dao.countsByState(0L, Long.MAX_VALUE, 0)
        lostCount.postValue(counts.firstOrNull { it.state == "PERDIDO" }?.total ?: 0)

        // Solo quedan seleccionados los registros que siguen pendientes.
        selected.postValue((selected.value ?: emptySet()) intersect open.map { it.uniqueId }.toSet())
    }

    fun load() {
        viewModelScope.launch { refresh() }
    }

    fun resend(ids: Collection<String>) {
        // Ignores a call while a resend runs or when nothing is chosen.
        if (busy || ids.isEmpty()) return
        busy = true
        viewModelScope.launch {
            val wanted = ids.toSet()
            // Ids missing from the loaded records are dropped, so items can be fewer than ids and
            // the progress total uses items.size.
            val items = records.value.orEmpty()
                .filter { it.uniqueId in wanted }
                .map { ResendPendingUseCase.Item(it.uniqueId, it.type) }

            Audit.log(
                "ENVIO",
                "REENVIO_INICIADO",
                "Reenvío iniciado",
                "INFO",
                detail = "${items.size} registros en cola",
            )

            progress.postValue(ResendPendingUseCase.Progress(0, items.size, ""))
            // Any failure is logged as REENVIO_ERROR and becomes null, so refresh and the message
            // still run.
            val summary = try {
                resender.resend(items) { p -> progress.postValue(p) }
            } catch (e: Throwable) {
                Audit.log(
                    "ENVIO",
                    "REENVIO_ERROR",
                    "El reenvío se interrumpió",
                    "ERROR",
                    detail = e.message,
                )
                null
            }
            // The level is OK only when nothing failed and nothing aborted; otherwise it is WARN.
            summary?.let { s ->
                Audit.log(
                    "ENVIO",
                    "REENVIO_TERMINADO",
                    "Reenvío terminado",
                    if (s.failed == 0 && !s.aborted) "OK" else "WARN",
                    detail = "${s.sent} enviados · ${s.failed} sin enviar" +
                        s.abortReason?.let { " · $it" }.orEmpty(),
                )
            }
            // Runs before the message so the list and selection drop the records that were sent.
            refresh()
            result.postValue(buildMessage(summary, wanted))
            progress.postValue(null)
            // busy is cleared only here, after the message is posted.
            busy = false
        }
    }

    /** Marca o desmarca varios a la vez. */
    fun setSelected(ids: Collection<String>, on: Boolean) {
        val s = selected.value ?: emptySet()
        // Uses the value setter, so it must run on the main thread. Adding ids that are already
        // selected leaves the set unchanged.
        selected.value = if (on) s + ids else s - ids.toSet()
    }

    /** Abre o cierra un grupo. */
    fun toggleGroup(liquidationId: Int) {
        val e = expanded.value ?: emptySet()
        expanded.value = if (liquidationId in e) e - liquidationId else e + liquidationId
    }

    /** Marca o desmarca un registro para mandarlo al reenviar. */
    fun toggleSelected(id: String) {
        val s = selected.value ?: emptySet()
        selected.value = if (id in s) s - id else s + id
    }
}
