/*
 * Holds the editable query text and runs it on demand. Each emission of the provider's query flow
 * is published as the latest result, and a flag tracks whether a run is active.
 */
package io.github.evvenex.internal.presentation.screens.database.rawQuery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.evvenex.internal.AxerDataProvider
import io.github.evvenex.internal.domain.database.QueryResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Runs the typed SQL on one database and keeps its last result or error.
 */
internal class RawQueryViewModel(private val provider: AxerDataProvider, val file: String) : ViewModel() {
    val query = MutableStateFlow("")
    private val _result = MutableStateFlow<Result<QueryResponse>?>(null)
    val result: StateFlow<Result<QueryResponse>?> = _result.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private var job: Job? = null

    fun executeQuery() {
        val sql = query.value.trim()
        // Blank or whitespace-only text is ignored, so the previous result stays.
        if (sql.isEmpty()) return
        job?.cancel()
        job = viewModelScope.launch {
            _isLoading.value = true
            try {
                provider.executeRawQuery(file, sql).collect { _result.value = it }
            } finally {
                // A cancelled run finishes after the newer run has been stored in job, so this
                // check stops it from clearing the newer run's loading flag.
                if (job == coroutineContext[Job]) _isLoading.value = false
            }
        }
    }
}
