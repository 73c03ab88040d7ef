/*
 * UI state that starts in ProcessesState.Loading and moves to Data (two process lists plus an edit
 * flag) or Error.
 */
package ru.x5.una.features.processes.home.presentation.v2.model

import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.ui.utils.error.UiError

data class ProcessesV2UiState(
    val processesState: ProcessesState = ProcessesState.Loading,
    val isLoading: Boolean = false,
) : BaseUiState {
    sealed interface ProcessesState {
        data object Loading : ProcessesState

        data class Data(
            val primaryProcesses: List<UiProcess> = emptyList(),
            val otherProcesses: List<UiProcess> = emptyList(),
            val isEditMode: Boolean = false
        ) : ProcessesState

        data class Error(
            val error: UiError
        ) : ProcessesState
    }
}
