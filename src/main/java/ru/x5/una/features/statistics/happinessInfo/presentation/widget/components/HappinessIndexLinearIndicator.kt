/*
 * Draws a happiness-index scale made of three parts: a row with the state's emoji icon and the
 * formatted value, a thick horizontal bar, and the formatted minValue and maxValue at the bar's
 * two ends. The value is clamped to the range and turned into a 0..1 progress share. That share
 * places both the icon row, through a custom measure policy, and the dot drawn on the bar. The
 * segment whose scaled start the value has reached supplies the icon and the colour of the icon
 * and value text. The bar is painted with a horizontal gradient built from every segment's start
 * and colour and blended at each boundary by applyEdgeStiffness. The dot is a circle in
 * indicatorColor, inset by one dp inside the bar.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import java.math.RoundingMode

import kotlin.math.min
import kotlin.math.roundToInt

import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.infographicsCyan
import ru.x5.una.ui.theme.color.infographicsRed
import ru.x5.una.ui.theme.color.infographicsYellow
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes
import ru.x5.una.utils.math.round

/**
 * Индикатор прогресса состояния индекса счастья.
 *
 * @param minValue Начальное значение шкалы с состояниями.
 * @param maxValue Конечное значение шкалы с состояниями.
 * @param segments Сегменты шкалы с определением цветов.
 * @param modifier [Modifier].
 * @param valueFormatter Кастомный форматер для начального и финального значения шкалы.
 * @param indicatorThickness Толщина индикатора.
 * @param strokeCap Тип окончания индикатора.
 * @param indicatorColor Цвет индикатора.
 */
