/*
 * Preview of StatisticStripedCircle that draws the stripes in the theme's ext color6Highest over a
 * color6Lowest background.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.internal

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * [StatisticStripedCircle] в цветах темы
 */
@Composable
private fun StatisticStripedCirclePreview() {
    HaloThemeFlowColumnPreview {
        // Both colors are read from HaloTheme, so this call has to stay inside the theme preview
        // wrapper.
        StatisticStripedCircle(
            stripeColor = HaloTheme.colors.ext.color6Highest,
            backgroundColor = HaloTheme.colors.ext.color6Lowest,
        )
    }
}
