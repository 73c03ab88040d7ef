/*
 * Builds a PlanogramViewColors from HaloTheme colors and lets callers override any of the six
 * colors by named argument.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object PlanogramViewDefaults {

    /**
     * Must be called from composition because the defaults read HaloTheme.colors. Each call builds
     * a new instance, which equals the previous one while the theme colors stay the same.
     */
    @Composable
    fun planogramViewColors(
        backgroundColor: Color = HaloTheme.colors.surfaceContainerHigh,
        shelfBackgroundColor: Color = HaloTheme.colors.surface,
        positionSelectedColor: Color = HaloTheme.colors.primary,
        positionUnselectedColor: Color = HaloTheme.colors.surfaceContainerLow,
        labelsUnselectedColor: Color = HaloTheme.colors.onSurfaceVariant,
        labelsSelectedColor: Color = HaloTheme.colors.onPrimary,
    ): PlanogramViewColors = PlanogramViewColors(
        backgroundColor = backgroundColor,
        shelfBackgroundColor = shelfBackgroundColor,
        positionSelectedColor = positionSelectedColor,
        positionUnselectedColor = positionUnselectedColor,
        labelsUnselectedColor = labelsUnselectedColor,
        labelsSelectedColor = labelsSelectedColor,
    )
}
