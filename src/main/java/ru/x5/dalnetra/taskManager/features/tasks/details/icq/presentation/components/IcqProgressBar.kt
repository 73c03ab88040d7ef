/*
 * Draws a horizontal progress indicator: a rounded track whose filled part grows with a
 * percentage, followed by that percentage as text. The input is clamped separately for the bar and
 * for the label, so both always show the same value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import org.jetbrains.compose.resources.stringResource

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_progress_percent

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun IcqProgressBar(
    progressPercentage: Int, modifier: Modifier = Modifier
) {
    // Clamps to 0..100, then divides by 100 to get the fill fraction: 42 gives 0.42, 150 gives 1.0
    // and -5 gives 0.0.
    val progress = progressPercentage.coerceIn(0, FULL_PROGRESS) / FULL_PROGRESS.toFloat()

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // The track takes whatever width is left after the label and the m4 gap, so a wider label
        // makes the bar shorter.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(HaloTheme.spacings.m4)
                .clip(HaloTheme.shapes.xSmall)
                .background(HaloTheme.colors.surfaceContainerHighest)
        ) {
            // The fraction is taken of the track's width, not the row's, because fillMaxWidth
            // measures against this parent Box.
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = progress)
                    .fillMaxHeight()
                    .clip(HaloTheme.shapes.xSmall)
                    .background(HaloTheme.colors.primary)
            )
        }

        // Uses the same clamping, so the label never shows more than 100 or less than 0.
        Text(
            text = stringResource(
                Res.string.icq_progress_percent, progressPercentage.coerceIn(0, FULL_PROGRESS)
            ),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleSmall
        )
    }
}

private const val FULL_PROGRESS = 100
