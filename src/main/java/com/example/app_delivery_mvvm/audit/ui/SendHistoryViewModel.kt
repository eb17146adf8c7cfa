/*
 * Loads audit records matching state and query, plus counts per state, for the last days days into
 * LiveData. Each load first cancels the one still running.
 */
package com.example.app_delivery_mvvm.audit.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.RecordStateEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SendHistoryViewModel @Inject constructor() : ViewModel() {

    var days: Int = 30
    var state: String = ""

    val records = MutableLiveData<List<RecordStateEntity>>(emptyList())
    val counts = MutableLiveData<Map<String, Int>>(emptyMap())

    private var job: Job? = null

    fun load(debounceMs: Long = 0) {
        // Cancelling first stops an older, slower load from posting after a newer one.
        job?.cancel()
        job = viewModelScope.launch {
            if (debounceMs > 0) delay(debounceMs)
            Audit.flush()
            val dao = Audit.reader() ?: return@launch
            val now = System.currentTimeMillis()
            // With days 30 this is the start of today minus 29 days, so today counts as one of the
            // 30.
            val from = AuditFormat.startOfDay(now) - (days - 1) * AuditFormat.DAY_MS
            val to = now + AuditFormat.DAY_MS
            records.postValue(dao.searchStates(from, to, 0, state, query.trim()))
            counts.postValue(dao.countsByState(from, to, 0).associate { it.state to it.total })
        }
    }

    var query: String = ""
}
