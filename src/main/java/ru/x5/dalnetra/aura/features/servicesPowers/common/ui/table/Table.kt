/*
 * Stacks the composables emitted by content vertically inside a bordered Surface with large
 * shapes, and puts a horizontal divider between each adjacent pair. SubcomposeLayout first
 * composes and measures the rows. It then uses the row count to compose exactly one fewer divider
 * in a second slot, so the number of dividers follows the content. The width is that of the widest
 * row, and the height is the sum of the row and divider heights, both clamped to the incoming
 * constraints.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.table

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The two slot ids keep rows and dividers as separate subcompositions, so they must differ.
 */
private const val DIVIDERS_SLOT_ID = "dividers"
private const val ROWS_SLOT_ID = "rows"

@Composable
internal fun Table(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = HaloTheme.shapes.large,
        border = BorderStroke(width = 1.dp, color = HaloTheme.colors.surfaceContainer),
    ) {
        val divider: @Composable () -> Unit = {
            HorizontalDivider()
        }

        SubcomposeLayout(
            modifier = Modifier.fillMaxWidth(),
        ) { constraints ->
            val rows = subcompose(slotId = ROWS_SLOT_ID, content = content)

            // Each row is measured with the parent's constraints unchanged, so rows may report
            // different widths.
            val rowPlaceables = rows.map {
                it.measure(constraints)
            }

            // One divider between each pair of adjacent rows
            val dividerPlaceables = if (rowPlaceables.size > 1) {
                subcompose(slotId = DIVIDERS_SLOT_ID) {
                    repeat(
                        times = rowPlaceables.size - 1
                    ) {
                        divider()
                    }
                }.map { it.measure(constraints) }
            } else {
                emptyList()
            }

            // Content must emit at least one composable, because maxOf throws
            // NoSuchElementException on an empty list.
            val maxRowWidth = rowPlaceables.maxOf { it.width }
            val layoutWidth = maxRowWidth.coerceIn(
                minimumValue = constraints.minWidth,
                maximumValue = constraints.maxWidth,
            )

            val rowsTotalHeight = rowPlaceables.sumOf { it.height }
            val totalDividersHeight = dividerPlaceables.sumOf { it.height }
            // Example: three rows of 48 px and two dividers 1 px high give 146 px before clamping.
            val layoutHeight = (rowsTotalHeight + totalDividersHeight).coerceIn(
                minimumValue = constraints.minHeight,
                maximumValue = constraints.maxHeight,
            )

            layout(width = layoutWidth, height = layoutHeight) {
                var y = 0
                // y accumulates, so each divider sits directly below the row at the same index,
                // and dividerPlaceables[index] exists for every index except the last.
                rowPlaceables.forEachIndexed { index, rowPlaceable ->
                    rowPlaceable.placeRelative(x = 0, y = y)
                    y += rowPlaceable.height

                    if (index != rowPlaceables.lastIndex) {
                        val dividerPlaceable = dividerPlaceables[index]
                        dividerPlaceable.placeRelative(x = 0, y = y)
                        y += dividerPlaceable.height
                    }
                }
            }
        }
    }
}
