/*
 * Handles a tap on a process row by opening the process through its type, but only while the list
 * is not in edit mode; in edit mode the tap does nothing.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationAllProcessesComponent
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcess
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcessType

private class ProcessRowClickHandler(
    private val state: UnaMigrationAllProcessesComponent.State.ProcessesState.Data,
    private val onProcessClick: (UnaMigrationUiProcessType) -> Unit,
    private val process: UnaMigrationUiProcess,
) : Function0<Unit> {
    override fun invoke() {
        // isEditMode is checked at click time, so a handler created before a mode change still
        // follows the current state.
        if (!state.isEditMode) onProcessClick(process.type)
    }
}
