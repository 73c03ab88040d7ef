/*
 * Measures a grid of children in row-major order and records the largest width per column and
 * height per row seen so far in shared snapshot maps. Sizes in the maps only ever grow, and each
 * later measure uses them as minimum constraints, so cells in a column or row line up. From the
 * maps it rebuilds running offsets, which set each cell's position and the table's total size.
 */
package io.github.evvenex.internal.presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

internal class TableMeasurePolicy(
    private val columnCount: Int,
    private val columnWidths: SnapshotStateMap<Int, Int>,
    private val rowHeights: SnapshotStateMap<Int, Int>,
    private val maxCellWidth: Int,
    private val maxCellHeight: Int,
    private val accumWidths: MutableState<List<Int>>,
    private val accumHeights: MutableState<List<Int>>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The recorded size is the lower bound, so a cell is never narrower than the widest cell
        // seen earlier in its column; maxCellWidth and maxCellHeight cap every cell.
        val placeables = measurables.mapIndexed { index, measurable ->
            val columnIndex = index % columnCount
            val rowIndex = index / columnCount
            val minW = columnWidths[columnIndex] ?: 0
            val minH = rowHeights[rowIndex] ?: 0

            measurable.measure(
                Constraints(minW, maxCellWidth, minH, maxCellHeight)
            )
        }

        placeables.forEachIndexed { index, placeable ->
            val columnIndex = index % columnCount
            val rowIndex = index / columnCount

            // Grow the column/row size, and also record zero-sized entries so they exist in the map
            val prevW = columnWidths[columnIndex] ?: 0
            val newW = max(prevW, placeable.width)
            // Unchanged non-zero sizes are not written back, which leaves the snapshot map
            // untouched; a zero still gets a key, so every index seen has an entry.
            if (newW > prevW || (prevW == 0 && newW == prevW)) {
                columnWidths[columnIndex] = newW
            }

            val prevH = rowHeights[rowIndex] ?: 0
            val newH = max(prevH, placeable.height)
            if (newH > prevH || (prevH == 0 && newH == prevH)) {
                rowHeights[rowIndex] = newH
            }
        }

        // Prefix sums of column widths and row heights give each cell's offset
        accumWidths.value = mutableListOf(0).also { list ->
            repeat(columnWidths.size) { i ->
                list.add(list.last() + columnWidths[i]!!)
            }
        }

        accumHeights.value = mutableListOf(0).also { list ->
            repeat(rowHeights.size) { i ->
                list.add(list.last() + rowHeights[i]!!)
            }
        }

        // The last prefix sum is the sum of all widths, 65 in the example above.
        val totalWidth = accumWidths.value.last()
        val totalHeight = accumHeights.value.last()

        return layout(totalWidth, totalHeight) {
            placeables.forEachIndexed { index, placeable ->
                val columnIndex = index % columnCount
                val rowIndex = index / columnCount
                // Offsets are read from the lists just rebuilt, so a cell in column 1 of that
                // example sits at x = 40.
                placeable.placeRelative(
                    x = accumWidths.value[columnIndex],
                    y = accumHeights.value[rowIndex]
                )
            }
        }
    }
}
