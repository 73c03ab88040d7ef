/*
 * Previews the design-system gradient progress bar inside the Halo theme, with the value 54 on a 0
 * to 100 scale.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.content

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticGradientProgressBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Preview(showBackground = true)
@Composable
private fun StatisticGradientProgressBarPreview() {
    HaloThemeFlowColumnPreview {
        // Provides the bodySmall text style and the outlineVariant colour to everything inside, so
        // text or tinted content in the bar uses them unless it sets its own.
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodySmall,
            LocalContentColor provides HaloTheme.colors.outlineVariant,
        ) {
            // 54 lies between min 0 and max 100, so the bar should fill 54 percent of its track.
            HaloStatisticGradientProgressBar(
                min = 0f,
                max = 100f,
                value = 54f,
            )
        }
    }
}
