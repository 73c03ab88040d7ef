/*
 * Renders a health widget's formatted score above either its trend label or an empty spacer. Maps
 * each health status to theme colors for the status text, gradient start, trend and background,
 * with UNKNOWN or null falling back to neutral surface colors.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthWidget
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun HealthStatus(
    state: UiHealthWidget,
    widgetColor: Color,
    modifier: Modifier = Modifier,
    scoreModifier: Modifier = Modifier,
    trendModifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start
    ) {
        // Weight shares the column's leftover height, so with a trend the label keeps its natural
        // height and the score takes everything else.
        Text(
            modifier = scoreModifier.weight(1f),
            color = widgetColor,
            text = state.score.value.formatted,
            style = HaloTheme.typography.headlineSmall
        )

        // Only this inner value picks the branch, so a trend model whose value is null never
        // reaches TrendLabel.
        val trend = state.trend.value.value

        // Without a trend value the spacer keeps the score's share of the height
        if (trend == null) {
            Spacer(modifier = Modifier.weight(1f))
        } else {
            TrendLabel(
                info = state.trend,
                modifier = trendModifier
            )
        }
    }
}

@Composable
fun UiHealthStatus.toStatusColor() = when (this) {
    UiHealthStatus.GOOD -> HaloTheme.colors.ext.color2
    UiHealthStatus.BAD -> HaloTheme.colors.ext.color3
    UiHealthStatus.NORMAL -> HaloTheme.colors.ext.color4High
    UiHealthStatus.UNKNOWN -> HaloTheme.colors.onSurface
}

/**
 * GOOD and BAD take the Low variants of their status colors, while NORMAL takes base color4, whose
 * High variant is its status color.
 */
@Composable
fun UiHealthStatus.toStartGradientColor() = when (this) {
    UiHealthStatus.GOOD -> HaloTheme.colors.ext.color2Low
    UiHealthStatus.BAD -> HaloTheme.colors.ext.color3Low
    UiHealthStatus.NORMAL -> HaloTheme.colors.ext.color4
    UiHealthStatus.UNKNOWN -> HaloTheme.colors.onSurface
}

/**
 * The receiver is nullable, so null and NORMAL both fall back to onSurface, unlike toStatusColor,
 * which gives NORMAL its own color.
 */
@Composable
fun UiHealthStatus?.toTrendStatusColor() = when (this) {
    UiHealthStatus.GOOD -> HaloTheme.colors.ext.color2
    UiHealthStatus.BAD -> HaloTheme.colors.ext.color3
    else -> HaloTheme.colors.onSurface
}

/**
 * UNKNOWN falls back to surface here, whereas the other mappings fall back to onSurface.
 */
@Composable
fun UiHealthStatus.toBackgroundStatusColor() = when (this) {
    UiHealthStatus.GOOD -> HaloTheme.colors.inverseOnSurface
    UiHealthStatus.BAD -> HaloTheme.colors.errorContainer
    UiHealthStatus.NORMAL -> HaloTheme.colors.ext.color4Lowest
    UiHealthStatus.UNKNOWN -> HaloTheme.colors.surface
}
