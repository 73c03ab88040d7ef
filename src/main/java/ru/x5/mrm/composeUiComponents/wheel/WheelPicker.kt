/*
 * Draws a vertical drum-style picker on a snapping LazyColumn. Each row is tilted, shifted and
 * faded according to its pixel distance from the snap position, so the rows look curved.
 * WheelPicker reports the snapped index whenever scrolling stops. It hands layout to
 * WheelPickerLazyColumn, which sizes a clipped box from the row count and pads the list so every
 * item can reach the center. The three animate functions derive their values from the shared
 * WheelPickerState, and those values are read inside the row's graphicsLayer block.
 */
package ru.x5.mrm.composeUiComponents.wheel

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sign
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.modifier.fadingEdges

@Composable
internal fun WheelPicker(
    modifier: Modifier = Modifier,
    count: Int,
    rows: WheelPickerRows,
    rowSize: DpSize,
    state: WheelPickerState = rememberWheelPickerState(firstVisibleItemIndex = 0),
    onScrollFinished: (Int) -> Unit = {},
    content: @Composable BoxScope.(Int) -> Unit,
) {

    // Keyed on state, so passing a new state restarts collection. snapshotFlow also emits the
    // initial false value, so onScrollFinished fires once at launch when a snapped index exists. A
    // null index skips the callback.
    LaunchedEffect(state) {
        snapshotFlow { state.listState.isScrollInProgress }
            .collect { isInProgress ->
                if (isInProgress.not()) {
                    val index = state.layoutInfo.calculateSnappedItemIndex() ?: return@collect
                    onScrollFinished(index)
                }
            }
    }

    // The caller's modifier gets the fading edges here and is applied to the LazyColumn itself,
    // not to the clipping box.
    val container = modifier
        .fadingEdges(
            edges = PaddingValues(vertical = AppTheme.dimens.offset.dp16)
        )

    state.WheelPickerLazyColumn(
        rows = rows,
        rowSize = rowSize,
        modifier = container
    ) {
        // Each row has a fixed rowSize box, so the distance-based values line up with the row
        // height used to size the wheel.
        items(count) { index ->

            val rotationX by animateRotationX(state, index, rows.count)
            val translationY by animateTranslationY(state, index, rows.count)
            val alpha by animateAlpha(state, index, rows.count)

            Box(
                modifier = Modifier
                    .size(rowSize)
                    .graphicsLayer {
                        // These values are read here rather than during composition, so scrolling
                        // updates the layer without recomposing the row content.
                        this.alpha = alpha
                        this.translationY = translationY
                        this.rotationX = rotationX
                    },
                contentAlignment = Alignment.Center
            ) {
                content(index)
            }
        }
    }
}

@Composable
private fun animateAlpha(state: WheelPickerState, index: Int, rows: Int): State<Float> {

    return remember {
        derivedStateOf {
            // Alpha drops linearly within one row of the snap point and is constant beyond it.
            // With a 500 px viewport and 5 rows, one row is 100 px, so distance 0 gives 1.2, 50
            // gives 0.7, and 100 or more gives 0.2.
            val distanceToIndexSnap = state.layoutInfo.distanceToIndexSnap(index)
                .let { abs(it) }

            val viewPortHeight = state.listState.layoutInfo.viewportSize.height.toFloat()
            val singleViewPortHeight = viewPortHeight / rows
            when (distanceToIndexSnap) {
                in 0..singleViewPortHeight.toInt() -> 1.2f - (distanceToIndexSnap / singleViewPortHeight)
                else -> 0.2f
            }
        }
    }

}

@Composable
private fun animateRotationX(state: WheelPickerState, index: Int, rows: Int): State<Float> {
    return remember {
        derivedStateOf {
            // The sign of the distance is kept, so rows on either side tilt opposite ways. At one
            // full row away, 100/100 × -25 gives -25 degrees.
            val distanceToIndexSnap = state.layoutInfo.distanceToIndexSnap(index).toFloat()

            val viewPortHeight = state.listState.layoutInfo.viewportSize.height.toFloat()
            val singleViewPortHeight = viewPortHeight / rows
            distanceToIndexSnap / singleViewPortHeight * TRANSFORM_ROTATION_ANGLE
        }
    }
}

