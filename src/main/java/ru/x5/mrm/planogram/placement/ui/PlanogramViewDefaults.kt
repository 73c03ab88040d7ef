/*
 * Provides the default color set for the planogram view, with each color taken from AppTheme and
 * open to override.
 */
package ru.x5.mrm.planogram.placement.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.mrm.composeResources.AppTheme

object PlanogramViewDefaults {
    /**
     * Must be called during composition, because the defaults read the theme colors.
     */
    @Composable
    fun planogramViewColors(
        backgroundColor: Color = AppTheme.colors.border,
        shelfBackgroundColor: Color = AppTheme.colors.surface,
        positionSelectedColor: Color = AppTheme.colors.info,
        positionUnselectedColor: Color = AppTheme.colors.background20,
        labelsUnselectedColor: Color = AppTheme.colors.textSecondary,
        labelsSelectedColor: Color = AppTheme.colors.textWhite,
    ) =
        PlanogramViewColors(
            backgroundColor,
            shelfBackgroundColor,
            positionSelectedColor,
            positionUnselectedColor,
            labelsUnselectedColor,
            labelsSelectedColor,
        )
}
