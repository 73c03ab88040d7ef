/*
 * Card container that draws a rounded, filled, padded column from HaloTheme tokens and spaces the
 * caller's children evenly; a preview renders it empty.
 */
package ru.x5.dalnetra.analytics.health.presentation.common.metric

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun MetricCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Modifier order matters: clip comes before background so the fill follows the xLarge corners,
    // and padding comes after background so the inset lies inside the fill.
    Column(
        modifier = modifier
            .clip(HaloTheme.shapes.xLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3)
    ) { content() }
}

/**
 * Wraps an empty card in HaloTheme so the preview renders with the theme's shapes, colors and
 * spacings.
 */
@Preview
@Composable
private fun MetricCardPreview() = HaloTheme {
    MetricCard(Modifier) {
    }
}
