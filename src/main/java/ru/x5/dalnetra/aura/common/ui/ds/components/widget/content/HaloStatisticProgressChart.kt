/*
 * Draws a small animated ring showing progress. HaloStatisticProgressChart turns a done fraction
 * into a background ring colour and a list of arc segments. CircularProgressChart then paints
 * those segments end to end, clockwise from the start angle. Each segment moves the start angle on
 * by its share of 360 degrees, and a segment with a null colour leaves a gap. Every coloured arc
 * grows from zero to its full sweep during one animation, which starts when the chart first enters
 * composition.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.atan
import kotlin.math.min

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.platform.core.utils.radiansToDegrees
import androidx.compose.ui.tooling.preview.Preview

/**
 * Gap on each side of the ongoing arc, as a share of the full circle: 0.015 × 360 = 5.4 degrees.
 */
private const val PADDING_BETWEEN_STROKES = 0.015f

@Composable
internal fun HaloStatisticProgressChart(
    doneFraction: Float,
    useAdditionalArcInsteadOfBackground: Boolean,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 4.dp,
    colors: HaloStatisticProgressChartColors = HaloStatisticProgressChartDefaults.colors()
) {
    val (backgroundColor, arcs) = when {
        // At or above 1 the whole ring takes the done colour and no arcs are drawn. At or below 0
        // the ring shows only the ongoing or background colour.
        doneFraction >= 1f -> colors.done to emptyList()
        doneFraction <= 0f -> {
            val backgroundColor = if (useAdditionalArcInsteadOfBackground) {
                colors.ongoing
            } else {
                colors.ongoingBackground
            }
            backgroundColor to emptyList()
        }

        else -> {
            val backgroundColor = if (useAdditionalArcInsteadOfBackground) {
                Color.Transparent
            } else {
                colors.ongoingBackground
            }
            val arcs = buildList {
                // Capping at 0.9 keeps room for the ongoing arc. With 0.95 the done share becomes
                // 0.9 and the ongoing share is 1 − 0.9 − 0.03 = 0.07, which is 25.2 degrees.
                val donePercentage = if (
                    useAdditionalArcInsteadOfBackground &&
                    doneFraction > 0.9f
                ) {
                    0.9f
                } else {
                    doneFraction
                }

                add(ArcData(donePercentage, colors.done))

                if (useAdditionalArcInsteadOfBackground) {
                    // Done, gap, ongoing and gap add up to exactly 1, so the segments close the
                    // circle.
                    val ongoingStrokeSize = 1f - donePercentage - PADDING_BETWEEN_STROKES * 2
                    add(ArcData(fraction = PADDING_BETWEEN_STROKES, color = null))
                    add(ArcData(fraction = ongoingStrokeSize, color = colors.ongoing))
                    add(ArcData(fraction = PADDING_BETWEEN_STROKES, color = null))
                }
            }
            backgroundColor to arcs
        }
    }
    // The 24.dp size is applied after the caller's modifier.
    CircularProgressChart(arcs, backgroundColor, modifier.size(24.dp), strokeWidth)
}

@Composable
private fun CircularProgressChart(
    arcs: List<ArcData>,
    backgroundCircleColor: Color,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 4.dp,
    startAngle: Float = -90f,
    animationDuration: Int = 1000,
) {
    val animationProgress = remember { Animatable(0f) }

    // The Unit key runs the animation once per composition entry. If arcs change later, they
    // redraw at full progress without replaying.
    LaunchedEffect(Unit) {
        animationProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = animationDuration),
        )
    }

    Canvas(modifier = modifier) {
        val strokeWidthPx = strokeWidth.toPx()
        val diameter = min(size.width, size.height)
        // This is the radius of the stroke's centre line, so the stroke's outer edge stays within
        // the diameter.
        val radius = (diameter - strokeWidthPx) / 2f

        // Centres the square drawing area in a non-square canvas and insets it by half a stroke.
        val x = (size.width - diameter) / 2 + strokeWidthPx / 2
        val y = (size.height - diameter) / 2 + strokeWidthPx / 2
        val topLeft = Offset(x, y)
        val arcSize = Size(diameter - strokeWidthPx, diameter - strokeWidthPx)

        // Round caps stick out past the arc ends by half the stroke width; trim that angle on both sides
        val correctionAngle = if (radius > 0f) {
            // For example, a 4px stroke on a 10px radius gives atan(0.2) ≈ 11.3 degrees trimmed
            // from each end.
            atan((strokeWidthPx / 2f) / radius).radiansToDegrees()
        } else {
            0f
        }

        // The background ring is drawn first, with flat caps, so the segments paint over it.
        drawArc(
            color = backgroundCircleColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = Stroke(width = strokeWidthPx)
        )

        var currentStartAngle = startAngle

        arcs.forEach { arc ->
            val fractionAngle = arc.fraction * 360f

            arc.color?.let { color ->
                val strokeAngle = fractionAngle - 2 * correctionAngle
                val arcStartAngle = currentStartAngle + correctionAngle

                // A segment shorter than both cap corrections combined would get a negative sweep,
                // so it is skipped.
                if (strokeAngle > 0f) {
                    drawArc(
                        color = color,
                        startAngle = arcStartAngle,
                        sweepAngle = strokeAngle * animationProgress.value,
                        useCenter = false,
                        topLeft = topLeft,
                        size = arcSize,
                        style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
                    )
                }
            }

            // The untrimmed angle is added even for null-colour segments, which is how gaps take
            // up space.
            currentStartAngle += fractionAngle
        }
    }
}

@Preview
@Composable
private fun HaloStatisticProgressChartPreview() {
    // Shows both modes at half progress: a plain background ring, and a split ongoing arc with
    // gaps.
    HaloThemeFlowColumnPreview {
        HaloStatisticProgressChart(doneFraction = 0.5f, useAdditionalArcInsteadOfBackground = false)
        HaloStatisticProgressChart(doneFraction = 0.5f, useAdditionalArcInsteadOfBackground = true)
    }
}

@Preview
@Composable
private fun CircularProgressChartPreview() {
    HaloThemeFlowColumnPreview {
        CircularProgressChart(
            arcs = listOf(ArcData(fraction = 0.5f, color = Color.Green)),
            backgroundCircleColor = Color.LightGray,
        )
    }
}
