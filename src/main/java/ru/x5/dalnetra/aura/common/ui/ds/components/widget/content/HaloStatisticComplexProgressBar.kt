/*
 * Draws a three-part horizontal indicator that places a percentage against a target range. The
 * left bar is for values below the range, a striped circle marks a value inside it, and the right
 * bar is for values above it. The value is classified once, and only one bar receives it and gets
 * a stroke; the other parts stay at zero or dimmed.
 */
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
    // The range is inclusive at both ends, so a value equal to minTargetRange or maxTargetRange
    // counts as on target.
    val isLowerTarget = coveringPercent < minTargetRange
    val isHigherTarget = coveringPercent > maxTargetRange
    val isTargetPercent = !isLowerTarget && !isHigherTarget
    // Ниже диапазона значение показывает левая шкала, выше — правая.
    val (underTargetIndicator, overTargetIndicator) = when {
        isLowerTarget -> coveringPercent to 0f
        // Above the range, the left bar is given 100, more than its max of minTargetRange, while
        // the right bar gets the real value. For example, 90 with range 24..76 gives left 100 of
        // 24 and right 90 on the 76..150 scale.
        isHigherTarget -> 100f to coveringPercent
        else -> 0f to 0f
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        verticalAlignment = Alignment.Top,
    ) {
        // The left scale runs from the bar's default min up to minTargetRange; its weight of 1
        // gives it twice the width of the right bar.
        HaloStatisticSolidProgressBar(
            max = minTargetRange,
            value = underTargetIndicator,
            progressColor = HaloTheme.colors.ext.color3,
            stripeColor = HaloTheme.colors.ext.color3Highest,
            stripeBackgroundColor = HaloTheme.colors.ext.color3Lowest,
            modifier = Modifier.weight(1f),
            progressBackgroundColor = HaloTheme.colors.surfaceContainer,
            showStroke = isLowerTarget,
        )
        StripedCircle(isTargetPercent = isTargetPercent)
        // The right scale runs from maxTargetRange to 150 and takes half the width of the left one.
        HaloStatisticSolidProgressBar(
            max = 150f,
            value = overTargetIndicator,
            progressColor = HaloTheme.colors.ext.color3,
            stripeColor = HaloTheme.colors.ext.color3Highest,
            stripeBackgroundColor = HaloTheme.colors.ext.color3Lowest,
            modifier = Modifier.weight(0.5f),
            min = maxTargetRange,
            progressBackgroundColor = HaloTheme.colors.surfaceContainer,
            showStroke = isHigherTarget,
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
        // The stripes use the strong colour only when the value is on target; otherwise they match
        // the background and the circle looks plain.
        StatisticStripedCircle(
            stripeColor = if (isTargetPercent) HaloTheme.colors.ext.color2Highest else HaloTheme.colors.ext.color2Lowest,
            backgroundColor = HaloTheme.colors.ext.color2Lowest,
        )
        // The m1 spacer below the circle matches the row's spacing and puts a dash label beneath
        // the circle.
        Spacer(Modifier.height(HaloTheme.spacings.m1))
        Text(
            text = "—",
            color = HaloTheme.colors.ext.color2Highest,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

/**
 * Preview at 168dp width with a value of 0 against 24..76, so only the left bar is stroked.
 */
@Composable
private fun HaloStatisticComplexProgressBarPreview() {
    Box(
        modifier = Modifier.width(168.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        HaloThemeFlowColumnPreview(internalPadding = 24.dp) {
            Row {
                HaloStatisticComplexProgressBar(
                    coveringPercent = 0f,
                    minTargetRange = 24f,
                    maxTargetRange = 76f,
                )
            }
        }
    }
}
