/*
 * Supplies the error-state card color set: an error container background, with extension color 3
 * shades for the icon and chart.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object StoreHealthButtonError {
    /**
     * Each default reads HaloTheme, so this must be called from composition; arguments are passed
     * on positionally.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.errorContainer,
        contentColor: Color = HaloTheme.colors.onSurface,
        iconBackground: Color = HaloTheme.colors.ext.color3Lowest,
        chartColor: Color = HaloTheme.colors.ext.color3
    ): HealthCardColors = HealthCardColors(
        containerColor,
        contentColor,
        iconBackground,
        chartColor
    )
}
