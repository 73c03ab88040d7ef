/*
 * Draws a small circle filled with a background color, hatched with parallel stripes at a given
 * angle, and outlined in the stripe color. One Canvas pass runs in a fixed order: fill the disk,
 * clip to that circle and draw stripe rectangles across it, then stroke the outline on top so the
 * stripes cannot cover it. Spacing comes from stripeCount, but each loop step also adds the stripe
 * width, so the number of stripes drawn can differ from stripeCount.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import kotlin.math.cos
import kotlin.math.sin

/**
 * Круг, залитый цветом фона и заштрихованный наклонными полосами, с контуром цвета полос.
 */
@Composable
@Deprecated(message = "временное решение до рефакторинга")
fun StripedCircle(
    stripeColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    stripeWidth: Dp = 1.dp,
    outlineWidth: Dp = 1.dp,
    stripeCount: Int = 14,
    angle: Float = 45f
) {
    // Using the smaller side keeps the circle and stripe geometry square even if the measured size
    // is not.
    Canvas(modifier.size(STATISTIC_PROGRESS_BAR_HEIGHT)) {
        val radius = size.minDimension / 2
        val strokeWidthPx = stripeWidth.toPx()
        // On a 10 px canvas with 14 stripes the gap is 20/14 ≈ 1.43 px; with a 1 px stripe each
        // step advances 2.43 px, so offsets from −10 to below 20 give 13 stripes.
        val spacing = (size.minDimension * 2) / stripeCount

        val angleRad = angle * (Math.PI / 180)
        val cosA = cos(angleRad)
        val sinA = sin(angleRad)

        drawCircle(
            color = backgroundColor,
            radius = radius
        )

        withTransform(
            {
                clipPath(
                    Path().apply {
                        addOval(Rect(center, radius))
                    }
                )
            }
        ) {
            var offset = -size.minDimension

            val stripePath = Path()
            while (offset < size.minDimension * 2) {
                // Each stripe is a rectangle one stripe-width thick along the angle direction,
                // reaching minDimension to either side on the perpendicular so it spans the whole
                // circle; the clip trims the excess.
                stripePath.moveTo(
                    (center.x + offset * cosA - size.minDimension * sinA).toFloat(),
                    (center.y + offset * sinA + size.minDimension * cosA).toFloat()
                )

                stripePath.lineTo(
                    (center.x + offset * cosA + size.minDimension * sinA).toFloat(),
                    (center.y + offset * sinA - size.minDimension * cosA).toFloat()
                )

                stripePath.lineTo(
                    (center.x + (offset + strokeWidthPx) * cosA + size.minDimension * sinA).toFloat(),
                    (center.y + (offset + strokeWidthPx) * sinA - size.minDimension * cosA).toFloat()
                )

                stripePath.lineTo(
                    (center.x + (offset + strokeWidthPx) * cosA - size.minDimension * sinA).toFloat(),
                    (center.y + (offset + strokeWidthPx) * sinA + size.minDimension * cosA).toFloat()
                )

                stripePath.close()

                drawPath(
                    path = stripePath,
                    color = stripeColor
                )

                offset += spacing + strokeWidthPx
                // The Path is reused, so resetting after each draw keeps the next drawPath from
                // repainting earlier stripes.
                stripePath.reset()
            }
        }

        // Контур круга
        drawCircle(
            color = stripeColor,
            radius = radius - outlineWidth.toPx() / 2,
            style = Stroke(width = outlineWidth.toPx())
        )
    }
}

private val STATISTIC_PROGRESS_BAR_HEIGHT = 10.dp

@Preview
@Composable
private fun StatisticStripedCirclePreview() {
    HaloThemeFlowColumnPreview {
        StripedCircle(
            stripeColor = Color.Red,
            backgroundColor = Color.Green,
            modifier = Modifier
        )
    }
}
