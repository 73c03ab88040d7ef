/*
 * Supplies a card color set built on the lowest and low shades of extension color 4, with
 * extension color 2 for the chart.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object StoreHealthButtonLowest {
    /**
     * Content color stays onSurface as in the other variants; only the container, icon background
     * and chart colors differ.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.ext.color4Lowest,
        contentColor: Color = HaloTheme.colors.onSurface,
        iconBackground: Color = HaloTheme.colors.ext.color4Low,
        chartColor: Color = HaloTheme.colors.ext.color2
    ): HealthCardColors = HealthCardColors(
        containerColor,
        contentColor,
        iconBackground,
        chartColor
    )
}
