package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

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

private val STATISTIC_PROGRESS_BAR_HEIGHT = 10.dp

@Deprecated("временное решение до рефакторинга")
@Composable
fun StripedCircle(
    stripeColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    stripeWidth: Dp = 1.dp,     // width of a single stripe
    outlineWidth: Dp = 1.dp,
    stripeCount: Int = 14,      // number of stripes
    angle: Float = 45f          // rotation angle of stripes
) {
    // Size modifiers the caller passes come first in the chain and take precedence, so 10.dp
    // applies only when the caller sets no size.
    Canvas(
        modifier = modifier.size(STATISTIC_PROGRESS_BAR_HEIGHT)
    ) {
        val cx = size.width / 2
        val cy = size.height / 2
        val radius = size.minDimension / 2

        // Calculate stripe widths
        val lineWidthPx = stripeWidth.toPx()
        // stripeCount must be positive. For example, 20px with 14 stripes gives a gap of 40 / 14 ≈
        // 2.86px.
        val gapWidthPx = (size.minDimension * 2 / stripeCount) // Gap width based on the size

        // Calculate the direction of the stripes using angle
        val angleRad = Math.toRadians(angle.toDouble())
        // (dx, dy) is the unit step across the stripes, and each stripe runs along the
        // perpendicular (-dy, dx).
        val dx = cos(angleRad)
        val dy = sin(angleRad)

        // Background circle
        drawCircle(
            color = backgroundColor,
            radius = radius
        )

        // Stripes are clipped to the circle
        withTransform({
            clipPath(Path().apply {
                addOval(Rect(center, radius))
            })
        }) {
            // Drawing stripes
            val stripePath = Path()

            // Start from the far side and add stripes
            var startPosition = -size.minDimension
            // Positions run from -minDimension to 2 * minDimension from the center, which covers
            // the circle's -radius..radius span at any angle.
            while (startPosition < size.minDimension * 2) {
                // Each edge extends minDimension to both sides, which is longer than the diameter,
                // so the clip trims every stripe end.
                val startX = cx + startPosition * dx - size.minDimension * dy // start further away
                val startY = cy + startPosition * dy + size.minDimension * dx // start further away

                val endX = cx + startPosition * dx + size.minDimension * dy // end further away
                val endY = cy + startPosition * dy - size.minDimension * dx // end further away

                // Opposite edge of the stripe, shifted by the stripe width
                val gapStartX = cx + (startPosition + lineWidthPx) * dx + size.minDimension * dy
                val gapStartY = cy + (startPosition + lineWidthPx) * dy - size.minDimension * dx

                val gapEndX = cx + (startPosition + lineWidthPx) * dx - size.minDimension * dy
                val gapEndY = cy + (startPosition + lineWidthPx) * dy + size.minDimension * dx

                stripePath.apply {
                    moveTo(startX.toFloat(), startY.toFloat()) // Convert to Float
                    lineTo(endX.toFloat(), endY.toFloat())     // Convert to Float
                    lineTo(gapStartX.toFloat(), gapStartY.toFloat()) // Convert to Float
                    lineTo(gapEndX.toFloat(), gapEndY.toFloat())     // Convert to Float
                    close()
                }

                // Draw stripe
                drawPath(
                    path = stripePath,
                    color = stripeColor
                )

                // Reset path to draw next stripe
                stripePath.reset()

                // Calculate the next start position for the next stripe with gap in between
                startPosition += lineWidthPx + gapWidthPx // Move to the next stripe
            }
        }

        // The stroke is centered on its path, so shrinking the radius by half the width keeps the
        // outline inside the canvas.
        drawCircle(
            color = stripeColor,
            radius = radius - outlineWidth.toPx() / 2,
            style = Stroke(outlineWidth.toPx())
        )
    }
}


@Preview
@Composable
private fun StatisticStripedCirclePreview() = HaloThemeFlowColumnPreview{

    StripedCircle(
        stripeColor = Color.Green,
        backgroundColor = Color.Transparent
    )


}
