/*
 * Builds a flow collector for a wheel picker's scrolling flag: each false value finds the centered
 * row index, clamps it into the item list, scrolls the list there and selects that item.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
private fun <T> WheelPickerCollector(
    state: LazyListState,
    rowPx: Float,
    center: Int,
    items: List<T>,
    onSelect: (T) -> Unit,
): FlowCollector<Boolean> = FlowCollector { scrolling ->
    // Once scrolling stops, snap to the row closest to the center and select it
    if (!scrolling) {
        val best = findBestCenteredIndex(
            state.firstVisibleItemIndex,
            state.firstVisibleItemScrollOffset,
            rowPx,
            center,
        ).coerceIn(0, items.lastIndex)
        state.animateScrollToItem(best.coerceAtLeast(0))
        // Runs only after the suspending animated scroll has returned, so the selection is
        // reported once the snap is done.
        onSelect(items[best])
    }
}
