/*
 * Draws a horizontal progress track for checked versus total counts, with a striped circle riding
 * at the end of the fill and a percentage label to its right. Colours switch to a second palette
 * once progress reaches 100%.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val INDICATOR_CIRCLE_SIZE = 10.dp

@Composable
fun IctHeaderProgressBar(
    checkedPlu: Int,
    totalPlu: Int,
    modifier: Modifier = Modifier,
) {
    // A total of zero or less gives 0 and avoids dividing by zero. The clamp caps overshoot, so 5
    // of 4 shows as full, and 3 of 4 gives 0.75.
    val progress = if (totalPlu <= 0) 0f else (checkedPlu.toFloat() / totalPlu.toFloat()).coerceIn(0f, 1f)
    val isCompleted = progress >= 1f
    val progressColor = if (isCompleted) HaloTheme.colors.ext.color2Low else HaloTheme.colors.ext.color1Low
    val strokeColor = if (isCompleted) HaloTheme.colors.ext.color2Highest else HaloTheme.colors.ext.color1High
    val fillColor = if (isCompleted) HaloTheme.colors.ext.color2Lowest else HaloTheme.colors.onPrimary
    // toInt truncates, so 2 of 3 shows "66%", not "67%".
    val percentText = "${(progress * 100).toInt()}%"

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // weight(1f) lets the track take all width left after the label and spacing.
        BoxWithConstraints(
            modifier = Modifier.weight(1f),
        ) {
            val barWidth = maxWidth
            // Keep the indicator circle inside the track bounds
            val maxOffset = (barWidth - INDICATOR_CIRCLE_SIZE).coerceAtLeast(0.dp)
            // The circle's right edge is placed at the fill's end. With a 200dp bar at progress
            // 0.5, this gives 100 − 10 = 90dp. At progress 0, −10 clamps to 0, and at 1 it equals
            // maxOffset, 190dp.
            val circleOffset = (
                    barWidth * progress - INDICATOR_CIRCLE_SIZE)
                .coerceIn(0.dp, maxOffset)

            // The 10dp height matches the circle size, and the 5dp radius makes the track a pill.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(HaloTheme.colors.onPrimary),
            ) {
                // The fill's width is the progress fraction of the track, so it has no width at 0.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(progress)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(5.dp))
                        .background(progressColor),
                )

                // Only the horizontal offset is set, so the circle stays at the top of the
                // same-height track.
                Box(
                    modifier = Modifier.offset(circleOffset),
                ) {
                    StripedCircle(
                        stripeColor = strokeColor,
                        backgroundColor = fillColor,
                        stripeWidth = 1.1.dp,
                        outlineWidth = 1.1.dp / 1.5f,
                        stripeCount = 13,
                    )
                }
            }
        }

        Text(
            text = percentText,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleSmall,
        )
    }
}
