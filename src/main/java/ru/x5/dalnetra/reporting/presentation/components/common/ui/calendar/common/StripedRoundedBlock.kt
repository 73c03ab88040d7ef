/*
 * Draws a square, clickable cell with a rounded shape and centred text, with optional diagonal
 * stripes under the text. The modifier chain sets the square size, border, clip, background and
 * click handling, then adds a stripe layer only when showStripes is true. The stripe layer
 * computes its sizes once per cache pass and rebuilds the stripe path on each draw. Disabling the
 * cell turns off clicks and switches the text to the disabled colour.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun StripedRoundedBlock(
    text: String,
    textColor: Color,
    isEnabled: Boolean,
    showStripes: Boolean,
    modifier: Modifier = Modifier,
    textColorDisabled: Color = HaloTheme.colors.outline,
    shape: Shape = HaloTheme.shapes.medium,
    backgroundColor: Color = HaloTheme.colors.surface,
    borderColor: Color = HaloTheme.colors.surface,
    stripeAngleDeg: Float = 70f,
    stripeWidth: Dp = 4.dp,
    stripeCount: Int = 20,
    stripeColor: Color = HaloTheme.colors.surfaceContainer,
    locatorDayTitle: String = text,
    onClick: () -> Unit,
) {
    // Clip comes before background and stripes so both stay inside the shape, and aspectRatio(1f)
    // keeps width equal to height.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .border(1.dp, borderColor, shape)
            .clip(shape)
            .background(color = backgroundColor)
            .then(Modifier.clickable(enabled = isEnabled, onClick = onClick))
            .then(
                if (showStripes) {
                    // drawWithCache recomputes the values below only when the size or the state it
                    // reads changes; the drawing lambda runs on every frame.
                    Modifier.drawWithCache {
                        val stripeW = stripeWidth.toPx()
                        val diag = size.minDimension
                        // Gap between stripes, so stripeCount sets spacing rather than an exact
                        // count. A 100px cell with 20 stripes gives step 10px.
                        val step = (2 * diag) / stripeCount

                        // Degrees to radians; the default 70° gives cos ≈ 0.342 and sin ≈ 0.940.
                        val angle = stripeAngleDeg * (PI / 180)
                        val cos = cos(angle)
                        val sin = sin(angle)

                        // Drawing stripes before drawContent keeps the text on top of them.
                        onDrawWithContent {
                            // Offsets run from -diag up to 2*diag in steps of stripeW + step. With
                            // diag 100px, stripeW 10px and step 10px, that is offsets -100, -80,
                            // …, 180, which is 15 stripes.
                            var offset = -diag
                            val path = Path()
                            // Each stripe is a rotated quad through the center, long enough to cover the block
                            while (offset < 2 * diag) {
                                path.moveTo(
                                    (center.x + offset * cos - diag * sin).toFloat(),
                                    (center.y + offset * sin + diag * cos).toFloat(),
                                )
                                path.lineTo(
                                    (center.x + offset * cos + diag * sin).toFloat(),
                                    (center.y + offset * sin - diag * cos).toFloat(),
                                )
                                // The last two points shift by stripeW along the angle direction,
                                // which gives each quad its width.
                                path.lineTo(
                                    (center.x + (offset + stripeW) * cos + diag * sin).toFloat(),
                                    (center.y + (offset + stripeW) * sin - diag * cos).toFloat(),
                                )
                                path.lineTo(
                                    (center.x + (offset + stripeW) * cos - diag * sin).toFloat(),
                                    (center.y + (offset + stripeW) * sin + diag * cos).toFloat(),
                                )
                                path.close()
                                drawPath(path, stripeColor)
                                offset += stripeW + step
                                // One Path is reused, so it is reset after each stripe is drawn
                                // and starts empty for the next one.
                                path.reset()
                            }
                            drawContent()
                        }
                    }
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Accessibility reads locatorDayTitle instead of the visible text, and it defaults to the
        // same text.
        Text(
            text = text,
            modifier = Modifier.semantics { contentDescription = locatorDayTitle },
            color = if (isEnabled) textColor else textColorDisabled,
            style = HaloTheme.typography.textLineMedium,
        )
    }
}
