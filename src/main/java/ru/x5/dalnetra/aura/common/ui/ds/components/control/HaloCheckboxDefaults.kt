/*
 * Builds a HaloCheckboxColors from HaloTheme colors, where callers can override any one slot by
 * name, and supplies an 8dp rounded-corner shape. Because colors reads HaloTheme, it is composable
 * and must be called during composition.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.control

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloCheckboxDefaults {
    val border: RoundedCornerShape = RoundedCornerShape(8.dp)

    /**
     * Each toggled border default reads the matching container parameter, not the theme. So if a
     * caller overrides only toggledContainerColor with red, toggledBorderColor also becomes red,
     * and the disabled toggled pair behaves the same way. Untoggled borders keep their own theme
     * defaults.
     */
    @Composable
    fun colors(
        untoggledContainerColor: Color = HaloTheme.colors.surface,
        untoggledBorderColor: Color = HaloTheme.colors.onSurfaceVariant,
        toggledContainerColor: Color = HaloTheme.colors.primary,
        toggledBorderColor: Color = toggledContainerColor,
        iconColor: Color = HaloTheme.colors.onPrimary,
        disabledUntoggledContainerColor: Color = HaloTheme.colors.surface,
        disabledUntoggledBorderColor: Color = HaloTheme.colors.surfaceContainerHigh,
        disabledToggledContainerColor: Color = HaloTheme.colors.surfaceContainerHigh,
        disabledToggledBorderColor: Color = disabledToggledContainerColor,
        disabledIconColor: Color = HaloTheme.colors.onSurfaceVariant,
    ) = HaloCheckboxColors(
        toggledContainerColor = toggledContainerColor,
        untoggledContainerColor = untoggledContainerColor,
        toggledBorderColor = toggledBorderColor,
        untoggledBorderColor = untoggledBorderColor,
        iconColor = iconColor,
        disabledToggledContainerColor = disabledToggledContainerColor,
        disabledUntoggledContainerColor = disabledUntoggledContainerColor,
        disabledToggledBorderColor = disabledToggledBorderColor,
        disabledUntoggledBorderColor = disabledUntoggledBorderColor,
        disabledIconColor = disabledIconColor,
    )
}
