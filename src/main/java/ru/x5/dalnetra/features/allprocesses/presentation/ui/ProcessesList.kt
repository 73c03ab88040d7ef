/*
 * Renders the all-processes screen as one lazy column: a header showing the primary-process count
 * out of 8, a red warning when edit mode has no primary processes, the primary rows, a second
 * header, then the other rows. The primary list feeds a drag-reorder state built on the same list
 * state, and the from and to indices it reports are passed on through onProcessReorder. Each
 * primary row writes its measured pixel height into one state value owned by ProcessesList, and
 * every primary row reads that value back for its drag handle. The state's edit-mode flag decides,
 * row by row, whether the trailing button opens the process or removes it from or adds it to the
 * primary ones.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import aura.features.allprocesses.presentation.generated.resources.Res
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__others
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__primary
import aura.features.allprocesses.presentation.generated.resources.universal_attention_selection_primary_process
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.documentCross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationAllProcessesComponent
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcess
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcessType

/**
 * String keys can never equal the Int process ids that key the rows, so the headers and the
 * warning keep their own identity in the shared key space.
 */
private const val OTHER_PROCESS_HEADER_KEY = "other_process_header_key"
private const val PRIMARY_PROCESS_ATTENTION_KEY = "primary_process_attention_key"

@Composable
internal fun ProcessesList(
    state: UnaMigrationAllProcessesComponent.State.ProcessesState.Data,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onProcessClick: (UnaMigrationUiProcessType) -> Unit,
    onAddProcessToFavoriteClick: (processId: Int) -> Unit,
    onRemoveProcessFromFavoriteClick: (processId: Int) -> Unit,
    onProcessReorder: (fromIndex: Int, toIndex: Int) -> Unit,
) {
    // Needed to turn the relative start and end of paddingValues into absolute values before the
    // extra spacing is added.
    val layoutDirection = LocalLayoutDirection.current
    val listState = rememberLazyListState()
    // One height shared by all primary rows. It is 0 until the first primary row has been laid
    // out, and the last row to report overwrites it.
    var itemHeightPx by remember { mutableIntStateOf(0) }
    // Remembered once, so every recomposition hands the rows the same lambda instance. Each row
    // applies it to its own LazyItemScope, because animateItem is only available inside that
    // scope.
    val animateItem: LazyItemScope.() -> Modifier = remember { { Modifier.animateItem() } }

    val primaryProcesses = state.primaryProcesses
    // Built from the primary list only. The other processes never take part in dragging.
    val dragState = rememberDragReorderState(
        items = primaryProcesses,
        lazyListState = listState,
        onMove = { from, to ->
            onProcessReorder(from, to)
        },
    )
    // Only start, end and bottom get the extra m8 spacing. Top keeps the incoming inset as it is.
    // For example, with a 16dp incoming start the list starts at 16dp plus m8, while a 24dp top
    // stays 24dp.
    val contentPadding = with(paddingValues) {
        PaddingValues(
            start = calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
            top = calculateTopPadding(),
            end = calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
            bottom = calculateBottomPadding() + HaloTheme.spacings.m8,
        )
    }

    LazyColumn(
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        modifier = modifier,
    ) {
        // The literal string key keeps the header apart from the Int row keys, just like the
        // constants above.
        item(
            key = "primary_process_header_key",
        ) {
            Row(
                modifier = Modifier
                    .then(animateItem(this))
                    .padding(
                        vertical = HaloTheme.spacings.m6,
                    ),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.features_all_processes__primary),
                    style = HaloTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
                )
                // The 8 is only shown as text. Nothing in this composable caps how many primary
                // processes are listed.
                Text(
                    text = "${state.primaryProcesses.size}/8",
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.labelMedium,
                )
            }
        }

        // Outside edit mode, an empty primary section shows just its header with a count of 0/8.
        if (state.primaryProcesses.isEmpty() && state.isEditMode) {
            item(
                key = PRIMARY_PROCESS_ATTENTION_KEY,
            ) {
                Text(
                    text = stringResource(Res.string.universal_attention_selection_primary_process),
                    style = HaloTheme.typography.labelLarge,
                    color = Color.Red,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Keying by id lets drag and item animation follow a process rather than its position.
        // Both items blocks share one key space, so an id in both lists, or twice in one list, is
        // a duplicate key, which LazyColumn rejects at runtime.
        items(
            items = state.primaryProcesses,
            key = { process -> process.id },
        ) { process ->
            PrimaryProcessItem(
                process = process,
                state = state,
                onProcessClick = onProcessClick,
                dragState = dragState,
                animateItem = animateItem,
                itemHeightPx = itemHeightPx,
                onItemHeightPxChange = { itemHeightPx = it },
                onRemoveProcessFromFavoriteClick = onRemoveProcessFromFavoriteClick,
            )
        }
        // The header stays in the list even when there are no other processes.
        item(
            key = OTHER_PROCESS_HEADER_KEY,
        ) {
            Text(
                text = stringResource(Res.string.features_all_processes__others),
                modifier = Modifier.then(animateItem(this)).padding(
                    vertical = HaloTheme.spacings.m6,
                ),
                style = HaloTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
            )
        }
        // These rows get no drag state and report no height. Only the primary section can be
        // reordered.
        items(
            items = state.otherProcesses,
            key = { process -> process.id },
        ) { process ->
            OtherProcessItem(
                process = process,
                state = state,
                onProcessClick = onProcessClick,
                animateItem = animateItem,
                onAddProcessToFavoriteClick = onAddProcessToFavoriteClick,
            )
        }
    }
}

/**
 * A primary process row. In edit mode it is dragged by its handle to reorder and its button
 * removes it from the primary ones; otherwise the row and its button open the process. It reports
 * its height, which the drag needs to tell a move.
 */
@Composable
private fun LazyItemScope.PrimaryProcessItem(
    process: UnaMigrationUiProcess,
    state: UnaMigrationAllProcessesComponent.State.ProcessesState.Data,
    onProcessClick: (UnaMigrationUiProcessType) -> Unit,
    dragState: DragReorderState,
    animateItem: LazyItemScope.() -> Modifier,
    itemHeightPx: Int,
    onItemHeightPxChange: (Int) -> Unit,
    onRemoveProcessFromFavoriteClick: (processId: Int) -> Unit,
) {
    // requiredHeight fixes every primary row at ProcessListCellHeight, so each row reports the
    // same pixel height. onGloballyPositioned reports that height after every placement, not only
    // the first.
    val modifier = Modifier
        .then(animateItem(this))
        .requiredHeight(ProcessListCellHeight)
        .onGloballyPositioned { onItemHeightPxChange(it.size.height) }
    ProcessListCell(
        name = AnnotatedString(process.name),
        processType = process.type,
        modifier = if (state.isEditMode) {
            // The drag handle is attached only in edit mode. It receives the shared measured
            // height, which is still 0 if no primary row has been placed yet, and the process id.
            modifier.reorderableDragHandle(dragState = dragState, itemHeight = itemHeightPx, itemId = process.id)
        } else {
            modifier
        },
        isShowEditIcon = state.isEditMode,
        rightContent = {
            if (state.isEditMode) {
                // This button calls back with the process id, not the row index, so the caller
                // finds the process by id.
                IconButton(onClick = { onRemoveProcessFromFavoriteClick(process.id) }) {
                    Icon(HaloIcons.X24.documentCross, tint = HaloTheme.colors.error)
                }
            } else {
                IconButton(onClick = { onProcessClick(process.type) }) {
                    Icon(HaloIcons.X24.chevron1Right, tint = HaloTheme.colors.primary)
                }
            }
        },
        onClick = { if (!state.isEditMode) onProcessClick(process.type) },
    )
}

/**
 * Another process row. In edit mode its button adds it to the primary ones; otherwise the row and
 * its button open the process.
 */
@Composable
private fun LazyItemScope.OtherProcessItem(
    process: UnaMigrationUiProcess,
    state: UnaMigrationAllProcessesComponent.State.ProcessesState.Data,
    onProcessClick: (UnaMigrationUiProcessType) -> Unit,
    animateItem: LazyItemScope.() -> Modifier,
    onAddProcessToFavoriteClick: (processId: Int) -> Unit,
) {
    // Unlike a primary row, this row leaves isShowEditIcon at ProcessListCell's default, does not
    // measure itself and has no drag handle.
    ProcessListCell(
        name = AnnotatedString(process.name),
        processType = process.type,
        modifier = Modifier.then(animateItem(this)).requiredHeight(ProcessListCellHeight),
        rightContent = {
            if (state.isEditMode) {
                // The callback only asks for the process to become primary. The list shown here
                // changes only when a new state arrives from outside.
                IconButton(onClick = { onAddProcessToFavoriteClick(process.id) }) {
                    Icon(HaloIcons.X24.plus, tint = HaloTheme.colors.primary)
                }
            } else {
                IconButton(onClick = { onProcessClick(process.type) }) {
                    Icon(HaloIcons.X24.chevron1Right, tint = HaloTheme.colors.primary)
                }
            }
        },
        onClick = { if (!state.isEditMode) onProcessClick(process.type) },
    )
}
