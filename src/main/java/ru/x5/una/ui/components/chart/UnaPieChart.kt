/*
 * Draws a pie chart in Compose from weighted sections, with an optional shadowed disc in the
 * middle that turns it into a ring and a centered slot for content inside that disc. Weights are
 * turned into consecutive arc angles during composition, starting from the rebound's angle and
 * moving clockwise. The canvas writes its measured height into remembered state, and both the arcs
 * and the center disc are sized from that value. Until the first layout that value is zero, so the
 * real chart appears only after positioning triggers a redraw. A private preview tries out cutting
 * wedges with clip paths.
 */
package ru.x5.una.ui.components.chart

import androidx.compose.ui.unit.times
import ru.x5.una.ui.utils.preview.PreviewUiModes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt
import ru.x5.una.ui.theme.UnaTheme

/**
 * A full turn in degrees; the preview uses a quarter of it as a 90 degree sweep.
 */
private const val ANGLE_OF_CIRCLE = 360f
private const val PERCENT_MAX = 100f
/**
 * Compose measures arc angles clockwise from the 3 o'clock direction, so -90 points up, 0 right,
 * 90 down and 180 left.
 */
private const val REBOUND_TOP = -90f
private const val REBOUND_RIGHT = 0f
private const val REBOUND_BOTTOM = 90f
private const val REBOUND_LEFT = 180f

@Suppress("CyclomaticComplexMethod")
@Composable
fun UnaPieChart(
    pieSections: List<UnaPieChartSection>,
    isWithCenterCircle: Boolean = true,
    circleColor: Color = UnaTheme.colors.surface,
    sectionWidth: Dp = UnaTheme.dimens.offset.dp32,
    isWithSectionDivider: Boolean = true,
    rebound: Rebound = Rebound.TOP,
    circleBox: @Composable BoxScope.() -> Unit = {},
    modifier: Modifier,
) {
    val density = LocalDensity.current

    // Canvas height in dp, written from onGloballyPositioned; it stays 0.dp until the first
    // layout, so the first draw has zero size.
    var circularChartSize by remember { mutableStateOf(0.dp) }

    var sections by remember {
        mutableStateOf(listOf<Section>())
    }

    // Running start angle in degrees, advanced after each section so the next section begins where
    // the previous one's full share ended.
    var startSection = rebound.value
    // Each section's share of the circle is its weight divided by this sum.
    val maxWeight = pieSections.sumOf { it.weight }

    // Example: weights 1 and 3 give 25 and 75 percent, so sweeps of 90 and 270 degrees; from a
    // start of -90 the second section starts at 0.
    sections = pieSections.map { circularSection ->
        // 3.6 degrees per percent of the circle
        val currentSweepAngle =
            (circularSection.weight / maxWeight.toDouble() * PERCENT_MAX).toFloat() * 3.6f

        Section(
            startAngle = startSection,
            sweepAngle = if (isWithSectionDivider) {
                // Only the drawn sweep loses one degree, so a one-degree gap follows every
                // section, including the last one before the first.
                currentSweepAngle - 1f
            } else {
                currentSweepAngle
            },
            color = circularSection.color
        ).also {
            // Advances by the undivided sweep, so the gaps never push later sections out of their
            // place around the circle.
            startSection += currentSweepAngle
        }
    }

    Box {
        Canvas(
            modifier = modifier
                .onGloballyPositioned {
                    // Only the height is read, and the arcs are drawn in a square of that side
                    // from the canvas's top-left corner. Writing this state makes the chart redraw
                    // at the measured size.
                    circularChartSize = with(density) { it.size.height.toDp() }
                }, onDraw = {
                sections.forEach { circularSection ->
                    drawArc(
                        color = circularSection.color,
                        startAngle = circularSection.startAngle,
                        sweepAngle = circularSection.sweepAngle,
                        useCenter = true,
                        size = Size(circularChartSize.toPx(), circularChartSize.toPx())
                    )
                }
            }
        )

        if (isWithCenterCircle) {
            // The disc leaves a ring of sectionWidth on each side; for example, a 200.dp chart
            // with a 32.dp section width gives a 136.dp disc.
            val circleSize = circularChartSize - 2 * sectionWidth
            val shadowLevel = UnaTheme.elevations.level4

            // The disc is a separate centered canvas, so its circular shadow falls onto the
            // sections beneath it.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(circleSize)
            ) {
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .shadow(
                            elevation = shadowLevel,
                            shape = CircleShape
                        ),
                    onDraw = {
                        drawCircle(
                            color = circleColor
                        )
                    }
                )
            }

            // Side of the square inscribed in the center circle, plus half of the shadow
            val boxAreaSize = sqrt(2f) * (circleSize / 2) + shadowLevel / 2

            // With a 136.dp disc the radius is 68.dp, so the inscribed square's side is about
            // 96.2.dp, plus half the shadow elevation; circleBox content is laid out inside this
            // centered square.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(boxAreaSize)
            ) {
                circleBox()
            }
        }
    }
}

/**
 * Preview only; it draws two wedges, each with part of its area cut away by a clip path.
 */
@PreviewUiModes
@Composable
private fun CircularChartPreview() {
    UnaTheme {
        Canvas(
            modifier = Modifier
                .padding(vertical = 44.dp)
                .padding(horizontal = 50.dp)
                .size(
                    280.dp
                ),
            onDraw = {
                val dimension = 159

                clipPath(
                    Path()
                        .apply {
                            // This arc runs a quarter turn clockwise from the left to the top.
                            // Because the clip uses ClipOp.Difference, the area it encloses is
                            // left undrawn, and its radius is in pixels.
                            addArc(
                                Rect(
                                    center = center,
                                    radius = dimension.toFloat()
                                ),
                                REBOUND_LEFT,
                                ANGLE_OF_CIRCLE / 4
                            )
                        },
                    clipOp = ClipOp.Difference
                ) {
                    // The red wedge spans from the top to 45 degrees clockwise of it. It fills the
                    // canvas area outside the clipped region.
                    drawArc(
                        color = Color.Red,
                        startAngle = -90f,
                        sweepAngle = 45f,
                        useCenter = true
                    )
                }

                clipPath(
                    Path().apply {
                        addArc(
                            Rect(
                                center = center,
                                radius = dimension.toFloat()
                            ),
                            REBOUND_LEFT,
                            ANGLE_OF_CIRCLE / 4
                        )
                        // Because forceMoveTo is true, a new contour starts at 180 degrees and
                        // sweeps a quarter turn counterclockwise to the bottom, adding a second
                        // excluded arc.
                        arcTo(
                            Rect(
                                center = center,
                                radius = dimension.toFloat()
                            ),
                            startAngleDegrees = REBOUND_LEFT,
                            sweepAngleDegrees = -ANGLE_OF_CIRCLE / 4,
                            true
                        )
                    },
                    clipOp = ClipOp.Difference
                ) {

                    // The blue wedge spans from -45 degrees clockwise to 90, the bottom.
                    drawArc(
                        color = Color.Blue,
                        startAngle = -45f,
                        sweepAngle = 135f,
                        useCenter = true
                    )
                }
            }
        )
    }
}
