/*
 * Draws a horizontal rating selector with five to ten evenly spaced steps. It comes in a star
 * variant and a progress variant, which adds a connecting line, a selector above the chosen point
 * and a row of value labels. Both variants keep the selection in a saveable RatingBarLayoutState,
 * copy later selectedIndex values into it, and pass it to RatingBarLayout. RatingBarLayout draws
 * each step through a caller lambda and turns taps and horizontal drags into a fractional position
 * for the state. A tap or a finished drag reports the state's index through onRatingChange, while
 * drag moves only update the state.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.rating

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.roundToInt
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.point.CicPointSelected
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.point.CicPointUnselected
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.selector.CicSelector
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.star.CicStarSelected
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.star.CicStarUnselected
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Upper bound for the steps count, enforced by the require in RatingBarLayout together with the
 * lower bound below.
 */
private const val MAX_RATING_STEPS_COUNT = 10
private const val MIN_RATING_STEPS_COUNT = 5

/**
 * Star rating: every step up to and including the selected one uses the filled star, the rest use
 * the outline star. The min and max captions appear only when both strings are non-empty. An
 * out-of-range steps or selectedIndex throws IllegalArgumentException during composition, from
 * RatingBarLayout or rememberRatingBarLayoutState.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyRatingBarStar(
    steps: Int,
    selectedIndex: Int?,
    minValueText: String?,
    maxValueText: String?,
    onRatingChange: (Int?) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    colors: LegacyRatingBarColors = RatingBarDefaults.ratingBarColors()
) {
    val ratingBarLayoutState = rememberRatingBarLayoutState(steps, selectedIndex)
    val unselectedPainter = rememberVectorPainter(LegacyIcons.Star.CicStarUnselected)
    val selectedPainter = rememberVectorPainter(LegacyIcons.Star.CicStarSelected)
    val selectedStepColor by colors.stepColor(isEnabled, true)
    val unselectedStepColor by colors.stepColor(isEnabled, false)

    LaunchedEffect(selectedIndex) {
        // The saveable state ignores later changes to selectedIndex, so this copies them in. A
        // null selection writes -1, so no step is selected. A non-null one is written only when it
        // differs.
        if (selectedIndex == null || (selectedIndex != ratingBarLayoutState.selectedStepIndex)) {
            ratingBarLayoutState.selectedStepIndex = selectedIndex ?: -1
        }
    }

    // One cell size that fits both star icons, taking the larger width and larger height. All
    // spacing and hit mapping use this cell, so swapping icons of different sizes keeps the steps
    // aligned.
    val stepSize by remember {
        derivedStateOf {
            val width = max(
                unselectedPainter.intrinsicSize.width,
                selectedPainter.intrinsicSize.width
            )
            val height = max(
                unselectedPainter.intrinsicSize.height,
                selectedPainter.intrinsicSize.height
            )
            Size(width, height)
        }
    }


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start
    ) {
        // The canvas is exactly one cell tall, converted from the painter's pixel size to dp.
        val stepHeight = with(LocalDensity.current) {
            stepSize.height.toDp()
        }

        RatingBarLayout(
            steps = steps,
            stepSize = stepSize,
            state = ratingBarLayoutState,
            isEnabled = isEnabled,
            onRatingChange = onRatingChange,
            onDrawStep = { isSelected ->
                val painter = if (isSelected) selectedPainter else unselectedPainter
                val color = if (isSelected) {
                    selectedStepColor
                } else {
                    unselectedStepColor
                }
                painter.apply {
                    // Each star is drawn at its own intrinsic size from the cell's top-left. The
                    // tint replaces the icon colours with the enabled or disabled colour for its
                    // selected state.
                    draw(size = this.intrinsicSize, colorFilter = ColorFilter.tint(color))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(stepHeight)
        )

        // Both captions are required; with only one of them the row is skipped entirely.
        if (!minValueText.isNullOrEmpty() && !maxValueText.isNullOrEmpty()) {
            MinMaxTextRow(
                modifier = Modifier.fillMaxWidth(),
                minValueText = minValueText,
                maxValueText = maxValueText,
                colors = colors
            )
        }
    }
}

/**
 * Progress variant: points joined by a line, a selector drawn above the selected point, and a
 * label centred over each point. The selector is drawn above only the exact selected point, while
 * the points and the coloured line cover everything up to it. The default getValueText labels
 * steps with their zero-based index, so five steps read 0 to 4.
 */
