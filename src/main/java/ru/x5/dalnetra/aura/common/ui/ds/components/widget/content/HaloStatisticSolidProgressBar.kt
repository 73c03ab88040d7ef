/*
 * Draws a horizontal statistic bar: a full-width background strip with a filled segment laid over
 * it, whose share of the width is the value's position between min and max, optionally ended by a
 * striped cap and followed by a row of min and max captions. A clipped Box stacks the background
 * and the fill Row. The Row splits its width by weights taken from a single clamped progress
 * fraction, which also decides whether the fill, cap and empty tail are emitted at all. Min and
 * max reach the captions only after truncation to Int.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.internal.STATISTIC_PROGRESS_BAR_HEIGHT
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.internal.StatisticStripedCircle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.formatWithSpaces

/**
 * Визуализация прогресс бара
 *
 * @param min Минимальное значение
 * @param value Текущее значение
 * @param max Максимальное значение
 * @param showStroke Показать обводки для прогресса
 * @param showMinMaxValues Показать минимальное и максимальное значения
 * @param progressColor Цвет индикатора прогресса
 * @param stripeColor Цвет окантовки полоски
 * @param stripeBackgroundColor Цвет закраски окантовки полоски
 * @param progressBackgroundColor Цвет фона прогресс бара
 * @param minValueColor Цвет минимального значения
 * @param maxValueColor Цвет максимального значения
 * @param modifier Модификатор
 */
@Composable
fun HaloStatisticSolidProgressBar(
    max: Float,
    value: Float,
    progressColor: Color,
    stripeColor: Color,
    stripeBackgroundColor: Color,
    modifier: Modifier = Modifier,
    min: Float = 0f,
    progressBackgroundColor: Color = HaloTheme.colors.onPrimary,
    minValueColor: Color = LocalContentColor.current,
    maxValueColor: Color = LocalContentColor.current,
    showStroke: Boolean = true,
    showMinMaxValues: Boolean = true,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start
    ) {
        // Clipping the stack with 5 dp rounded corners gives rounded ends to both the background
        // and the fill, so the fill's own shapes need no corners.
        Box(
            modifier = Modifier.clip(RoundedCornerShape(5.dp))
        ) {
            // Background layer comes first so the Row below paints over it; it alone sets the
            // bar's full width and height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(STATISTIC_PROGRESS_BAR_HEIGHT)
                    .background(progressBackgroundColor),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Fraction of the range reached, clamped to 0..1: with min 0 and max 100, value 50
                // gives 0.5 and value 150 gives 1. When max equals min the division gives
                // infinity, clamped to 0 or 1, or NaN if value also equals min; NaN fails every
                // comparison below, so only the background shows.
                val progress = ((value - min) / (max - min)).coerceIn(0.0f, 1.0f)
                // Row weights must be greater than zero or Compose throws, so the fill is emitted
                // only for a positive fraction.
                if (progress > 0) {
                    Spacer(
                        modifier = Modifier
                            .height(STATISTIC_PROGRESS_BAR_HEIGHT)
                            .weight(progress)
                            .background(progressColor)
                    )
                }

                // The cap has a fixed width, so the weighted fill and tail share only the width
                // left after it; at 0.5 each gets half of that remainder, not half of the bar.
                if (showStroke && progress > 0f) {
                    Box {
                        // Drawn before the striped circle, so the circle is painted on top of this
                        // strip, which is half the bar height wide and in the fill colour.
                        Spacer(
                            modifier = Modifier
                                .size(
                                    width = STATISTIC_PROGRESS_BAR_HEIGHT / 2,
                                    height = STATISTIC_PROGRESS_BAR_HEIGHT
                                )
                                .background(progressColor)
                        )
                        StatisticStripedCircle(stripeColor, stripeBackgroundColor)
                    }
                }

                // The same positive-weight guard applies to the empty tail: at progress 1 it is
                // dropped, so the fill (and the cap, if shown) take the whole row.
                if (1f - progress > 0) {
                    Spacer(
                        modifier = Modifier.weight(1f - progress)
                    )
                }
            }
        }

        if (showMinMaxValues) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // toInt truncates toward zero, so a min of 2.7 is shown as 2; the test tags let UI
                // tests find each caption.
                Text(
                    text = min.toInt().formatWithSpaces(),
                    modifier = Modifier.testTag("HaloStatisticSolidProgressBar_Min"),
                    color = minValueColor
                )
                Text(
                    text = max.toInt().formatWithSpaces(),
                    modifier = Modifier.testTag("HaloStatisticSolidProgressBar_Max"),
                    color = maxValueColor
                )
            }
        }
    }
}

/**
 * Three states at a fixed 168 dp width: half filled with stroke and captions, empty at progress 0
 * so only the tail is laid out, and full with stroke and captions turned off.
 */
@Preview
@Composable
private fun HaloStatisticSolidProgressBarPreview() {
    Box(modifier = Modifier.width(168.dp)) {
        HaloThemeFlowColumnPreview {
            HaloStatisticSolidProgressBar(
                max = 100f,
                value = 50f,
                progressColor = Color.Green,
                stripeColor = Color.Green,
                stripeBackgroundColor = Color.White,
            )
            HaloStatisticSolidProgressBar(
                max = 100f,
                value = 0f,
                progressColor = Color.Green,
                stripeColor = Color.Green,
                stripeBackgroundColor = Color.White,
            )
            HaloStatisticSolidProgressBar(
                max = 100f,
                value = 100f,
                progressColor = Color.Green,
                stripeColor = Color.Green,
                stripeBackgroundColor = Color.White,
                showStroke = false,
                showMinMaxValues = false,
            )
        }
    }
}
