/*
 * Previews StatisticHappinessScore for high, middle and low amounts, with and without a percent
 * sign.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.content

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun StatisticHappinessScorePreview() {
    HaloThemeFlowColumnPreview {
        StatisticHappinessScore(amount = 96, withPercent = false)
        StatisticHappinessScore(amount = 60, withPercent = true)
        StatisticHappinessScore(amount = 34, withPercent = false)
        // A null amount checks how the score renders when there is no value.
        StatisticHappinessScore(amount = null, withPercent = false)
    }
}
