/*
 * Draws a horizontal progress bar: a full-width track with a fill stacked over it, whose share of
 * the width is the value's position between min and max, split out by Row weights.
 */
package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun HaloProgressBar(
    max: Float = 100f,
    min: Float = 0f,
    backgroundColor: Color = HaloTheme.colors.surfaceContainer,
    progressColor: Color = HaloTheme.colors.onSurfaceVariant,
    height: Dp = 10.dp,
    value: Float,
    modifier: Modifier = Modifier
) {

    // Clipping the outer Box rounds the corners of both stacked layers.
    Box(modifier.clip(RoundedCornerShape(5.dp))) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(height)
                .background(backgroundColor)
        )
        // Box stacks this Row over the track.
        Row(Modifier.fillMaxWidth()) {
            // Position of value within [min, max], clamped to 0..1
            val value = (value - min) / (max - min)
            val v = value.coerceIn(0f, 1f)

            // Each spacer is added only when its share is positive, since Compose rejects a zero
            // weight; for example min 0, max 100 and value 25 give v 0.25, a fill weight of 0.25
            // and a remainder of 0.75.
            if (v > 0f) {
                Spacer(
                    Modifier
                        .height(height)
                        .weight(v)
                        .background(progressColor, RoundedCornerShape(5.dp))
                )
            }
            if (1f - v > 0f) {
                Spacer(Modifier.weight(1f - v))
            }
        }
    }


}
