/*
 * Draws a horizontal statistic bar: a rounded gradient strip, with a ring marker placed along it
 * according to where value falls between min and max, and the two bounds printed below it. The
 * value is first normalized to a 0..1 fraction. That fraction then splits the row's free width
 * between two weighted spacers placed on either side of the fixed-size marker.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.foundation.Canvas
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.internal.STATISTIC_PROGRESS_BAR_HEIGHT
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.formatWithSpaces

@Composable
fun HaloStatisticGradientProgressBar(
    min: Float,
    max: Float,
    value: Float,
    modifier: Modifier = Modifier,
    gradientColors: List<Color> = listOf(
        HaloTheme.colors.ext.color3High,
        HaloTheme.colors.ext.color9High,
        HaloTheme.colors.ext.color10High,
        HaloTheme.colors.fixed.secondaryFixedDim,
    ),
    indicatorColor: Color = HaloTheme.colors.surfaceContainerLow,
) {
    // Maps value onto the min..max span and clamps it, so values outside the range pin the marker
    // to an end; for example, min 0, max 200 and value 50 give 50 / 200 = 0.25.
    val normalizedValue = value
        .minus(min)
        .div(max.minus(min))
        .coerceIn(0f, 1f)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start,
    ) {
        // Stacks the marker row on top of the gradient strip, with both aligned to the top start
        // corner.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(STATISTIC_PROGRESS_BAR_HEIGHT)
                    .clip(RoundedCornerShape(5.dp))
                    .drawWithCache {
                        // Building the brush inside drawWithCache reuses it across draws until the
                        // size or the captured colors change.
                        val gradientBrush = Brush.horizontalGradient(colors = gradientColors)
                        onDrawBehind {
                            drawRoundRect(
                                brush = gradientBrush,
                                cornerRadius = CornerRadius(5.dp.toPx()),
                            )
                        }
                    },
            )

            // Weights share only the width left after the fixed-size marker, so at 0.25 the left
            // spacer takes a quarter of that remainder and the right spacer takes three quarters.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Modifier.weight rejects non-positive weights, so a spacer is skipped at either
                // end; at 0 the marker sits flush left, and at 1 it sits flush right.
                if (normalizedValue > 0f) {
                    Spacer(modifier = Modifier.weight(normalizedValue))
                }
                Canvas(modifier = Modifier.size(STATISTIC_PROGRESS_BAR_HEIGHT)) {
                    // These sizes are raw pixels, not dp, so the ring's outer edge lies 15 + 10 /
                    // 2 = 20 px from the canvas center on every screen density.
                    val strokeWidth = 10f
                    val circleRadius = 15f
                    drawCircle(
                        color = indicatorColor,
                        radius = circleRadius,
                        center = center,
                        style = Stroke(width = strokeWidth),
                    )
                }
                if (1 - normalizedValue > 0f) {
                    Spacer(modifier = Modifier.weight(1f - normalizedValue))
                }
            }
        }

        // The bounds are truncated with toInt before formatting, so 1234.9 is shown as 1234.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = min.toInt().formatWithSpaces(),
            )

            Text(
                text = max.toInt().formatWithSpaces(),
            )
        }
    }
}

@Composable
private fun HaloStatisticGradientProgressBarPreview() {
    Box(modifier = Modifier.width(168.dp)) {
        HaloThemeFlowColumnPreview {
            HaloStatisticGradientProgressBar(
                min = 0f,
                max = 0f,
                value = 0f,
            )
        }
    }
}