@Composable
fun RatingBarProgress(
    steps: Int,
    selectedIndex: Int?,
    minValueText: String?,
    maxValueText: String?,
    onRatingChange: (Int?) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    colors: LegacyRatingBarColors = RatingBarDefaults.ratingBarColors(),
    getValueText: (Int) -> String = { index -> index.toString() }
) {
    val ratingBarLayoutState = rememberRatingBarLayoutState(steps, selectedIndex)
    val unselectedPainter = rememberVectorPainter(LegacyIcons.Point.CicPointUnselected)
    val selectedPainter = rememberVectorPainter(LegacyIcons.Point.CicPointSelected)
    val indicatorPainter = rememberVectorPainter(LegacyIcons.Selector.CicSelector)
    val selectedStepColor by colors.stepColor(isEnabled, true)
    val unselectedStepColor by colors.stepColor(isEnabled, false)

    // Same sync as in the star variant: a null selectedIndex clears the state to -1, and a new
    // non-null value overwrites it.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex == null || (selectedIndex != ratingBarLayoutState.selectedStepIndex)) {
            ratingBarLayoutState.selectedStepIndex = selectedIndex ?: -1
        }
    }

    val stepSize by remember {
        derivedStateOf {
            val width = max(
                unselectedPainter.intrinsicSize.width,
                selectedPainter.intrinsicSize.width
            )
            val height = max(
                unselectedPainter.intrinsicSize.height,
                selectedPainter.intrinsicSize.height
            )
            Size(width, height)
        }
    }

    // The selector's intrinsic pixel size. Its height is the vertical band reserved above the
    // points.
    val indicatorSize by remember {
        derivedStateOf {
            indicatorPainter.intrinsicSize
        }
    }

    // The connecting line is half as thick as a point cell is tall, for example 8 px for a 16 px
    // point.
    val strokeWidthInPx by remember {
        derivedStateOf {
            stepSize.height / 2f
        }
    }


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks the header on top of the bar, both starting at the top. The header is
        // pushed down only by the m2 padding.
        Box {
            RatingBarLayout(
                steps = steps,
                stepSize = stepSize,
                state = ratingBarLayoutState,
                isEnabled = isEnabled,
                onRatingChange = onRatingChange,
                onDrawStep = { isSelected ->
                    val painter = if (isSelected) selectedPainter else unselectedPainter
                    val color = if (isSelected) {
                        selectedStepColor
                    } else {
                        unselectedStepColor
                    }
                    withTransform(
                        {
                            // Points are shifted down by the selector height, so the selector band
                            // stays free above them.
                            translate(top = indicatorSize.height)
                        }
                    ) {
                        // A white disc with the point's half-width as radius sits behind the
                        // tinted icon, centred in the cell. It covers the connecting line drawn
                        // behind the canvas wherever the point is.
                        drawCircle(
                            color = Color.White,
                            radius = painter.intrinsicSize.width / 2f,
                            center = Offset(stepSize.width / 2f, stepSize.height / 2f)
                        )
                        painter.apply {
                            draw(
                                size = intrinsicSize,
                                colorFilter = ColorFilter.tint(color)
                            )
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .drawBehind {
                        // Shifts the selector so its centre lines up with the point's centre. For
                        // a 30 px selector over a 20 px point this is 5 px to the left.
                        val indicatorXOffset = (indicatorSize.width - stepSize.width) / 2f
                        // Distance between the left edges of neighbouring points, the same formula
                        // RatingBarLayout uses. For a 300 px width, 5 steps and 20 px points, this
                        // is (300 - 100) / 4 + 20 = 70.
                        val stepXOffset =
                            (this.size.width - stepSize.width * steps) / (steps - 1) + stepSize.width

                        // A negative index (-1 after a null selection) draws no selector.
                        if (ratingBarLayoutState.selectedStepIndex >= 0) {
                            withTransform(
                                {
                                    translate(left = ratingBarLayoutState.selectedStepIndex * stepXOffset - indicatorXOffset)
                                }
                            ) {
                                indicatorPainter.apply {
                                    draw(
                                        size = intrinsicSize,
                                        colorFilter = ColorFilter.tint(selectedStepColor)
                                    )
                                }
                            }
                        }


                        // drawBehind paints before the Canvas content, so both lines lie under the
                        // points. They run at the points' vertical centre, below the selector
                        // band.
                        withTransform(
                            {
                                translate(top = indicatorSize.height + stepSize.height / 2f)
                            }
                        ) {
                            // The track runs from the centre of the first point to the centre of
                            // the last one.
                            drawLine(
                                color = unselectedStepColor,
                                start = Offset(stepSize.width / 2f, 0f),
                                end = Offset(
                                    this.size.width - stepSize.width / 2f,
                                    0f
                                ),
                                strokeWidth = strokeWidthInPx
                            )

                            // The clamp keeps the line from reaching backwards when the index is
                            // -1, giving a zero-length line. With index 2 and a 70 px offset it
                            // reaches 140 px past the first centre.
                            val selectedLineWidth =
                                max(0f, ratingBarLayoutState.selectedStepIndex * stepXOffset)
                            drawLine(
                                color = selectedStepColor,
                                start = Offset(stepSize.width / 2f, 0f),
                                end = Offset(
                                    selectedLineWidth + stepSize.width / 2f,
                                    0f
                                ),
                                strokeWidth = strokeWidthInPx
                            )
                        }
                    }
                    .height(
                        with(LocalDensity.current) {
                            (indicatorSize.height + stepSize.height).toDp()
                        }
                    )
            )
            // Labels share the step geometry of the bar, so each label is centred over its point.
            RatingBarProgressHeader(
                steps = steps,
                stepSize = stepSize,
                ratingBarLayoutState = ratingBarLayoutState,
                isEnabled = isEnabled,
                colors = colors,
                modifier = Modifier
                    .padding(top = HaloTheme.spacings.m2)
                    .fillMaxWidth(),
                getValueText = getValueText
            )
        }

        if (!minValueText.isNullOrEmpty() && !maxValueText.isNullOrEmpty()) {
            MinMaxTextRow(
                modifier = Modifier.fillMaxWidth(),
                minValueText = minValueText,
                maxValueText = maxValueText,
                colors = colors
            )
        }
    }
}

@Composable
private fun MinMaxTextRow(
    modifier: Modifier = Modifier,
    minValueText: String,
    maxValueText: String,
    colors: LegacyRatingBarColors
) {
    // Both captions use the same colour, taken from the colours object rather than the enabled
    // flag.
    val textColor by colors.minMaxTextColor()

    // Two equal-weight columns split the width after the m8 * 2 gap. The min caption hugs the
    // start and the max caption the end, and long text wraps inside its half.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8 * 2),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = minValueText,
            modifier = Modifier.weight(1f),
            color = textColor,
            style = HaloTheme.typography.bodySmall,
            textAlign = TextAlign.Start
        )
        Text(
            text = maxValueText,
            modifier = Modifier.weight(1f),
            color = textColor,
            style = HaloTheme.typography.bodySmall,
            textAlign = TextAlign.End
        )
    }
}