@Composable
fun HappinessIndexLinearIndicator(
    value: Float,
    minValue: Float,
    maxValue: Float,
    segments: List<HappinessIndexSegment>,
    modifier: Modifier = Modifier,
    valueFormatter: (value: Float) -> String = {
        it.roundToInt().toString()
    },
    indicatorThickness: Dp = INDICATOR_DEFAULT_THICKNESS,
    strokeCap: StrokeCap = StrokeCap.Round,
    indicatorColor: Color = UnaTheme.colors.contentWhite,
) {
    // Segments must not be empty, because the state lookup below folds them with reduce, which has
    // no seed value; an empty list fails here with IllegalArgumentException instead.
    require(segments.isNotEmpty()) { "You must define at least one segment" }

    // Текущие параметры
    val currentValue = remember(value, minValue, maxValue) { value.coerceIn(minValue, maxValue) }
    // Доля текущего значения на шкале от minValue до maxValue
    val progress = remember(currentValue, minValue, maxValue) {
        // With value 20 on 0..100 the share is 0.2. When maxValue equals minValue the range has no
        // width, so the share is 1 and there is no division by zero; coerceIn above already throws
        // if maxValue is below minValue.
        if (maxValue > minValue) (currentValue - minValue) / (maxValue - minValue) else 1f
    }
    // Each segment's startValue is a share of the range, and the result is the last segment in
    // list order whose scaled start the value has reached. The first segment is the fold's seed
    // and is never tested, so values below every later start fall into it. In the preview, starts
    // 0, 0.6 and 0.8 on 0..100 give thresholds 0, 60 and 80, so 20 picks SAD and 70 picks NEUTRAL.
    val currentState = remember(currentValue, minValue, maxValue, segments) {
        // The scaled start goes through round(2, RoundingMode.DOWN) before the comparison, and
        // that result is forced non-null with !!.
        segments.reduce { acc, segment ->
            if (currentValue >= (minValue + (maxValue - minValue) * segment.startValue).round(2, RoundingMode.DOWN)!!) {
                segment
            } else {
                // A segment that has not been reached leaves the segment chosen so far in place.
                return@reduce acc
            }
        }
    }

    // Отступ точки прогресса внутри линии индикатора
    val indicatorOffset = 1.dp

    /**
     * Пользовательское измерение: содержимое размещается по центру
     * над текущим значением на шкале.
     */
    val measurePolicy = remember(progress) {
        // The policy is recreated only when progress changes. Children are measured with minWidth
        // 0 so they keep their natural width instead of stretching across the row.
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { measurable ->
                measurable.measure(constraints.copy(minWidth = 0))
            }

            // The layout takes the minimum width, which is the full available width because the
            // Layout uses fillMaxWidth.
            val width = constraints.minWidth
            // Height is the children's summed height, kept within the incoming minimum and maximum
            // height.
            val height = constraints.maxHeight.coerceIn(
                minimumValue = constraints.minHeight,
                maximumValue = min(constraints.maxHeight, placeables.sumOf { it.height }),
            )

            layout(width, height) {
                // Each child is centred over the value's share of the scale, then clamped so it
                // stays inside the row. With width 300, value 20, minValue 0, maxValue 100 and
                // child width 40, the centre is 60 and x is 40.
                placeables.forEach { placeable ->
                    val x = (progress * width - placeable.width / 2f)
                        .roundToInt()
                        .coerceIn(0, width - placeable.width)
                    // Every child is placed at the top, so if there were several children they
                    // would overlap rather than stack.
                    placeable.place(x, 0)
                }
            }
        }
    }

    // Children are laid out top to bottom as the icon row, the bar and the range labels, separated
    // by the theme's dp6 offset.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp6),
        horizontalAlignment = Alignment.Start,
    ) {
        // The custom policy slides the single Row sideways so that it sits centred over the dot
        // drawn on the bar below.
        Layout(
            modifier = Modifier.fillMaxWidth(),
            measurePolicy = measurePolicy,
            content = {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp2),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The chosen segment's colour tints both the icon and the value text.
                    val iconTint = currentState.color
                    getIcon(currentState.state).Icon(
                        tint = iconTint,
                    )

                    // The text shows the clamped value, so an out-of-range input reads as the
                    // nearest end of the scale.
                    Text(
                        text = valueFormatter(currentValue),
                        color = iconTint,
                        style = UnaTheme.typography.titleMedium,
                    )
                }
            },
        )

        // Индикатор
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(indicatorThickness),
            onDraw = {
                val cornerOffset = indicatorOffset.toPx()
                val edgeStiffness = GRADIENT_EDGE_STIFFNESS
                val stops = segments.map { it.startValue to it.color }
                val brush = Brush.horizontalGradient(
                    *stops.applyEdgeStiffness(edgeStiffness).toTypedArray(),
                    startX = 0f,
                    endX = size.width,
                )

                // Отрисовываем линию-основание индикатора
                drawLine(
                    brush = brush,
                    start = Offset(size.height / 2f, size.height / 2f),
                    end = Offset(size.width - size.height / 2f, size.height / 2f),
                    strokeWidth = size.height,
                    cap = strokeCap,
                )

                // Отрисовываем точку прогресса индикатора
                val centerX = ((size.width - cornerOffset * 2) * progress
                    .coerceIn(0f, 1f))
                    .coerceIn(minimumValue = size.height / 2f, maximumValue = size.width - size.height / 2f)

                drawCircle(
                    color = indicatorColor,
                    radius = size.height / 2f - cornerOffset,
                    center = Offset(centerX, size.height / 2f),
                )
            },
        )

        // Значения внизу индикатора
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Both range labels use the same valueFormatter as the current value and are pinned to
            // the left and right edges of the full width.
            Text(
                text = valueFormatter(minValue),
                modifier = Modifier.align(Alignment.CenterStart),
                color = UnaTheme.colors.contentSecondary,
                style = UnaTheme.typography.bodyMedium,
            )

            Text(
                text = valueFormatter(maxValue),
                modifier = Modifier.align(Alignment.CenterEnd),
                color = UnaTheme.colors.contentSecondary,
                style = UnaTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Добавление к сегменту жесткости границ.
 *
 * @param edgeStiffness Жесткость границы.
 */
private fun List<Pair<Float, Color>>.applyEdgeStiffness(edgeStiffness: Float): List<Pair<Float, Color>> {
    // Builds gradient stops so that each boundary between segments becomes a short blend instead
    // of a hard edge. The first stop is kept as it is, and each later start yields two stops: the
    // previous colour just before it and the new colour just after.
    return buildList {
        forEachIndexed { index, (startValue, color) ->
            when (index) {
                0 -> {
                    add(startValue to color)
                }

                else -> {
                    // With edgeStiffness 0.04 and the preview starts 0, 0.6 and 0.8, the stops are
                    // 0 red, 0.56 red, 0.64 yellow, 0.76 yellow and 0.84 cyan, so each blend spans
                    // 0.08 of the bar.
                    add(startValue - edgeStiffness to this@applyEdgeStiffness[index - 1].second)
                    add(startValue + edgeStiffness to color)
                }
            }
        }
    }
}

/**
 * Maps a state to its 16-size emoji icon. The when has no else branch, so it must cover every
 * state entry, and a new entry needs a branch here.
 */
@Composable
private fun getIcon(state: HappinessIndexIndicatorState) = when (state) {
    HappinessIndexIndicatorState.SAD -> UnaTheme.icons.x16.emojiSad
    HappinessIndexIndicatorState.NEUTRAL -> UnaTheme.icons.x16.emojiNeutral
    HappinessIndexIndicatorState.HAPPY -> UnaTheme.icons.x16.emojiSmile
}

/**
 * Ширина перехода цвета на границах сегментов градиента.
 */
private const val GRADIENT_EDGE_STIFFNESS = 0.04f

/**
 * Толщина индикатора по умолчанию.
 */
private val INDICATOR_DEFAULT_THICKNESS = 8.dp

/**
 * Previews value 20 on 0..100, which falls in the red SAD segment and puts the dot and the icon
 * row at one fifth of the width.
 */
@PreviewUiModes
@Composable
private fun HappinessIndexLinearIndicatorPreview() {
    UnaTheme {
        HappinessIndexLinearIndicatorPreviewSample(value = 20f)
    }
}

@Composable
private fun HappinessIndexLinearIndicatorPreviewSample(value: Float) {
    // The sample uses three segments that start at 0, 0.6 and 0.8 of the range.
    HappinessIndexLinearIndicator(
        value = value,
        minValue = 0f,
        maxValue = 100f,
        segments = listOf(
            HappinessIndexSegment(
                state = HappinessIndexIndicatorState.SAD,
                startValue = 0f,
                color = UnaTheme.colors.infographicsRed,
            ),
            HappinessIndexSegment(
                state = HappinessIndexIndicatorState.NEUTRAL,
                startValue = 0.6f,
                color = UnaTheme.colors.infographicsYellow,
            ),
            HappinessIndexSegment(
                state = HappinessIndexIndicatorState.HAPPY,
                startValue = 0.8f,
                color = UnaTheme.colors.infographicsCyan,
            ),
        ),
    )
}
