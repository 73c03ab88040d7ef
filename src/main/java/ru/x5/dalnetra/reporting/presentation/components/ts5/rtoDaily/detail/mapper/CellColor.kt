/*
 * Picks a theme colour for a table cell from a nullable integer, read from HaloTheme during
 * composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.mapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@ReadOnlyComposable
@Composable
fun cellColor(value: Int?): Color {
    // 1 and 2 each get their own colour, 3–4 and 5–6 share one; null, zero, negatives and values
    // above 6 use surface.
    return when(value) {
        1 -> HaloTheme.colors.fixed.secondaryFixedDim
        2 -> HaloTheme.colors.fixed.secondaryFixed
        3, 4 -> HaloTheme.colors.ext.color2Low
        5, 6 -> HaloTheme.colors.ext.color2Lowest
        else -> HaloTheme.colors.surface
    }
}
