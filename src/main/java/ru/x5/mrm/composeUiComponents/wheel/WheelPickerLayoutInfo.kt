/*
 * Reads LazyListState layout data to find which wheel item sits at the snap line, which is the
 * item's top offset that centres it in the viewport. It also measures how far the list must scroll
 * to bring a given index there. currentItemState is a derivedStateOf, so it recomputes when
 * layoutInfo changes. When the target item is off screen, distanceToIndexSnap estimates the
 * distance from the current item's index gap times the average item pitch.
 */
package ru.x5.mrm.composeUiComponents.wheel

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf

import kotlin.math.max
import kotlin.math.roundToInt

internal class WheelPickerLayoutInfo(private val listState: LazyListState) {

    private val currentItem: LazyListItemInfo?
        get() {
            return currentItemState.value
        }

    // Last visible item whose center has reached the snap position
    private val currentItemState = derivedStateOf {
        visibleItems.lastOrNull {
            val offset = it.offset - it.size / 2f
            offset <= snapOffsetForItem(it)
        }
    }

    private val visibleItems: Sequence<LazyListItemInfo>
        get() = listState.layoutInfo.visibleItemsInfo.asSequence()

    private val endScrollOffset: Int
        get() = listState.layoutInfo.run { viewportEndOffset - afterContentPadding }

    /**
     * Clamped to the last index, so the result never exceeds totalItemsCount - 1.
     */
    fun calculateSnappedItemIndex(): Int? = currentItem?.index?.let { minOf(it, listState.layoutInfo.totalItemsCount - 1) }

    fun distanceToIndexSnap(index: Int): Int {
        visibleItems.firstOrNull { it.index == index }?.run {
            // Visible target: exact pixel gap between its offset and its snap offset; positive
            // means it sits below the snap line.
            return offset - snapOffsetForItem(this)
        }
        // Target item is not visible: estimate the distance from the current item
        val currentItem = this.currentItem ?: return 0
        return ((index - currentItem.index) * estimateDistancePerItem()).roundToInt() +
                currentItem.offset - snapOffsetForItem(currentItem)
    }

    private fun snapOffsetForItem(itemInfo: LazyListItemInfo): Int {
        // With the end offset at 300 and the item size at 50, this gives 125, the offset that
        // centres the item.
        return (endScrollOffset - itemInfo.size) / 2
    }

    private fun estimateDistancePerItem(): Float {
        val listInfo = listState.layoutInfo
        val visibleItemsInfo = listInfo.visibleItemsInfo
        // Returns -1f when there are no visible items or their combined extent is zero.
        if (visibleItemsInfo.isEmpty()) return -1f
        val minPosView = visibleItemsInfo.minByOrNull { it.offset } ?: return -1f
        val maxPosView = visibleItemsInfo.maxByOrNull { it.offset + it.size } ?: return -1f
        val minOffset = minOf(minPosView.offset, maxPosView.offset)
        val maxOffset = max(
            minPosView.offset + minPosView.size,
            maxPosView.offset + maxPosView.size,
        )
        val distance = maxOffset - minOffset
        return if (distance == 0) {
            -1f
        } else {
            val itemSpacing = calculateItemSpacing()
            (itemSpacing + distance).toFloat() / visibleItemsInfo.size
        }
    }

    private fun calculateItemSpacing(): Int {
        val layoutInfo = listState.layoutInfo

        val visibleItemInfo = layoutInfo.visibleItemsInfo
        if (visibleItemInfo.size < 2) return 0

        val first = visibleItemInfo[0]
        val second = visibleItemInfo[1]

        // The gap between the first two visible items is taken as the spacing; it is 0 with fewer
        // than two items.
        return second.offset - (first.size + first.offset)
    }
}
