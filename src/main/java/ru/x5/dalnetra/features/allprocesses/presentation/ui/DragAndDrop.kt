/*
 * Lets the user reorder a lazy list by dragging items vertically. rememberDragReorderState keeps
 * one DragReorderState across recompositions, feeds it each new item list, and watches its dragged
 * id and target index through snapshotFlow, which hands changes to DragReorderCollector to report
 * moves. reorderableDragHandle gives the dragged item a shadow and a higher zIndex, and turns its
 * vertical drag into step moves on that shared state. The state is used in gesture order:
 * startDrag first, then move calls, then endDrag on end or cancel.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcess

@Composable
fun rememberDragReorderState(
    items: List<UnaMigrationUiProcess>,
    lazyListState: LazyListState,
    onMove: (Int, Int) -> Unit
): DragReorderState {
    // remember has no keys, so the state is built once from the first list, and later lists reach
    // it only through updateItems.
    val state = remember { DragReorderState(items) }

    LaunchedEffect(items) { state.updateItems(items) }

    // Keyed on lazyListState alone, so the collector keeps the onMove it was created with until
    // lazyListState changes.
    LaunchedEffect(lazyListState) {
        snapshotFlow { state.draggedItemId to state.targetIndex }
            .collect(DragReorderCollector(state, onMove))
    }
    return state
}

@Composable
fun Modifier.reorderableDragHandle(
    dragState: DragReorderState,
    itemHeight: Int,
    itemId: Int,
): Modifier {
    // Drag distance since the last step, kept separately for each item.
    var offset by remember { mutableFloatStateOf(0f) }
    val isDragging = dragState.draggedItemId == itemId

    val elevation = if (isDragging) HaloTheme.spacings.m4 else HaloTheme.spacings.m0

    return this
        .shadow(
            elevation = elevation,
            shape = HaloTheme.shapes.xSmall,
            clip = false
        )
        .zIndex(if (isDragging) 1f else 0f)
        .pointerInput(dragState, itemId) {
            // Each y delta under MOVEMENT_LIMIT is dropped, and the remaining deltas add up until
            // they reach the threshold.
            detectDragGestures(
                onDragStart = {
                    dragState.startDrag(itemId)
                    offset = 0f
                },
                onDragEnd = { dragState.endDrag() },
                onDragCancel = { dragState.endDrag() },
                onDrag = { change, dragAmount ->
                    change.consume()

                    val filteredDragAmount = if (kotlin.math.abs(dragAmount.y) < MOVEMENT_LIMIT) 0f else dragAmount.y
                    if (filteredDragAmount == 0f) return@detectDragGestures
                    offset += dragAmount.y
                    val threshold = itemHeight * REORDER_THRESHOLD
                    if (kotlin.math.abs(offset) >= threshold) {
                        // With itemHeight 100 the threshold is 65, so an offset of +65 gives UP
                        // and -65 gives DOWN; the reset means each 65 of drag yields one step.
                        val direction = if (offset > 0) Direction.UP else Direction.DOWN
                        dragState.move(direction)
                        offset = 0f
                    }
                }
            )
        }
}

/**
 * Fraction of itemHeight the drag must cover for one step.
 */
private const val REORDER_THRESHOLD = 0.65f
/**
 * Smallest absolute y delta per drag event that counts.
 */
private const val MOVEMENT_LIMIT = 0.5f
