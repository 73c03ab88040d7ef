/*
 * Draws a round statistic marker with three layers painted in order: a background disc, parallel
 * stripes clipped to that disc, and an outline ring on top. The stripe spacing is spread over
 * twice the canvas size, so only about half of stripeCount stripes cross the circle. A preview
 * shows four colour variants.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.internal

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview

@Composable
internal fun StatisticStripedCircle(
    stripeColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    stripeWidth: Dp = 1.dp,
    outlineWidth: Dp = 1.dp,
    stripeCount: Int = 14,
    angle: Float = 45f
) {
    Canvas(
        modifier = modifier.size(STATISTIC_PROGRESS_BAR_HEIGHT)
    ) {
        // minDimension keeps the circle inside the canvas even when it is not square.
        val radius = size.minDimension / 2
        val stripeWidthPx = stripeWidth.toPx()
        // For example, on a 28 px canvas with 14 stripes the gap is 4 px, so with a 1 px stripe
        // each step advances 5 px.
        val distanceBetweenStripes = size.minDimension * 2 / stripeCount

        // Converts degrees to radians: 45° gives about 0.785, where cos and sin are both about
        // 0.707. These values are Doubles, which is why every point is converted with toFloat.
        val radians = angle * (PI / 180)
        val cos = cos(radians)
        val sin = sin(radians)

        drawCircle(
            color = backgroundColor,
            radius = radius
        )

        // Clipping to the same oval as the disc trims each oversized stripe to the circle's edge.
        withTransform({
            val path = Path()
            path.addOval(Rect(center, radius))
            clipPath(path)
        }) {
            val stripePath = Path()
            var i = -size.minDimension
            // Each stripe is a rotated quad long enough to cross the whole clipped circle
            while (i < size.minDimension * 2) {
                // The first two points sit at offset i along the (cos, sin) direction,
                // minDimension either side of it along the perpendicular. This makes each stripe
                // run at right angles to the angle direction.
                stripePath.moveTo(
                    (center.x + i * cos - size.minDimension * sin).toFloat(),
                    (center.y + i * sin + size.minDimension * cos).toFloat()
                )
                stripePath.lineTo(
                    (center.x + i * cos + size.minDimension * sin).toFloat(),
                    (center.y + i * sin - size.minDimension * cos).toFloat()
                )
                // The last two points repeat the first two, shifted by stripeWidthPx, which gives
                // the stripe its thickness.
                stripePath.lineTo(
                    (center.x + (i + stripeWidthPx) * cos + size.minDimension * sin).toFloat(),
                    (center.y + (i + stripeWidthPx) * sin - size.minDimension * cos).toFloat()
                )
                stripePath.lineTo(
                    (center.x + (i + stripeWidthPx) * cos - size.minDimension * sin).toFloat(),
                    (center.y + (i + stripeWidthPx) * sin + size.minDimension * cos).toFloat()
                )
                stripePath.close()
                drawPath(
                    path = stripePath,
                    color = stripeColor
                )

                // The single path is cleared here and reused for the next stripe, so each drawPath
                // call fills only one quad.
                stripePath.reset()
                i += stripeWidthPx + distanceBetweenStripes
            }
        }

        // The stroke is centred on its radius, so the radius is pulled in by half the outline
        // width to keep the ring inside the canvas.
        drawCircle(
            color = stripeColor,
            radius = radius - outlineWidth.toPx() / 2,
            style = Stroke(
                width = outlineWidth.toPx()
            )
        )
    }
}

@Composable
private fun StatisticStripedCirclePreview() {
    HaloThemeFlowColumnPreview {
        // The circles are laid out in a Box, so the 56 dp offsets are what keep them from
        // overlapping.
        Box(modifier = Modifier.padding(8.dp)) {
            StatisticStripedCircle(
                stripeCount = 7,
                stripeColor = Color.Green,
                backgroundColor = Color.Green.copy(alpha = 0.3f),
            )

            StatisticStripedCircle(
                stripeCount = 7,
                stripeColor = Color.Yellow,
                backgroundColor = Color.Yellow.copy(alpha = 0.3f),
                modifier = Modifier.offset(x = 56.dp)
            )

            StatisticStripedCircle(
                stripeCount = 7,
                stripeColor = Color.Red,
                backgroundColor = Color.Red.copy(alpha = 0.3f),
                modifier = Modifier.offset(x = 112.dp)
            )

            // A transparent background with a 2 dp outline shows the stripes and ring on their
            // own.
            StatisticStripedCircle(
                stripeCount = 7,
                stripeColor = Color.Gray,
                backgroundColor = Color.Transparent,
                outlineWidth = 2.dp,
                modifier = Modifier.offset(x = 168.dp)
            )
        }
    }
}
