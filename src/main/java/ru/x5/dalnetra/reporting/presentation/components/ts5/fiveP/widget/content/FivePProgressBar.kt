/*
 * Shows a coverage percentage as two progress bars side by side, colored by the band the value
 * falls in. The value picks a color triple: below 90, from 90 up to 95, or 95 and above. It also
 * decides which bar fills. Below AVERAGE_MAX only the wide left bar fills; from there up the left
 * bar gets 100 and the narrow right bar shows the value out of 100. Both bars always share the
 * same colors.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticSolidProgressBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun FivePProgressBar(
    coveringPercent: Float,
    modifier: Modifier = Modifier,
) {
    // The three bands cover every finite value; a NaN fails all three tests and falls to the else
    // branch with the higher-band colors.
    val isLowerTarget = coveringPercent < LOWER_MAX
    val isAverageTarget = coveringPercent in LOWER_MAX..<SECOND_BAR_MIN
    val isHigherTarget = coveringPercent >= SECOND_BAR_MIN
    // Exactly SECOND_BAR_MIN is nudged up so the second bar shows a non-empty value
    val nonRatioMax = if (coveringPercent == SECOND_BAR_MIN) SECOND_BAR_MIN + EPSILON else coveringPercent
    // Example: 92 gives a left bar of 92 out of 94 and a right bar of 0. 96 gives a left bar of
    // 100 and a right bar of 96 out of 100. Values from 94 up to 95 already switch bars while
    // keeping the average colors.
    val (leftFirstBar, leftSecondBar) = if (nonRatioMax < AVERAGE_MAX) {
        nonRatioMax to 0f
    } else {
        100f to nonRatioMax
    }
    val (mainColor, mainEdgeColor, stripeColor) = when {
        isLowerTarget -> Triple(
            HaloTheme.colors.ext.color3,
            HaloTheme.colors.ext.color3Highest,
            HaloTheme.colors.ext.color3Lowest,
        )
        isAverageTarget -> Triple(
            HaloTheme.colors.ext.color4,
            HaloTheme.colors.ext.color4Highest,
            HaloTheme.colors.ext.color4Lowest,
        )
        isHigherTarget -> Triple(
            HaloTheme.colors.ext.color2,
            HaloTheme.colors.ext.color2Highest,
            HaloTheme.colors.ext.color2Lowest,
        )
        else -> Triple(
            HaloTheme.colors.ext.color2,
            HaloTheme.colors.ext.color2Highest,
            HaloTheme.colors.ext.color2Lowest,
        )
    }

    // Weights of 1 and 0.2 give the right bar one sixth of the width left after the m1 spacing.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        verticalAlignment = Alignment.Top,
    ) {
        HaloStatisticSolidProgressBar(
            max = AVERAGE_MAX,
            value = leftFirstBar,
            progressColor = mainColor,
            stripeColor = mainEdgeColor,
            stripeBackgroundColor = stripeColor,
            progressBackgroundColor = HaloTheme.colors.surfaceContainer,
            modifier = Modifier.weight(1f),
        )
        HaloStatisticSolidProgressBar(
            max = 100f,
            value = leftSecondBar,
            progressColor = mainColor,
            stripeColor = mainEdgeColor,
            stripeBackgroundColor = stripeColor,
            progressBackgroundColor = HaloTheme.colors.surfaceContainer,
            modifier = Modifier.weight(0.2f),
        )
    }
}

/**
 * Flow Preview
 */
@Composable
private fun HaloStatisticComplexProgressBarPreview() {
    Box(
        modifier = Modifier.width(168.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        HaloThemeFlowColumnPreview {
            // The samples hit each band and edge: 94.99 fills both bars in average colors, and 95
            // takes the nudged path.
            FivePProgressBar(69f)
            FivePProgressBar(89f)
            FivePProgressBar(94.99f)
            FivePProgressBar(95f)
            FivePProgressBar(99.99f)
            FivePProgressBar(100f)
        }
    }
}

private const val LOWER_MAX = 90f
private const val SECOND_BAR_MIN = 95f
/**
 * This equals 94, one point below SECOND_BAR_MIN, so the bars switch before the colors change.
 */
private const val AVERAGE_MAX = SECOND_BAR_MIN - 1f
private const val EPSILON = 0.001f
