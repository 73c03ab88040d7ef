/*
 * Draws a horizontal progress bar: a full-width background strip, a filled part whose share of the
 * width is the position of the value between min and max, an optional small striped circle that
 * caps the end of the fill, and an optional row below with min and max shown as integers.
 * SolidProgressBar clamps the value to a fraction and splits a row by weights between a filled
 * spacer and an empty spacer, with StripedCircle placed right after the fill. StripedCircle paints
 * on a canvas in three steps: a filled disc, angled stripes clipped to that disc, and then an
 * outline ring. The two previews render sample setups of each.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.foundation.Canvas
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
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.formatWithSpaces

/**
 * Высота прогресс-бара
 */
val STATISTIC_PROGRESS_BAR_HEIGHT = 10.dp

/**
 * Полоса прогресса.
 *
 * @param value от [min] до [max].
 * @param min по умолчанию 0.
 * @param max по умолчанию 100.
 * @param progressColor цвет значимой части прогресс-бара.
 * @param progressBackgroundColor цвет подложки прогресс-бара.
 * @param minValueColor цвет значения минимума
 * @param maxValueColor цвет значения максимума
 * @param withBottomRow отображение нижней строки [min] и [max]. По умолчанию false.
 * @param showStroke Отображение штриховки. По умолчанию true.
 * Если [value] == `0f` то штриховка не отображается в любом случае
 */
@Composable
fun SolidProgressBar(
    value: Float,
    progressColor: Color,
    stripeColor: Color,
    stripeBackgroundColor: Color,
    modifier: Modifier = Modifier,
    min: Float = 0f,
    max: Float = 100f,
    progressBackgroundColor: Color = HaloTheme.colors.onPrimary,
    minValueColor: Color = LocalContentColor.current,
    maxValueColor: Color = LocalContentColor.current,
    showStroke: Boolean = true,
    withBottomRow: Boolean = false,
) {
    // The bar and the optional bottom row are stacked with theme spacing m1 between them.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start,
    ) {
        // Clipping to 5.dp rounded corners cuts both layers to the bar's shape, including the fill
        // and the cap. The children of this Box overlap, so the background strip sits under the
        // row.
        Box(
            modifier = Modifier.clip(RoundedCornerShape(5.dp)),
        ) {
            // нарисованный background, потом поверх progress
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(STATISTIC_PROGRESS_BAR_HEIGHT)
                    .background(progressBackgroundColor),
            )
            // In a Row, weighted children share only the width left after unweighted children are
            // measured. The 10dp cap is taken first and the weights split the rest: at 168dp and
            // progress 0.5, the fill and the empty part each get 79dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Value 48 in 40..50 gives (48-40)/(50-40) = 0.8. Values outside the range are
                // clamped, so 120 in 0..100 gives 1 and a negative value gives 0.
                val progress = ((value - min) / (max - min)).coerceIn(0f, 1f)
                // Compose rejects a weight that is not above zero, so the fill is left out
                // entirely at progress 0.
                if (progress > 0f) {
                    Spacer(
                        Modifier
                            .height(STATISTIC_PROGRESS_BAR_HEIGHT)
                            .weight(progress)
                            .background(progressColor),
                    )
                }
                // The cap is shown only when there is a fill, so a value at or below min never
                // shows stripes, even with showStroke on.
                if (showStroke && progress > 0f) {
                    // The half-width spacer and the circle overlap in one 10dp cell. The spacer
                    // paints the left half in progressColor, so the fill joins the circle without
                    // a gap, while the circle's right half rounds off the end.
                    Box {
                        Spacer(
                            Modifier
                                .size(STATISTIC_PROGRESS_BAR_HEIGHT / 2, STATISTIC_PROGRESS_BAR_HEIGHT)
                                .background(progressColor),
                        )
                        StripedCircle(
                            stripeColor = stripeColor,
                            backgroundColor = stripeBackgroundColor,
                        )
                    }
                }
                // At progress 1 this spacer is skipped, because its weight would be zero, and the
                // fill takes all the width left after the cap.
                if ((1f - progress) > 0f) {
                    Spacer(Modifier.weight(1f - progress))
                }
            }
        }
        if (withBottomRow) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // toInt truncates, so a min of 40.7 is shown as 40. The test tags let UI tests
                // find the two labels.
                Text(
                    text = min.toInt().formatWithSpaces(),
                    modifier = Modifier.testTag("HaloStatisticSolidProgressBar_Min"),
                    color = minValueColor,
                )
                Text(
                    text = max.toInt().formatWithSpaces(),
                    modifier = Modifier.testTag("HaloStatisticSolidProgressBar_Max"),
                    color = maxValueColor,
                )
            }
        }
    }
}

