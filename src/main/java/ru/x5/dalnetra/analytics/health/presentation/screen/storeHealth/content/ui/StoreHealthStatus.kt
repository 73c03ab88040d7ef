/*
 * Shows a block's health score above its trend label in one column. The score text uses the
 * score's preformatted string, and its color depends on whether the raw score value exists. The
 * trend label is drawn only when the trend carries a value, so the column may hold just the score.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import ru.x5.dalnetra.analytics.health.presentation.common.TrendLabel
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.BlockScoresModelUI
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The color parameter fills the trend label background, while widgetColor tints the score text.
 */
@Composable
fun StoreHealthStatus(
    state: BlockScoresModelUI,
    color: Color,
    widgetColor: Color,
    modifier: Modifier = Modifier,
    scoreModifier: Modifier = Modifier,
    trendModifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // align(Alignment.End) overrides the column's start alignment for this text only, pinning
        // the score to the right edge.
        Text(
            text = state.score.value.formatted,
            modifier = scoreModifier
                .align(Alignment.End)
                .padding(end = HaloTheme.spacings.m1),
            // A missing score is shown in a muted color
            color = if (state.score.value.value == null) {
                HaloTheme.colors.outlineVariant
            } else {
                widgetColor
            },
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.titleLarge,
        )
        // With a null trend value no label is emitted, so the m2 spacing after the score is not
        // added either.
        state.trend.value.value?.let {
            TrendLabel(
                info = state.trend,
                backgroundColor = color,
                modifier = trendModifier
            )
        }
    }
}
