/*
 * Sizes and places a grid of children in row-major order, reading column widths, row heights and
 * their running offsets that this class never writes. Each child is forced to exactly its cell's
 * width and height, then placed at the offset of its column and row. The accumulated lists must
 * hold at least columnCount + 1 and rowCount + 1 entries.
 */
package io.github.evvenex.internal.presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal class StickyCellsMeasurePolicy(
    private val columnCount: Int,
    private val rowCount: Int,
    private val columnWidths: SnapshotStateMap<Int, Int>,
    private val rowHeights: SnapshotStateMap<Int, Int>,
    private val accumWidths: MutableState<List<Int>>,
    private val accumHeights: MutableState<List<Int>>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Children map row-major: with columnCount 3, child 7 lands in column 1, row 2.
        val placeables = measurables.mapIndexed { index, measurable ->
            val columnIndex = index % columnCount
            val rowIndex = index / columnCount
            val minW = columnWidths[columnIndex] ?: 0
            val minH = rowHeights[rowIndex] ?: 0
            // Min and max come from the same entry, so the child gets exactly the cell size; a
            // missing entry yields 0 and a zero-sized child.
            val maxW = columnWidths[columnIndex] ?: 0
            val maxH = rowHeights[rowIndex] ?: 0

            measurable.measure(
                Constraints(minW, maxW, minH, maxH)
            )
        }
        // Index columnCount is one past the last column offset, so it holds the sum of all widths.
        val totalWidth = accumWidths.value[columnCount]
        val totalHeight = accumHeights.value[rowCount]

        return layout(totalWidth, totalHeight) {
            placeables.forEachIndexed { index, placeable ->
                val columnIndex = index % columnCount
                val rowIndex = index / columnCount
                placeable.placeRelative(
                    x = accumWidths.value[columnIndex],
                    y = accumHeights.value[rowIndex]
                )
            }
        }
    }
}