/**
 * Samples at a fixed width of 168dp cover empty, half and full bars, small values without stripes,
 * and custom ranges with the bottom row.
 */
@PreviewAll
@Composable
private fun SolidProgressBarPreview() {
    Box(modifier = Modifier.width(168.dp)) {
        HaloThemeFlowColumnPreview {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                SolidProgressBar(
                    value = 50f,
                    progressColor = Color.Green,
                    stripeColor = Color.Blue,
                    stripeBackgroundColor = Color.LightGray,
                )
                SolidProgressBar(
                    value = 50f,
                    progressColor = Color.Blue,
                    stripeColor = Color.Yellow,
                    stripeBackgroundColor = Color.DarkGray,
                )
                SolidProgressBar(
                    value = 0f,
                    progressColor = Color.Cyan,
                    stripeColor = Color.Yellow,
                    stripeBackgroundColor = Color.Gray,
                )
                SolidProgressBar(
                    value = 100f,
                    progressColor = Color.Cyan,
                    stripeColor = Color.Gray,
                    stripeBackgroundColor = Color.White,
                )
                SolidProgressBar(
                    value = 0f,
                    progressColor = Color.Gray,
                    stripeColor = Color.Green,
                    stripeBackgroundColor = Color.LightGray,
                    showStroke = false,
                )
                SolidProgressBar(
                    value = 2f,
                    progressColor = Color.Green,
                    stripeColor = Color.Gray,
                    stripeBackgroundColor = Color.LightGray,
                    showStroke = false,
                )
                SolidProgressBar(
                    value = 0f,
                    progressColor = Color.Magenta,
                    stripeColor = Color.Gray,
                    stripeBackgroundColor = Color.Green,
                )
                SolidProgressBar(
                    value = 100f,
                    progressColor = Color.Magenta,
                    stripeColor = Color.Gray,
                    stripeBackgroundColor = Color.Cyan,
                )
                SolidProgressBar(
                    value = 0f,
                    progressColor = Color.LightGray,
                    stripeColor = Color.Gray,
                    stripeBackgroundColor = Color.Cyan,
                )
                SolidProgressBar(
                    value = 5f,
                    progressColor = Color.Red,
                    stripeColor = Color.Gray,
                    stripeBackgroundColor = Color.Cyan,
                    showStroke = false,
                )
                SolidProgressBar(
                    value = 48f,
                    progressColor = Color.Yellow,
                    stripeColor = Color.Gray,
                    stripeBackgroundColor = Color.Cyan,
                    showStroke = false,
                    min = 40f,
                    max = 50f,
                    withBottomRow = true,
                )
                SolidProgressBar(
                    value = 99f,
                    progressColor = Color.LightGray,
                    stripeColor = Color.DarkGray,
                    stripeBackgroundColor = Color.Cyan,
                    showStroke = false,
                    min = 50f,
                    max = 100f,
                    withBottomRow = true,
                )
            }
        }
    }
}

/**
 * Draws a disc the size of the bar height, filled with backgroundColor, crossed by parallel
 * stripes at the given angle in degrees, and ringed by an outline in stripeColor. The stripe
 * spacing comes from stripeCount and the canvas size, and the stripe thickness comes from
 * stripeWidth.
 */
