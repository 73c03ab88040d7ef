/*
 * Draws a loading skeleton for an order card: a rounded, low-emphasis surface that wraps a
 * summary-block placeholder. The card's count is passed straight through as the number of data
 * rows to show.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.summaryBlock.SummaryBlockPlaceholder

@Composable
internal fun OrderCardPlaceholder(
    modifier: Modifier = Modifier,
    bodyFieldPlaceholderCount: Int,
) {
    Surface(
        modifier = modifier,
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        // Inner padding comes from the theme spacing, so the summary block sits inset from the
        // card's rounded edge.
        SummaryBlockPlaceholder(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            dataPlaceholderCount = bodyFieldPlaceholderCount,
        )
    }
}

@Preview
@Composable
private fun OrderCardPlaceholderPreview() {
    HaloTheme {
        OrderCardPlaceholder(
            bodyFieldPlaceholderCount = 2,
        )
    }
}
