/*
 * Wraps a process click as a no-argument function that passes the process type to the callback,
 * but only when the stored state is not in edit mode.
 */
package ru.x5.una.features.processes.home.presentation.v2

import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.features.processes.home.presentation.v2.model.ProcessesV2UiState

internal class ProcessClickStateActionOne(
    private val state: ProcessesV2UiState.ProcessesState.Data,
    private val onProcessClick: (UiProcessType) -> Unit,
    private val process: UiProcess
) : Function0<Unit> {
  override fun invoke() {
    // In edit mode the call does nothing.
    if (!state.isEditMode) {
      onProcessClick(process.type)
    }
  }
}
