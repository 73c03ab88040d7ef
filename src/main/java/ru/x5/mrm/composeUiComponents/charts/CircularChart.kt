/*
 * Draws a ring chart in which each CircularSection takes a share of the full circle in proportion
 * to its weight, with arcs laid end to end from the chosen rebound angle. After layout the canvas
 * height is stored in state, and that value sizes the arcs, the optional center circle and the
 * square slot for circleBox content. The center circle covers the middle of the wedges, so only a
 * band sectionWidth wide stays visible.
 */
package ru.x5.mrm.composeUiComponents.charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt
import ru.x5.mrm.composeResources.AppTheme

private const val ANGLE_OF_CIRCLE = 360f
/**
 * Angles follow drawArc's convention: 0 points right and positive angles turn clockwise, so -90 is
 * the top and 90 the bottom.
 */
private const val REBOUND_TOP = -90f
private const val REBOUND_LEFT = 180f
private const val REBOUND_BOTTOM = 90f
private const val REBOUND_RIGHT = 0f

@Composable
fun CircularChart(
    circularSections: List<CircularSection>,
    isWithCenterCircle: Boolean = true,
    circleColor: Color = AppTheme.colors.surface,
    sectionWidth: Dp = AppTheme.dimens.offset.dp32,
    isWithSectionDivider: Boolean = true,
    rebound: Rebound = Rebound.TOP,
    circleBox: @Composable BoxScope.() -> Unit = {},
    modifier: Modifier,
) {
    val localDensity = LocalDensity.current
    // Height of the canvas from onGloballyPositioned. It is 0.dp until the first layout pass, and
    // each change recomposes the chart at the measured size.
    var circularChartSize by remember { mutableStateOf(0.dp) }
    var sections by remember { mutableStateOf(listOf<Section>()) }
    val circleBoxAreaOffset = 2

    // The mapping object keeps startSection between calls, and map calls it once per element in
    // list order, so each arc starts where the previous one ended. Example from TOP with weights
    // 1, 2, 3: the sum is 6, the sweeps are 60, 120 and 180, and the starts are -90, -30 and 90.
    sections = circularSections.map(object : Function1<CircularSection, Section> {
        private var startSection = rebound.value

        private val sumSections = circularSections.sumOf { section -> section.weight }
        override fun invoke(section: CircularSection): Section {
            // Share of the total weight in percent, converted to degrees (1% = 3.6°)
            val sweepAngle = ((section.weight.toDouble() / sumSections) * 100).toFloat() * 3.6f

            // The start angle is taken before it advances. Because it advances by the full sweep,
            // the 1-degree divider only trims each arc's end and does not shift later arcs.
            val weight = startSection
            startSection += sweepAngle
            return Section(
                startAngle = weight,
                sweepAngle = if (isWithSectionDivider) sweepAngle - 1f else sweepAngle,
                color = section.color
            )
        }
    })

    Box {
        Canvas(
            modifier = modifier
                .onGloballyPositioned { coordinates ->
                    circularChartSize = with(localDensity) { coordinates.size.height.toDp() }
                },
        ) {
            // useCenter draws filled wedges rather than strokes. The size is a square of the
            // measured height drawn from the canvas's top-left, so the canvas width does not
            // affect the arcs.
            sections.forEach { section ->
                drawArc(
                    color = section.color,
                    startAngle = section.startAngle,
                    sweepAngle = section.sweepAngle,
                    useCenter = true,
                    size = Size(
                        width = circularChartSize.toPx(),
                        height = circularChartSize.toPx(),
                    ),
                )
            }
        }

        if (isWithCenterCircle) {
            // Diameter left after removing the band on both sides. For example, a 200dp chart with
            // a 32dp section width gives a 136dp circle.
            val circleSize = circularChartSize - sectionWidth * 2
            val shadowSize = AppTheme.elevations.large
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(circleSize)
            ) {
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .shadow(
                            elevation = shadowSize,
                            shape = CircleShape,
                        ),
                ) {
                    drawCircle(
                        color = circleColor,
                    )
                }
            }

            // Side of the square inscribed in the center circle, plus half of the shadow
            val boxAreaSize = circleSize / circleBoxAreaOffset * sqrt(2f) + shadowSize / 2
            // circleBoxAreaOffset turns the diameter into a radius, and radius × √2 is the side of
            // the inscribed square. For a 136dp circle that is about 96.2dp before half the shadow
            // elevation is added.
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

@Preview
@Composable
private fun CircularChartPreview() {
    // Preview of a 200dp chart with weights 1, 2 and 3 and a centered icon in the circle slot.
    AppTheme(
        content = {
            CircularChart(
                modifier = Modifier.size(200.dp),
                circularSections = listOf(
                    CircularSection(
                        weight = 1,
                        color = AppTheme.colors.accent,
                    ),
                    CircularSection(
                        weight = 2,
                        color = AppTheme.colors.positive,
                    ),
                    CircularSection(
                        weight = 3,
                        color = AppTheme.colors.negative,
                    ),
                ),
                circleBox = {
                    Icon(
                        modifier = Modifier.align(Alignment.Center),
                        tint = AppTheme.colors.iconAdditional,
                        painter = painterResource(id = ru.x5.mrm.resources.R.drawable.ic_arrow_left),
                        contentDescription = "",
                    )
                },
            )
        }
    )
}
