/*
 * Selects the centered item for each emitted pair of first visible index and scroll offset,
 * clamping the index into the list, without scrolling it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
private fun <T> WheelPickerPairCollector(
    rowPx: Float,
    center: Int,
    items: List<T>,
    onSelect: (T) -> Unit
): FlowCollector<Pair<Int, Int>> = FlowCollector { (fi, off) ->
    val idx = findBestCenteredIndex(fi, off, rowPx, center).coerceIn(0, items.lastIndex)
    onSelect(items[idx])
}
