/*
 * Renders one favorite process row inside a reorderable lazy list. In edit mode the row gets a
 * left swipe indicator, a drag handle, a delete button that removes the favorite by id, and wider
 * start padding. Outside edit mode it shows an arrow button, and clicking the cell opens the
 * process by type. The cell click goes through rememberUpdatedState, so the lambda handed to the
 * cell uses the latest state and callbacks.
 */
package ru.x5.una.features.processes.home.presentation.v2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.features.processes.common.ui.ProcessListCellV2
import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.features.processes.home.presentation.v2.model.ProcessesV2UiState
import ru.x5.una.ui.components.swipeableIndicator.drawSwipeableIndicatorLeft
import ru.x5.una.ui.theme.UnaTheme
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

@Composable
internal fun LazyItemScope.ReorderableProcessItem(
    reorderableState: ReorderableLazyListState,
    state: ProcessesV2UiState.ProcessesState.Data,
    process: UiProcess,
    onRemoveProcessFromFavoriteClick: (Int) -> Unit,
    onProcessClick: (UiProcessType) -> Unit
) {
    // Clicking the cell itself opens the process only outside of edit mode
    val onProcessClickState = rememberUpdatedState(newValue = {
        if (!state.isEditMode) {
            // rememberUpdatedState replaces the stored lambda on every recomposition, so this
            // check sees the current edit-mode flag.
            onProcessClick(process.type)
        }
    })

    // The key must match this item's key in the lazy list (the process id), so the reorder state
    // can track the row while it moves.
    ReorderableItem(
        state = reorderableState,
        key = process.id
    ) { isDragged ->
        val modifier = if (state.isEditMode) {
            // draggableHandle comes from the ReorderableItem scope, so only in edit mode can the
            // user drag the row; the plain Modifier leaves it fixed.
            Modifier
                .drawSwipeableIndicatorLeft(UnaTheme.colors.contentSecondary)
                .draggableHandle()
        } else {
            Modifier
        }

        // fillMaxWidth is applied before the edit-mode modifier, so the indicator and the drag
        // handle cover the full row width.
        ProcessListCellV2(
            name = AnnotatedString(process.name),
            type = process.type,
            modifier = Modifier.fillMaxWidth().then(modifier),
            rightContent = {
                if (state.isEditMode) {
                    // Removal and the reorder key go by process.id, opening by process.type.
                    IconButton(
                        onClick = { onRemoveProcessFromFavoriteClick(process.id) },
                    ) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                    }
                } else {
                    // Outside edit mode the arrow opens the process directly, just like a click on
                    // the cell.
                    IconButton(
                        onClick = { onProcessClick(process.type) },
                    ) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                    }
                }
            },
            contentPaddings = PaddingValues(
                start = if (state.isEditMode) {
                    // The start padding grows from dp12 to dp24 in edit mode, which is when the
                    // left indicator is drawn.
                    UnaTheme.dimens.offset.dp24
                } else {
                    UnaTheme.dimens.offset.dp12
                }
            ),
            onClick = onProcessClickState.value,
        )
    }
}
