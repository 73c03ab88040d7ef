/*
 * Two Compose rating controls: a row of stars and a row of points joined by a track, with a
 * pointer above the selected point and a value label over each point. Both rely on
 * RatingBarLayout, a canvas that spreads the steps evenly so the first step starts at the left
 * edge and the last ends flush with the right edge. The caller's selectedIndex seeds a saveable
 * RatingBarLayoutState, and a LaunchedEffect pushes later changes into it. Taps and horizontal
 * drags turn an x position into a fractional index and update that state, and onRatingChange fires
 * only on a tap or at the end of a drag. The progress variant draws its track and pointer with
 * drawBehind and places its labels with a custom measure policy, both using the canvas spacing
 * formula so everything lines up.
 */
package ru.x5.mrm.composeUiComponents.rating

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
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
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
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
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.times
import kotlin.math.max
import kotlin.math.roundToInt

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.R

/**
 * UI-компонент рейтинга со звездами.
 *
 * @param steps количество звезд
 * @param selectedIndex индекс выбранной звезды (null - сброс всех звезд, от 0 до steps - 1)
 * @param minValueText текст минимального значения (нижняя левая надпись)
 * @param maxValueText текст максимального значения (нижняя правая надпись)
 * @param onRatingChange callback об изменении количества звезд
 * @param modifier модификатор
 * @param isEnabled активен ли рейтинг
 * @param colors стили UI-компонента
 */