@Composable
private fun RatingBarProgressHeader(
    steps: Int,
    stepSize: Size,
    ratingBarLayoutState: RatingBarLayoutState,
    isEnabled: Boolean,
    colors: LegacyRatingBarColors,
    modifier: Modifier = Modifier,
    getValueText: (Int) -> String
) {
    // One Text per step, in index order; the measure policy relies on that order to place child n
    // under step n.
    Layout(
        content = {
            repeat(steps) { stepIndex ->
                val labelColor by colors.labelsColor(
                    isEnabled,
                    ratingBarLayoutState.selectedStepIndex == stepIndex
                )
                Text(
                    text = getValueText(stepIndex),
                    color = labelColor,
                    style = HaloTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center
                )
            }
        },
        modifier = modifier,
        measurePolicy = ratingBarProgressHeaderMeasurePolicy(steps, stepSize)
    )
}

/**
 * Lays out one label per step across the full width. The height is that of the tallest label, and
 * each label is bottom-aligned within it.
 */
private fun ratingBarProgressHeaderMeasurePolicy(
    steps: Int,
    stepSize: Size
) = object : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Minimum constraints are dropped so each label takes its natural size instead of being
        // stretched to the incoming minimum.
        val placeables = measurables.map { measurable ->
            measurable.measure(
                constraints.copy(
                    minWidth = 0,
                    minHeight = 0
                )
            )
        }

        val width: Int = constraints.maxWidth
        val height = placeables.maxOf {
            it.height
        }

        // Uses maxWidth as the row width, so the step spacing matches the bar, which also fills
        // the width.
        return layout(width, height) {
            // Labels are centered under each step, steps are spread evenly over the full width
            val stepXOffset = (width - stepSize.width * steps) / (steps - 1) + stepSize.width

            placeables.forEachIndexed { index, placeable ->
                val localXOffset = (stepSize.width - placeable.width).roundToInt() / 2
                // stepXOffset is multiplied before rounding, so rounding error does not grow with
                // the index.
                val xOffset = ((stepXOffset * index).roundToInt() + localXOffset)
                // Bottom alignment: shorter labels are pushed down so all baselines of single-line
                // labels share the bottom edge.
                placeable.place(xOffset, height - placeable.height)
            }
        }
    }
}


