/*
 * Chooses the trailing icon button of a process row from the edit-mode flag: in edit mode it adds
 * the process to favorites by id, otherwise it opens the process by type.
 */
package ru.x5.una.features.processes.home.presentation.v2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.features.processes.home.presentation.v2.model.ProcessesV2UiState

// Trailing content of a process cell that is not in favorites
@Composable
internal fun RowScope.ProcessTrailingCell(
    state: ProcessesV2UiState.ProcessesState.Data,
    onAddProcessToFavoriteClick: (Int) -> Unit,
    process: UiProcess,
    onProcessClick: (UiProcessType) -> Unit
) {
    // The flag is read on each recomposition, so switching edit mode swaps which button is shown.
    if (state.isEditMode) {
        IconButton(
            onClick = { onAddProcessToFavoriteClick(process.id) },
        ) {
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        }
    } else {
        // Outside edit mode the arrow button opens the process, passing its type rather than its
        // id.
        IconButton(
            onClick = { onProcessClick(process.type) },
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
