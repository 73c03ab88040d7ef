/*
 * Draws a horizontal gradient track with a ring indicator placed along it according to where value
 * falls between min and max, and shows min and max labels underneath. The composable first turns
 * value into a 0..1 progress fraction. It then stacks the track and an indicator row in a Box,
 * positioning the ring with two weighted spacers. Finally it lays out the two labels in a row
 * pushed to opposite edges.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.content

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.formatWithSpaces

/**
 * Used for both the track height and the indicator canvas size, so the ring's box matches the
 * track's height.
 */
private val STATISTIC_PROGRESS_BAR_HEIGHT = 10.dp

@Composable
fun StatisticGradientProgressBar(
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
    val div: Float = max - min
    // Progress is the share of the min..max span that value has reached, clamped so values outside
    // the range pin the indicator to one end; for example, min 0, max 200 and value 50 give 0.25.
    val progress = ((value.minus(min)).div(div)).coerceIn(0f, 1f)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(STATISTIC_PROGRESS_BAR_HEIGHT)
                    .clip(RoundedCornerShape(5.dp))
                    .drawWithCache {
                        val brush = Brush.horizontalGradient(gradientColors)
                        onDrawBehind {
                            val radiusValue = 5.dp.toPx()
                            drawRoundRect(
                                brush,
                                cornerRadius = CornerRadius(radiusValue, radiusValue),
                            )
                        }
                    },
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Each spacer is added only for a positive fraction, because Modifier.weight
                // rejects zero; at progress 0 the ring sits at the left edge, and at 1 it sits at
                // the right edge.
                if (progress > 0f) {
                    // The two spacers split the width left over after the indicator: with progress
                    // 0.25, a quarter of it lies before the ring and three quarters after.
                    Spacer(modifier = Modifier.weight(progress))
                }
                Canvas(
                    Modifier.size(STATISTIC_PROGRESS_BAR_HEIGHT),
                ) {
                    // Radius and stroke width are raw pixels, not dp, so the ring's size on screen
                    // depends on screen density.
                    drawCircle(
                        color = indicatorColor,
                        radius = 15f,
                        center = center,
                        style = Stroke(width = 10f),
                    )
                }
                if (1f - progress > 0f) {
                    Spacer(modifier = Modifier.weight(1f - progress))
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                modifier = Modifier.testTag("StatisticGradientProgressBar_Min"),
                text = min.toInt().formatWithSpaces() + "%",
            )
            Text(
                modifier = Modifier.testTag("StatisticGradientProgressBar_Max"),
                text = max.toInt().formatWithSpaces() + "%",
            )
        }
    }
}

@Preview
@Composable
private fun HaloStatisticGradientProgressBarPreview() {
    // The fixed 168dp width gives the bar's fillMaxWidth children a bounded width in the preview.
    Box(
        Modifier.width(168.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        HaloThemeFlowColumnPreview {
            StatisticGradientProgressBar(
                0f,
                0f,
                0f,
            )
        }
    }
}
