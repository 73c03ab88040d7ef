package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.internal.StatisticStripedCircle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun HaloStatisticComplexProgressBar(
    coveringPercent: Float,
    minTargetRange: Float,
    maxTargetRange: Float,
    modifier: Modifier = Modifier,
) {
    // Both bounds count as in range. A NaN value fails both comparisons, so it is treated as in
    // range.
    val isLowerTarget = coveringPercent < minTargetRange
    val isHigherTarget = coveringPercent > maxTargetRange
    val isTargetPercent = !isLowerTarget && !isHigherTarget
    // Ниже диапазона значение показывает левая шкала, выше — правая.
    val (underTargetIndicator, overTargetIndicator) = when {
        isLowerTarget -> coveringPercent to 0f
        // Above the range the left scale is drawn full at 100 and the right one carries the value,
        // e.g. 90 with a 24..76 range gives 100 and 90.
        isHigherTarget -> 100f to coveringPercent
        else -> 0f to 0f
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        verticalAlignment = Alignment.Top,
    ) {
        HaloStatisticSolidProgressBar(
            targetRange = minTargetRange,
            indicatorPercent = underTargetIndicator,
            accentColor = HaloTheme.colors.ext.color3,
            gradientStart = HaloTheme.colors.ext.color3Highest,
            gradientEnd = HaloTheme.colors.ext.color3Lowest,
            modifier = Modifier.weight(1f),
            trackColor = HaloTheme.colors.surfaceContainer,
            glowColor = HaloTheme.colors.ext.color2Highest,
            isActive = isLowerTarget,
        )
        // The circle between the scales is highlighted only while the value lies within the range.
        StripedCircle(isTargetPercent = isTargetPercent)
        // The right scale runs to 150 with maxTargetRange as its lead, and takes half the width of
        // the left one.
        HaloStatisticSolidProgressBar(
            targetRange = 150f,
            leadRange = maxTargetRange,
            indicatorPercent = overTargetIndicator,
            accentColor = HaloTheme.colors.ext.color3,
            gradientStart = HaloTheme.colors.ext.color3Highest,
            gradientEnd = HaloTheme.colors.ext.color3Lowest,
            modifier = Modifier.weight(0.5f),
            trackColor = HaloTheme.colors.surfaceContainer,
            leadColor = HaloTheme.colors.ext.color2Highest,
            isActive = isHigherTarget,
        )
    }
}

@Composable
private fun StripedCircle(
    isTargetPercent: Boolean,
) {
    Column(
        modifier = Modifier.height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StatisticStripedCircle(
            stripedColor = if (isTargetPercent) HaloTheme.colors.ext.color2Highest else HaloTheme.colors.ext.color2Lowest,
            backgroundColor = HaloTheme.colors.ext.color2Lowest,
        )
        Spacer(Modifier.height(HaloTheme.spacings.m1))
        Text(
            text = "—",
            color = HaloTheme.colors.ext.color2Highest,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun HaloStatisticComplexProgressBarPreview() {
    Box(
        modifier = Modifier.width(168.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        HaloThemeFlowColumnPreview(spacing = 24.dp) {
            Row {
                // A value of 0 below a 24..76 range shows the below-target state, with only the
                // left scale active.
                HaloStatisticComplexProgressBar(
                    coveringPercent = 0f,
                    minTargetRange = 24f,
                    maxTargetRange = 76f,
                )
            }
        }
    }
}
