/*
 * Lays out composable children in rows of a fixed count, filling each row from the start edge and
 * stacking rows downward. VerticalGrid turns the dp gaps into pixels and builds a measure policy,
 * remembered against the column count and those pixel gaps, which it hands to Layout. The policy
 * measures every child at a forced width for its row, sums the row heights into the grid height,
 * then places children with the same gap arithmetic.
 */
package ru.x5.mrm.fivepost.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max
import ru.x5.mrm.composeResources.AppTheme

/**
 * columns must be positive, since chunked rejects a size of zero or less.
 */
@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    horizontalSpace: Dp = Dp.Hairline,
    verticalSpace: Dp = Dp.Hairline,
    content: @Composable () -> Unit
) {
    // Gaps are rounded to whole pixels once, so measuring and placing use identical integer
    // values.
    val localDensity = LocalDensity.current
    val horizontalSpaceInPx = with(localDensity) {
        horizontalSpace.roundToPx()
    }
    val verticalSpaceInPx = with(localDensity) {
        verticalSpace.roundToPx()
    }
    // Keying on pixel gaps rather than dp also rebuilds the policy when the density changes.
    val measurePolicy = remember(columns, horizontalSpaceInPx, verticalSpaceInPx) {
        object : MeasurePolicy {

            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {

                // The grid reports the parent's maximum width as its own width.
                val width = constraints.maxWidth
                // chunked never yields an empty row, so maxOf below always has a placeable to
                // read. The last row may be short: fifteen children in two columns leave one child
                // in the eighth row.
                val placeablesPerRow = measurables.chunked(columns).map { measurablesInner ->
                    // Items of a row share the width left after the gaps equally
                    val minAndMaxWidth = when {
                        // A short row spreads its items over the full width instead of leaving
                        // empty cells: with 300 px, three columns, two items in the row and a 10
                        // px gap, each gets (300 - 10) / 2 = 145. Integer division can leave a few
                        // pixels unused at the row's end.
                        measurablesInner.size == 1 -> width
                        else -> (width - (measurablesInner.size - 1) * horizontalSpaceInPx) / measurablesInner.size
                    }.coerceAtLeast(0)
                    // Only the width is pinned; the height limits stay those the parent gave.
                    measurablesInner.map { measurable ->
                        measurable.measure(
                            constraints.copy(
                                minWidth = minAndMaxWidth,
                                maxWidth = minAndMaxWidth
                            )
                        )
                    }
                }


                // Each row adds its tallest child plus one gap, then the trailing gap is removed:
                // rows of 100 and 34 px with a 10 px gap give 110 + 44 - 10 = 144. With no
                // children the fold gives 0, and the coercion keeps the subtraction from going
                // negative.
                val height = placeablesPerRow.fold(0) { acc, placeables ->
                    acc + placeables.maxOf { it.height } + verticalSpaceInPx
                }.minus(verticalSpaceInPx).coerceAtLeast(0)

                return layout(width, height) {
                    // yPosition follows the same sums as height, so the last row ends at the
                    // reported height.
                    var yPosition = 0

                    placeablesPerRow.forEach { placeables ->
                        var xPosition = 0
                        var maxHeight = 0

                        // The gap goes before every item but the first, matching the n - 1 gaps in
                        // the width formula.
                        placeables.forEachIndexed { index, placeable ->
                            if (index != 0) xPosition += horizontalSpaceInPx

                            // placeRelative mirrors the x position in right-to-left layouts.
                            placeable.placeRelative(xPosition, yPosition)
                            xPosition += placeable.width
                            maxHeight = max(maxHeight, placeable.height)
                        }
                        yPosition += maxHeight + verticalSpaceInPx
                    }
                }
            }
        }
    }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )

}

/**
 * Fifteen boxes of differing heights in the default two columns give seven full rows and a lone
 * last box spanning the whole width, spaced by the theme's dp10 offset.
 */
@Preview
@Composable
private fun GripPreview() {
    VerticalGrid(
        horizontalSpace = AppTheme.dimens.offset.dp10,
        verticalSpace = AppTheme.dimens.offset.dp10,
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(23.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(34.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(23.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(33.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(78.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(22.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(23.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(43.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(26.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(78.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(22.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(23.dp)
            .background(Color.Red))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(23.dp)
            .background(Color.Red))
    }
}