/**
 * Draws the steps on a Canvas and handles tap and drag input. The caller decides how each step
 * looks through onDrawStep, which gets the step's cell-local DrawScope and whether the step index
 * is at or below the selection. Gestures are ignored when isEnabled is false, and focus follows
 * the gesture.
 */
@Composable
fun RatingBarLayout(
    steps: Int,
    stepSize: Size,
    state: RatingBarLayoutState,
    isEnabled: Boolean,
    onRatingChange: (Int?) -> Unit,
    onDrawStep: DrawScope.(isSelected: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Throws IllegalArgumentException during composition for fewer than five or more than ten
    // steps. The lower bound also keeps steps - 1 away from zero in the spacing divisions.
    require(steps in MIN_RATING_STEPS_COUNT..MAX_RATING_STEPS_COUNT) {
        "Steps count must be in range from five to ten"
    }

    // Filled in from the canvas size on each draw. It is 0 until the first draw, so earlier reads
    // give a spacing of one step width minus the full row width spread over the gaps.
    var contentWidth by rememberSaveable { mutableFloatStateOf(0f) }
    // Left-edge distance between neighbouring steps, recomputed whenever contentWidth changes.
    val stepXOffset by remember {
        derivedStateOf {
            (contentWidth - stepSize.width * steps) / (steps - 1) + stepSize.width
        }
    }

    // Converts a pixel position into a fractional step position by dividing by contentWidth /
    // (steps - 1). For a 300 px width and 5 steps, x = 150 gives 2.0. rememberUpdatedState lets
    // the long-lived gesture coroutine always call the lambda holding the current contentWidth and
    // steps.
    val onDragPositionChanged by rememberUpdatedState { dragPositionInPx: Float ->
        val newSelectedStepIndex = dragPositionInPx / (contentWidth / (steps - 1))
        state.updateIndexByHorizontalPosition(newSelectedStepIndex)
    }

    val focusRequester = remember {
        FocusRequester()
    }

    // Keyed on the state, focus requester, callback and enabled flag. Because pointerInput is
    // keyed on this handler, changing any of them restarts gesture detection with the new values.
    val handler = remember(state, focusRequester, onRatingChange, isEnabled) {
        PointerInputEventHandler {
            // The running pointer position is shared by the drag callbacks. It restarts from the
            // down position on each tap or drag start and is then moved by each delta.
            var dragPositionInPx = 0f
            if (isEnabled) {
                // When disabled, the handler returns without listening, so touches have no effect.
                detectTapWithHorizontalDragGestures(
                    focusRequester = focusRequester,
                    onTap = { offset ->
                        dragPositionInPx = offset.x
                        onDragPositionChanged(dragPositionInPx)
                        onRatingChange(state.selectedStepIndex)
                    },
                    onHorizontalDrag = { deltaInPx ->
                        dragPositionInPx += deltaInPx
                        onDragPositionChanged(dragPositionInPx)
                    },
                    onDragStart = { offset ->
                        dragPositionInPx = offset.x
                        onDragPositionChanged(dragPositionInPx)
                    },
                    onDragEnd = {
                        onRatingChange(state.selectedStepIndex)
                    }
                )
            }
        }
    }


    // The canvas takes focus when touched and can be focused only while enabled.
    Canvas(
        modifier = modifier
            .focusRequester(focusRequester)
            .pointerInput(isEnabled, focusRequester, handler)
            .focusable(enabled = isEnabled),
    ) {
        contentWidth = this.size.width
        repeat(steps) {
            withTransform(
                {
                    // Step n is drawn with its cell's left edge at n * stepXOffset, so the first
                    // step starts at 0 and the last ends at the canvas width.
                    translate(left = it * stepXOffset)
                }
            ) {
                // With index -1 no step satisfies the check, so all steps are drawn unselected.
                onDrawStep(this, state.selectedStepIndex >= it)
            }
        }
    }
}


/**
 * Tells a tap from a horizontal drag for each gesture and manages focus around it. A gesture
 * counts as a drag once the horizontal touch slop is crossed. Any other outcome is handled as a
 * tap at the down position.
 */
private suspend fun PointerInputScope.detectTapWithHorizontalDragGestures(
    focusRequester: FocusRequester,
    onTap: (Offset) -> Unit,
    onHorizontalDrag: (Float) -> Unit,
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit
) {
    awaitEachGesture {
        val down = awaitFirstDown()
        focusRequester.requestFocus()

        var overSlop = 0f
        // Returns null when the pointer is lifted or the event is consumed before the slop is
        // crossed; both cases are taken as a tap below. The slop-crossing change is consumed, and
        // the distance moved past the slop is kept.
        val drag = awaitHorizontalTouchSlopOrCancellation(down.id) { change, over ->
            change.consume()
            overSlop = over
        }

        if (drag == null) {
            onTap(down.position)
            focusRequester.freeFocus()
        } else {
            onDragStart.invoke(down.position)
            // Applies the movement past the slop right after the start at the down position, so
            // the first delta is not lost.
            onHorizontalDrag.invoke(overSlop)
            // captureFocus keeps focus on this bar for the whole drag, until freeFocus releases it
            // at the end.
            focusRequester.captureFocus()

            // horizontalDrag returns false when the drag is cancelled. The rating is reported and
            // focus released either way, since the state index may already have moved.
            horizontalDrag(drag.id) {
                // Only the horizontal part of each move is applied, and each change is consumed so
                // parent scrollables do not also react.
                onHorizontalDrag(it.positionChange().x)
                it.consume()
            }
            onDragEnd.invoke()
            focusRequester.freeFocus()
        }
    }
}

/**
 * Creates or restores the selection state. A selection outside 0 to steps - 1 throws
 * IllegalArgumentException. The initial value is used only the first time, since rememberSaveable
 * has no keys; later changes must be written into the returned state, as the rating bars do.
 */
@Composable
fun rememberRatingBarLayoutState(steps: Int, selectedStepIndex: Int?): RatingBarLayoutState {
    require((selectedStepIndex == null) || (selectedStepIndex in 0..steps - 1)) {
        "Selected step cannot be larger then ${steps - 1} or less then zero"
    }
    val saver: Saver<RatingBarLayoutState, Any> = ratingBarLayoutStateSaver(steps)

    return rememberSaveable(
        saver = saver
    ) {
        RatingBarLayoutState(
            steps = steps,
            selectedStepIndex = selectedStepIndex
        )
    }
}

/**
 * Saves only the selected index in a one-item list. On restore, steps comes from the value passed
 * when the saver was created, not from saved data.
 */
private fun ratingBarLayoutStateSaver(steps: Int) = listSaver<RatingBarLayoutState, Any>(
    save = { state ->
        listOf(
            state.selectedStepIndex
        )
    },
    restore = { list ->
        RatingBarLayoutState(
            steps = steps,
            selectedStepIndex = list.first() as Int?
        )
    }
)

/**
 * Preview wrapper that applies the theme in light or dark according to the system setting, with no
 * content inside.
 */
@Preview(heightDp = 600)
@Composable
private fun RatingBarPreview() {
    HaloTheme(isSystemInDarkTheme()) {
    }
}
