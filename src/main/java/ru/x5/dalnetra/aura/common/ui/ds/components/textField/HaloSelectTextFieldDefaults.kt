/*
 * Builds the colour set for the select text field, with each parameter defaulting to a HaloTheme
 * token. Because the defaults read HaloTheme.colors, colors() must be called from composable code.
 * Callers override only the slots they need by name.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloSelectTextFieldDefaults {
    /**
     * Each argument maps onto the constructor field of the same name. Placeholder defaults to
     * outline, while icons and the label share outlineVariant.
     */
    @Stable
    @Composable
    fun colors(
        container: Color = HaloTheme.colors.surfaceContainerLow,
        expandedContainerBorder: Color = HaloTheme.colors.primary,
        expandedContainerShadow: Color = HaloTheme.colors.onPrimaryContainer,
        input: Color = HaloTheme.colors.onSurface,
        placeholder: Color = HaloTheme.colors.outline,
        leadingTrailingIcon: Color = HaloTheme.colors.outlineVariant,
        leadingTrailingText: Color = HaloTheme.colors.onSurfaceVariant,
        labelAndHint: Color = HaloTheme.colors.outlineVariant,
    ): HaloSelectTextFieldColors {
        // A new instance is built on every call, and no values are remembered between calls.
        return HaloSelectTextFieldColors(
            container = container,
            expandedContainerBorder = expandedContainerBorder,
            expandedContainerShadow = expandedContainerShadow,
            input = input,
            placeholder = placeholder,
            leadingTrailingIcon = leadingTrailingIcon,
            leadingTrailingText = leadingTrailingText,
            labelAndHint = labelAndHint,
        )
    }
}