@Suppress("MagicNumber")
@Composable
fun StripedCircle(
    stripeColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    stripeWidth: Dp = 1.dp,
    outlineWidth: Dp = 1.dp,
    stripeCount: Int = 14,
    angle: Float = 45f,
) {
    // The caller's modifier comes first, and then the size is fixed to the bar height.
    Canvas(
        modifier = modifier.size(STATISTIC_PROGRESS_BAR_HEIGHT),
    ) {
        // The radius is half the shorter side, so the disc fits inside the canvas.
        val radius = size.minDimension / 2f
        val stripeWidthPx = stripeWidth.toPx()
        // Twice the size is divided by the count: on a 10px canvas with 14 stripes the gap is
        // 20/14, about 1.43px.
        val spaceBetweenStripes = size.minDimension * 2f / stripeCount

        // Преобразуем угол в радианы
        val angleRad = angle * (Math.PI / 180.0)
        val cosAngle = cos(angleRad)
        val sinAngle = sin(angleRad)

        // The disc is drawn first so that the stripes land on top of it.
        drawCircle(backgroundColor, radius = radius)

        // Рисуем полосы с заданным углом
        withTransform({
            val path = Path().apply {
                addOval(Rect(center, radius))
            }
            clipPath(path)
        }) {
            // One Path is reused for all stripes and is reset after each one is drawn.
            val stripePath = Path()
            // offset moves along the direction (cos, sin). Each stripe is a rectangle of thickness
            // stripeWidthPx, extending minDimension to each side along the perpendicular (-sin,
            // cos). Rectangles outside the disc are removed by the clip.
            var offset = -size.minDimension
            // The step is stripeWidthPx plus the gap. On a 10px canvas with 1px stripes the step
            // is about 2.43, so offsets from -10 to below 20 give 13 rectangles, and only those
            // near the center meet the disc.
            while (offset < size.minDimension * 2f) {
                stripePath.apply {
                    // This is the first corner, at the current offset and on the positive
                    // perpendicular side.
                    moveTo(
                        x = (center.x + offset * cosAngle - size.minDimension * sinAngle).toFloat(),
                        y = (center.y + offset * sinAngle + size.minDimension * cosAngle).toFloat(),
                    )
                    lineTo(
                        x = (center.x + offset * cosAngle + size.minDimension * sinAngle).toFloat(),
                        y = (center.y + offset * sinAngle - size.minDimension * cosAngle).toFloat(),
                    )
                    // These two points repeat the first edge shifted by stripeWidthPx along the
                    // direction, which closes the stripe into a rectangle.
                    lineTo(
                        x = (center.x + (offset + stripeWidthPx) * cosAngle + size.minDimension * sinAngle).toFloat(),
                        y = (center.y + (offset + stripeWidthPx) * sinAngle - size.minDimension * cosAngle).toFloat(),
                    )
                    lineTo(
                        x = (center.x + (offset + stripeWidthPx) * cosAngle - size.minDimension * sinAngle).toFloat(),
                        y = (center.y + (offset + stripeWidthPx) * sinAngle + size.minDimension * cosAngle).toFloat(),
                    )
                    close()
                }
                drawPath(stripePath, stripeColor)
                offset += stripeWidthPx + spaceBetweenStripes
                stripePath.reset()
            }
        }

        // The radius is reduced by half the stroke so the ring stays inside the canvas. With a 1px
        // outline the radius is 4.5 and the stroke covers 4 to 5.
        drawCircle(
            color = stripeColor,
            radius = radius - outlineWidth.toPx() / 2f,
            style = Stroke(width = outlineWidth.toPx()),
        )
    }
}

/**
 * The first sample uses hairline widths. The second uses an outline and stripes wider than the
 * 10dp canvas, with 3 stripes at 75 degrees.
 */
@PreviewAll
@Composable
private fun StripedCirclePreview() {
    HaloThemeFlowColumnPreview {
        Column {
            StripedCircle(
                stripeColor = Color.Green,
                backgroundColor = Color.LightGray,
                outlineWidth = 0.1.dp,
                stripeWidth = 0.2.dp,
            )
            StripedCircle(
                stripeColor = Color.Gray,
                backgroundColor = Color.Red,
                outlineWidth = 100.dp,
                stripeWidth = 15.dp,
                angle = 75f,
                stripeCount = 3,
            )
        }
    }
}
