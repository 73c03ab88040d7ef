package io.github.evvenex.internal.presentation.screens.logView

import androidx.compose.ui.platform.Clipboard
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.evvenex.internal.AxerDataProvider
import io.github.evvenex.internal.domain.logs.LogLine
import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.snackbarProcessor.SnackBarController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The log list, newest first, and the export of a range of it: two export points pick the lines
 * from one to the other, which are then copied.
 */
internal class LogViewViewModel(private val provider: AxerDataProvider) : ViewModel() {
    val logs: StateFlow<DataState<List<LogLine>>> = provider.logs
        .map { state -> if (state is DataState.Success) DataState.Success(state.data.sortedWith(LogLineByTimeDescending())) else state }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DataState.Loading())

    private val _isExporting = MutableStateFlow(false)
    val isExporting: StateFlow<Boolean> = _isExporting.asStateFlow()
    private val _firstExportPointId = MutableStateFlow<Long?>(null)
    val firstExportPointId: StateFlow<Long?> = _firstExportPointId.asStateFlow()
    private val _lastExportPointId = MutableStateFlow<Long?>(null)
    val lastExportPointId: StateFlow<Long?> = _lastExportPointId.asStateFlow()
    private val _isCopying = MutableStateFlow(false)
    val isCopying: StateFlow<Boolean> = _isCopying.asStateFlow()

    /**
     * The lines from one export point to the other, both included; just the point while one is set.
     */
    val selectedForExport: StateFlow<List<LogLine>> = combine(logs, _firstExportPointId, _lastExportPointId) { state, first, last ->
        val lines = (state as? DataState.Success)?.data.orEmpty()
        val ids = listOfNotNull(first, last)
        if (ids.isEmpty()) emptyList() else lines.filter { it.id in ids.min()..ids.max() }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private var currentJob: Job? = null

    fun toggleExporting() {
        _isExporting.value = !_isExporting.value
        clearExportPoints()
    }

    /**
     * A tap on a set point drops it; otherwise the tap sets the first point, then the last one,
     * then moves the last one.
     */
    fun onSelectPoint(id: Long) {
        when (id) {
            _firstExportPointId.value -> {
                _firstExportPointId.value = _lastExportPointId.value
                _lastExportPointId.value = null
            }
            _lastExportPointId.value -> _lastExportPointId.value = null
            else -> if (_firstExportPointId.value == null) _firstExportPointId.value = id else _lastExportPointId.value = id
        }
    }

    fun clearExportPoints() {
        _firstExportPointId.value = null
        _lastExportPointId.value = null
    }

    fun copySelected(clipboard: Clipboard, message: String) {
        val lines = selectedForExport.value.sortedBy { it.time }
        currentJob = viewModelScope.launch {
            _isCopying.value = true
            try {
                copyLogs(clipboard, lines)
                SnackBarController.showSnackBar(message)
                toggleExporting()
            } finally {
                _isCopying.value = false
            }
        }
    }

    fun cancelCurrentJob() {
        currentJob?.cancel()
        currentJob = null
    }

    fun clearLogs() {
        viewModelScope.launch { provider.deleteAllLogs() }
    }
}
