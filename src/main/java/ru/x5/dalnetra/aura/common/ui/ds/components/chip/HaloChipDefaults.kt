/*
 * Builds a HaloChipColors from twelve colours, each defaulting to a role in the HaloTheme palette.
 * Callers override only the slots they need and hand the result to the HaloChipColors lookups.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloChipDefaults {
    /**
     * Marked composable because the default values read HaloTheme.colors at call time, so it can
     * only be invoked from another composable function.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surfaceContainerLow,
        contentColor: Color = HaloTheme.colors.onSurface,
        iconColor: Color = HaloTheme.colors.outlineVariant,
        selectedContainerColor: Color = HaloTheme.colors.primaryContainer,
        selectedContentColor: Color = HaloTheme.colors.onPrimaryContainer,
        selectedIconColor: Color = HaloTheme.colors.onPrimaryContainer,
        disabledContainerColor: Color = HaloTheme.colors.surfaceContainerLow,
        disabledContentColor: Color = HaloTheme.colors.outline,
        disabledIconColor: Color = HaloTheme.colors.outline,
        selectedDisabledContainerColor: Color = HaloTheme.colors.secondaryContainer,
        selectedDisabledContentColor: Color = HaloTheme.colors.ext.color2Low,
        selectedDisabledIconColor: Color = HaloTheme.colors.ext.color2Low,
    ): HaloChipColors = HaloChipColors(
        containerColor = containerColor,
        contentColor = contentColor,
        iconColor = iconColor,
        selectedContainerColor = selectedContainerColor,
        selectedContentColor = selectedContentColor,
        selectedIconColor = selectedIconColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
        disabledIconColor = disabledIconColor,
        selectedDisabledContainerColor = selectedDisabledContainerColor,
        selectedDisabledContentColor = selectedDisabledContentColor,
        selectedDisabledIconColor = selectedDisabledIconColor,
    )
}