@Composable
private fun animateTranslationY(state: WheelPickerState, index: Int, rows: Int): State<Float> {

    return remember {
        derivedStateOf {
            val distanceToIndexSnap = state.layoutInfo.distanceToIndexSnap(index).toFloat()
            val viewPortHeight = state.listState.layoutInfo.viewportSize.height.toFloat()

            // The shift is zero at the snap point, since exp(0) - 1 = 0. It grows exponentially
            // with distance, points against the distance's sign, and is scaled by 0.45 of a row.
            // It always uses MEDIUM's count, whatever rows is passed.
            val singleViewPortHeight = viewPortHeight / rows
            -singleViewPortHeight *
                sign(distanceToIndexSnap) *
                (exp(abs(distanceToIndexSnap) / (WheelPickerRows.MEDIUM.count * singleViewPortHeight / 2f)) - 1f) *
                0.45f
        }
    }
}

private const val WHEEL_PICKER_SMALL_ROWS_COUNT = 3
private const val WHEEL_PICKER_MEDIUM_ROWS_COUNT = 5

// Sums the visible heights of the rows, each shrunk by the cosine of its rotation angle.
private fun calculateLayoutHeight(singleViewPortHeight: Float, count: Int): Dp {
    var fullHeight = 0f
    repeat(count) { index ->
        val rot =
            (index - count / 2) * singleViewPortHeight / singleViewPortHeight * TRANSFORM_ROTATION_ANGLE
        fullHeight += (cos(Math.PI.toFloat() * rot / 180f) * singleViewPortHeight)
    }
    return fullHeight.dp
}

/**
 * Degrees of tilt per row of distance. Both the per-row rotation and the wheel height calculation
 * use it, so they stay consistent.
 */
private const val TRANSFORM_ROTATION_ANGLE = -25f

@Composable
private fun WheelPickerState.WheelPickerLazyColumn(
    rows: WheelPickerRows,
    rowSize: DpSize,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit,
) {
    // rowSize.height.value is in dp, so the summed height is returned as dp directly.
    val wheelHeight = remember(rowSize, rows) {
        calculateLayoutHeight(
            rowSize.height.value,
            rows.count
        )
    }

    // Half the space left over by one row sits above and below the list, so the first and last
    // items can be centered. With 196.7 dp and 48 dp rows, each side gets about 74.3 dp.
    val contentPadding = remember(rowSize, rows) {
        PaddingValues(
            vertical = (wheelHeight - rowSize.height) / 2f
        )
    }

    val measurePolicy = remember(wheelHeight) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {

                // The Layout has exactly one child, the LazyColumn.
                val wheel = measurables[0]

                val wheelHeightInPx = wheelHeight.roundToPx()

                // The container respects bounded parent constraints, but the list is always
                // measured at the full wheel height.
                val containerHeight = when {
                    constraints.hasBoundedHeight -> wheelHeightInPx.coerceIn(constraints.minHeight, constraints.maxHeight)
                    else -> wheelHeightInPx
                }
                val wheelPlaceable = wheel.measure(
                    constraints.copy(
                        minHeight = wheelHeightInPx,
                        maxHeight = wheelHeightInPx,
                    )
                )

                return layout(wheelPlaceable.width, containerHeight) {
                    wheelPlaceable.place(
                        x = 0,
                        y = (containerHeight - wheelPlaceable.height) / 2
                    )
                }
            }
        }
    }

    Layout(
        modifier = Modifier.clipToBounds(),
        content = {
            LazyColumn(
                state = listState,
                contentPadding = contentPadding,
                flingBehavior = rememberSnapFlingBehavior(listState),
                content = content,
                modifier = modifier,
            )
        },
        measurePolicy = measurePolicy
    )
}
