/*
 * Supplies the default card color set for a store health button, from theme surface colors plus
 * one extension color for the chart.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object StoreHealthButtonDefaults {
    /**
     * Any argument can be overridden; values go to HealthCardColors positionally, so their order
     * must match its parameters.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surfaceContainerLow,
        contentColor: Color = HaloTheme.colors.onSurface,
        iconBackground: Color = HaloTheme.colors.surfaceContainerHigh,
        chartColor: Color = HaloTheme.colors.ext.color4High
    ): HealthCardColors = HealthCardColors(
        containerColor,
        contentColor,
        iconBackground,
        chartColor
    )
}