@Suppress("LongParameterList")
@Composable
public fun RatingBarStar(
    steps: Int,
    selectedIndex: Int?,
    minValueText: String?,
    maxValueText: String?,
    onRatingChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    colors: RatingBarColors = RatingBarDefaults.ratingBarColors()
) {
    // The state is built once from the first selectedIndex or restored from its saved index, so a
    // later selectedIndex reaches it only through the LaunchedEffect below. An index outside 0
    // until steps throws in rememberRatingBarLayoutState.
    val ratingBarLayoutState = rememberRatingBarLayoutState(steps, selectedIndex)

    val unselectedPainter =
        rememberVectorPainter(image = ImageVector.vectorResource(R.drawable.cic_star_unselected))
    val selectedPainter =
        rememberVectorPainter(image = ImageVector.vectorResource(R.drawable.cic_star_selected))

    // Both colors are held as state objects and read through .value inside the draw lambda, so the
    // tint is read when the canvas draws; isEnabled picks the enabled or disabled pair.
    val selectedStepColor = colors.stepColor(isEnabled, selected = true)
    val unselectedStepColor = colors.stepColor(isEnabled, selected = false)

    // The step cell is the larger of the two icons in each dimension, so spacing does not change
    // with selection. For example, an unselected 24x24 icon and a selected 28x26 icon give a 28x26
    // cell.
    val stepSize = remember {
        derivedStateOf {
            Size(
                width = max(
                    unselectedPainter.intrinsicSize.width,
                    selectedPainter.intrinsicSize.width
                ),
                height = max(
                    unselectedPainter.intrinsicSize.height,
                    selectedPainter.intrinsicSize.height
                )
            )
        }
    }

    // The state is overwritten only when the incoming index differs from the one that tap or drag
    // has already set, so a parent echoing back the reported value causes no extra write. A null
    // index writes -1, so no step is selected.
    LaunchedEffect(key1 = selectedIndex) {
        val selectedStepIndex = ratingBarLayoutState.selectedStepIndex

        if (!(selectedIndex != null && selectedIndex == selectedStepIndex)) {
            ratingBarLayoutState.selectedStepIndex = selectedIndex ?: -1
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12),
        horizontalAlignment = Alignment.Start
    ) {
        // The canvas is given the cell height converted to dp, so it is exactly one step tall and
        // fills the full width.
        RatingBarLayout(
            steps = steps,
            stepSize = stepSize.value,
            state = ratingBarLayoutState,
            isEnabled = isEnabled,
            onRatingChange = onRatingChange,
            onDrawStep = { isSelected ->
                val painter = if (isSelected) selectedPainter else unselectedPainter
                val color = if (isSelected) selectedStepColor.value else unselectedStepColor.value

                with(painter) {
                    // Each icon is drawn at its own intrinsic size from the cell's top-left
                    // corner, and the tint replaces the icon colors with the chosen step color.
                    draw(
                        size = intrinsicSize,
                        colorFilter = ColorFilter.tint(color = color)
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(with(LocalDensity.current) { stepSize.value.height.toDp() })
        )

        // The caption row appears only when both texts are non-null and non-empty; a single text
        // on its own shows nothing.
        if (!minValueText.isNullOrEmpty() && !maxValueText.isNullOrEmpty()) {
            MinMaxTextRow(
                Modifier.fillMaxWidth(), minValueText,
                maxValueText, colors,
            )
        }
    }
}

/**
 * UI-компонент рейтинга с отображением прогресса в виде точек.
 *
 * @param steps количество точек
 * @param selectedIndex индекс выбранной точки (null - сброс всех точек)
 * @param minValueText текст минимального значения (нижняя левая надпись)
 * @param maxValueText текст максимального значения (нижняя правая надпись)
 * @param onRatingChange callback об изменении количества точек
 * @param modifier модификатор
 * @param isEnabled активен ли рейтинг
 * @param colors стили UI-компонента
 * @param getValueText лямбда для получения значения над точкой
 */
@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
@Composable
public fun RatingBarProgress(
    steps: Int,
    selectedIndex: Int?,
    minValueText: String?,
    maxValueText: String?,
    onRatingChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    colors: RatingBarColors = RatingBarDefaults.ratingBarColors(),
    getValueText: (Int) -> String = { "$it" }
) {
    // Same state setup as in RatingBarStar: it is created once from the first index, and later
    // changes arrive through the effect below.
    val ratingBarLayoutState = rememberRatingBarLayoutState(steps, selectedIndex)

    val unselectedPainter =
        rememberVectorPainter(image = ImageVector.vectorResource(R.drawable.cic_point_unselected))
    val selectedPainter =
        rememberVectorPainter(image = ImageVector.vectorResource(R.drawable.cic_point_selected))
    // The pointer icon is drawn above the selected point in the band reserved by indicatorSize.
    val indicatorPainter =
        rememberVectorPainter(image = ImageVector.vectorResource(R.drawable.cic_selector))

    val selectedStepColor = colors.stepColor(isEnabled, selected = true)
    val unselectedStepColor = colors.stepColor(isEnabled, selected = false)

    // Same synchronisation as in RatingBarStar: the state is left unchanged when it already holds
    // the incoming index, and null becomes -1.
    LaunchedEffect(key1 = selectedIndex) {
        val selectedStepIndex = ratingBarLayoutState.selectedStepIndex

        if (!(selectedIndex != null && selectedIndex == selectedStepIndex)) {
            ratingBarLayoutState.selectedStepIndex = selectedIndex ?: -1
        }
    }

    val stepSize = remember {
        derivedStateOf {
            Size(
                width = max(
                    unselectedPainter.intrinsicSize.width,
                    selectedPainter.intrinsicSize.width
                ),
                height = max(
                    unselectedPainter.intrinsicSize.height,
                    selectedPainter.intrinsicSize.height
                )
            )
        }
    }

    // The pointer's height sets the band above the points. The canvas height and the downward
    // shift of each point both use it.
    val indicatorSize = remember {
        derivedStateOf {
            indicatorPainter.intrinsicSize
        }
    }

    // The track is half as thick as a point cell is tall; for example, a 16 px cell gives an 8 px
    // line.
    val strokeWidthInPx = remember {
        derivedStateOf {
            stepSize.value.height / 2
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12),
        horizontalAlignment = Alignment.Start
    ) {
        // The header is composed after the canvas inside the Box, so its labels draw on top and
        // share the canvas's top edge.
        Box {
            RatingBarLayout(
                steps = steps,
                stepSize = stepSize.value,
                state = ratingBarLayoutState,
                isEnabled = isEnabled,
                onRatingChange = onRatingChange,
                onDrawStep = { isSelected ->
                    val painter = if (isSelected) selectedPainter else unselectedPainter
                    val color = if (isSelected) {
                        selectedStepColor.value
                    } else {
                        unselectedStepColor.value
                    }

                    translate(left = 0f, top = indicatorSize.value.height) {
                        // The white disc sits under the tinted point and over the track drawn in
                        // drawBehind, so the track is hidden inside each point's circle. The disc
                        // is always white, whatever the theme.
                        drawCircle(
                            color = Color.White,
                            radius = painter.intrinsicSize.width / 2f,
                            center = Offset(
                                x = stepSize.value.width / 2f,
                                y = stepSize.value.height / 2f
                            )
                        )

                        with(painter) {
                            draw(
                                size = intrinsicSize,
                                colorFilter = ColorFilter.tint(color = color)
                            )
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        with(LocalDensity.current) {
                            (indicatorSize.value.height + stepSize.value.height).toDp()
                        }
                    )
                    .drawBehind {
                        // This shift moves the pointer left so its centre lines up with the step's
                        // centre. For example, a 40 px pointer over a 16 px step gives 12 px.
                        val indicatorXOffset = (
                            indicatorSize.value.width -
                                stepSize.value.width
                            ) / 2f
                        // This is the same spacing as in RatingBarLayout, taken from this node's
                        // own width, so the pointer and the track match the point positions. For
                        // example, width 300, a 20 px cell and 5 steps give (300-100)/4+20 = 70.
                        val stepXOffset = (
                            (size.width - stepSize.value.width * steps) /
                                (steps - 1)
                            ) +
                            stepSize.value.width

                        // An index of -1 means nothing is selected, so no pointer is drawn.
                        if (ratingBarLayoutState.selectedStepIndex >= 0) {
                            // For example, index 2 with a 70 px spacing and a 12 px shift places
                            // the pointer's left edge at 140-12 = 128.
                            translate(
                                left = ratingBarLayoutState.selectedStepIndex * stepXOffset -
                                    indicatorXOffset,
                                top = 0f
                            ) {
                                with(indicatorPainter) {
                                    draw(
                                        size = intrinsicSize,
                                        colorFilter = ColorFilter.tint(
                                            color = selectedStepColor.value
                                        )
                                    )
                                }
                            }
                        }

                        // The origin moves to the vertical centre of the point row, below the
                        // pointer band, so both lines run through the point centres.
                        translate(
                            left = 0f,
                            top = indicatorSize.value.height + stepSize.value.height / 2f
                        ) {
                            // The full track runs from the first point's centre to the last
                            // point's centre in the unselected color.
                            drawLine(
                                color = unselectedStepColor.value,
                                start = Offset(
                                    x = stepSize.value.width / 2f,
                                    y = 0f
                                ),
                                end = Offset(
                                    x = size.width - stepSize.value.width / 2f,
                                    y = 0f
                                ),
                                strokeWidth = strokeWidthInPx.value
                            )

                            // With index -1 the product is negative, so clamping to 0 gives the
                            // selected segment zero length.
                            val selectedLineWidth = max(
                                0f,
                                ratingBarLayoutState.selectedStepIndex * stepXOffset
                            )

                            // The selected segment ends at the selected point's centre. For
                            // example, index 2, spacing 70 and a 20 px cell give 140+10 = 150.
                            drawLine(
                                color = selectedStepColor.value,
                                start = Offset(
                                    x = stepSize.value.width / 2f,
                                    y = 0f
                                ),
                                end = Offset(
                                    x = selectedLineWidth + stepSize.value.width / 2f,
                                    y = 0f
                                ),
                                strokeWidth = strokeWidthInPx.value
                            )
                        }
                    }
            )

            // The header gets the same steps and cell size as the canvas, so its measure policy
            // can centre each label over its point.
            RatingBarProgressHeader(
                steps = steps,
                stepSize = stepSize.value,
                ratingBarLayoutState = ratingBarLayoutState,
                isEnabled = isEnabled,
                colors = colors,
                modifier = Modifier
                    .padding(top = AppTheme.dimens.offset.dp4)
                    .fillMaxWidth(),
                getValueText = getValueText
            )
        }

        if (!minValueText.isNullOrEmpty() && !maxValueText.isNullOrEmpty()) {
            MinMaxTextRow(
                Modifier.fillMaxWidth(), minValueText,
                maxValueText, colors,
            )
        }
    }
}

/**
 * Текст минимального и максимального значений.
 */
@Composable
private fun MinMaxTextRow(
    modifier: Modifier,
    minValueText: String,
    maxValueText: String,
    colors: RatingBarColors
) {
    // The caption color is a state object and is read through .value in each Text.
    val textColor = colors.minMaxTextColor()

    // Both texts have weight 1, so after the gap of twice the side offset each gets half the
    // remaining width, and a long text wraps inside its own half.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = 2 * AppTheme.dimens.offset.side
        ),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            minValueText,
            modifier = Modifier.weight(1f),
            color = textColor.value,
            style = AppTheme.typography.caption,
            textAlign = TextAlign.Start
        )
        Text(
            maxValueText,
            modifier = Modifier.weight(1f),
            color = textColor.value,
            style = AppTheme.typography.caption,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Шапка компонента [RatingBarProgress] со значениями рейтинга точек.
 */
@Suppress("LongParameterList")
@Composable
private fun RatingBarProgressHeader(
    steps: Int,
    stepSize: Size,
    ratingBarLayoutState: RatingBarLayoutState,
    isEnabled: Boolean,
    colors: RatingBarColors,
    modifier: Modifier = Modifier,
    getValueText: (Int) -> String
) {
    // Each step gets one Text. Only the label whose index equals the selected index gets the
    // selected color, unlike the points, which light up every step up to the selected one.
    Layout(
        content = {
            repeat(steps) {
                val labelColor = colors.labelsColor(
                    isEnabled,
                    selected = ratingBarLayoutState.selectedStepIndex == it
                )

                Text(
                    text = getValueText(it),
                    color = labelColor.value,
                    style = AppTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
            }
        },
        measurePolicy = ratingBarProgressHeaderMeasurePolicy(steps, stepSize),
        modifier = modifier
    )
}

@Suppress("CyclomaticComplexMethod")
private fun ratingBarProgressHeaderMeasurePolicy(
    steps: Int,
    stepSize: Size
): MeasurePolicy {
    // The labels are placed along a row using the same step spacing as the canvas, and each label
    // is centred over its cell.
    return object : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            val placeables = measurables.map {
                // Zeroing the minimums lets each label take its natural size even when the parent
                // imposes a minimum size.
                val minSizeConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                it.measure(minSizeConstraints)
            }

            // The layout takes the full maximum width so its spacing matches the full-width canvas
            // beneath it.
            val width = constraints.maxWidth
            // The tallest label sets the height, and shorter labels are bottom-aligned when they
            // are placed below.
            val height = placeables.maxOf { it.height }

            return layout(width = width, height = height) {
                // For example, width 300, a 20 px cell and 5 steps give a spacing of 70.
                val stepXOffset = ((width - stepSize.width * steps) / (steps - 1)) + stepSize.width

                placeables.forEachIndexed { index, placeable ->
                    val localXOffset = (stepSize.width - placeable.width).roundToInt() / 2
                    // For example, a 30 px label over a 20 px cell gets a local offset of -10/2 =
                    // -5. At index 2 it is placed at 140-5 = 135 and overhangs the cell by 5 px on
                    // each side.
                    val xOffset = (stepXOffset * index).roundToInt() + localXOffset

                    placeable.place(xOffset, height - placeable.height)
                }
            }
        }
    }
}

/**
 * Компоновщик точек, абстрагированный от фактического изображения.
 */
@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
@Composable
public fun RatingBarLayout(
    steps: Int,
    stepSize: Size,
    state: RatingBarLayoutState,
    isEnabled: Boolean,
    onRatingChange: (Int) -> Unit,
    onDrawStep: DrawScope.(isSelected: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The check runs on every composition and throws IllegalArgumentException when steps is
    // outside 5..10.
    @Suppress("MagicNumber")
    require(steps in MIN_RATING_STEPS_COUNT..MAX_RATING_STEPS_COUNT) {
        "Steps count must be in range from five to ten"
    }

    // The width is only known in the draw phase, where the Canvas writes it. The spacing and the
    // tap-to-index scaling both read it, and it is saved across recreation.
    val contentWidth = rememberSaveable { mutableFloatStateOf(0f) }

    // This is the distance between the left edges of neighbouring steps, so step 0 sits at 0 and
    // the last step ends at the right edge. For example, width 300, a 20 px cell and 5 steps give
    // 70, so the steps sit at 0, 70, 140, 210 and 280.
    val stepXOffset = remember {
        derivedStateOf {
            ((contentWidth.floatValue - stepSize.width * steps) / (steps - 1)) + stepSize.width
        }
    }

    // This turns an x position into a fractional index by dividing by width/(steps-1). With width
    // 300 and 5 steps that is 75 px per step, so x=150 gives 2.0 and x=300 gives 4.0;
    // updateIndexByHorizontalPosition turns the fraction into the stored index.
    // rememberUpdatedState lets the gesture coroutine, which restarts only when isEnabled or
    // focusRequester change, call the current lambda.
    val onDragPositionChanged = rememberUpdatedState(
        remember(state, steps, contentWidth) {
            { position: Float ->
                state.updateIndexByHorizontalPosition(
                    position / (contentWidth.floatValue / (steps - 1))
                )
            }
        }
    )

    // The requester is remembered so its identity stays the same and the pointerInput key does not
    // restart the gesture handling on recomposition.
    val focusRequester = remember { FocusRequester() }

    Canvas(
        modifier = modifier
            .focusRequester(focusRequester)
            .pointerInput(isEnabled, focusRequester) {
                // When disabled, the block returns at once, so no gesture is handled, and
                // focusable(false) keeps the control out of focus.
                if (isEnabled) {
                    // dragPosition is the pointer's x inside the canvas. A tap or drag start
                    // resets it to the down position, and each drag delta adds to it. During a
                    // drag only the state changes; onRatingChange fires on a tap and at the end of
                    // a drag.
                    var dragPosition = 0f

                    detectTapWithHorizontalDragGestures(
                        focusRequester = focusRequester,
                        onTap = { offset ->
                            dragPosition = offset.x
                            onDragPositionChanged.value.invoke(dragPosition)
                            onRatingChange(state.selectedStepIndex)
                        },
                        onHorizontalDrag = { offset ->
                            dragPosition += offset
                            onDragPositionChanged.value.invoke(dragPosition)
                        },
                        onDragStart = { offset ->
                            dragPosition = offset.x
                            onDragPositionChanged.value.invoke(dragPosition)
                        },
                        onDragEnd = {
                            onRatingChange(state.selectedStepIndex)
                        }
                    )
                }
            }
            .focusable(isEnabled)
    ) {
        // The width is recorded here in the draw phase and feeds both stepXOffset and the
        // tap-to-index scaling.
        contentWidth.floatValue = size.width

        // Each step is shifted by its index times the spacing. The test selects every step up to
        // and including the chosen one, so index 2 lights steps 0–2 and -1 lights none.
        repeat(steps) { step ->
            translate(left = step * stepXOffset.value, top = 0f) {
                onDrawStep(state.selectedStepIndex >= step)
            }
        }
    }
}

/**
 * Обнаружение тапов и горизонтальных перемещений в рамках одного жеста.
 *
 * @param focusRequester запрос фокуса при нажатии и перемещении
 * @param onTap срабатывает при тапе по экрану
 * @param onHorizontalDrag срабатывает при горизонтальном перемещении по экрану
 * @param onDragStart срабатывает в момент начала перемещения по экрану
 * @param onDragEnd срабатывает в момент окончания перемещения по экрану
 */
private suspend fun PointerInputScope.detectTapWithHorizontalDragGestures(
    focusRequester: FocusRequester,
    onTap: (Offset) -> Unit,
    onHorizontalDrag: (Float) -> Unit,
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit
) = awaitEachGesture {
    // requireUnconsumed means a press already consumed by another handler does not start a gesture
    // here.
    val down = awaitFirstDown(requireUnconsumed = true)
    var overSlop = 0f

    // Запросить фокус при каждом нажатии.
    focusRequester.requestFocus()

    // This returns the change once horizontal movement passes the touch slop. It returns null when
    // the pointer lifts first or the event is consumed elsewhere, and both null cases are handled
    // as a tap below. The callback consumes the change and keeps the overshoot past the slop.
    val drag = awaitHorizontalTouchSlopOrCancellation(down.id) { change, over ->
        change.consume()
        overSlop = over
    }

    if (drag != null) {
        // The drag begins at the original down point, and the overshoot is added at once, so the
        // position already includes the movement made while crossing the slop.
        onDragStart(down.position)
        onHorizontalDrag(overSlop)

        // Focus is captured for the length of the drag so it cannot move elsewhere until freeFocus
        // below.
        focusRequester.captureFocus()
        // Each horizontal delta is added to the position and consumed, so parent scrolling does
        // not react to it.
        horizontalDrag(drag.id) {
            onHorizontalDrag(it.positionChange().x)
            it.consume()
        }
        // A cancelled drag also reports the index it already moved to and frees focus.
        onDragEnd()
        focusRequester.freeFocus()
    } else {
        // A tap reports the down position, so the rating jumps straight to the touched spot.
        onTap(down.position)
        focusRequester.freeFocus()
    }
}

/**
 * Состояние [RatingBarLayout].
 *
 * @param selectedStepIndex выбранный индекс точки в диапазоне [0, steps) или null
 */
@Composable
public fun rememberRatingBarLayoutState(
    steps: Int,
    selectedStepIndex: Int?
): RatingBarLayoutState {
    // The check throws IllegalArgumentException for an index below 0 or at or above steps, and
    // null is allowed.
    require(selectedStepIndex == null || selectedStepIndex in 0 until steps) {
        "Selected step cannot be larger then ${steps - 1} or less then zero"
    }

    // The saver is built from the current steps, so a restored state gets the steps of the call
    // that restores it.
    val saver = ratingBarLayoutStateSaver(steps)

    // The factory runs only when nothing is remembered or saved, so later selectedStepIndex
    // arguments are not applied here.
    return rememberSaveable(saver = saver) {
        RatingBarLayoutState(steps, selectedStepIndex)
    }
}

/**
 * Only the selected index is saved, in a one-element list; restore casts it back and rebuilds the
 * state with steps.
 */
private fun ratingBarLayoutStateSaver(steps: Int) =
    listSaver<RatingBarLayoutState, Any>(
        save = {
            listOf(it.selectedStepIndex)
        },
        restore = {
            RatingBarLayoutState(
                steps = steps,
                selectedStepIndex = it.first() as Int?
            )
        }
    )

/**
 * These bounds are the range that RatingBarLayout enforces with its require.
 */
private const val MAX_RATING_STEPS_COUNT = 10
private const val MIN_RATING_STEPS_COUNT = 5

@PreviewLightDark
@Composable
private fun RatingBarPreview() {
    // The preview renders an empty AppTheme block, themed light or dark from the system setting,
    // with no rating component inside.
    AppTheme(isSystemInDarkTheme()) {
    }
}
