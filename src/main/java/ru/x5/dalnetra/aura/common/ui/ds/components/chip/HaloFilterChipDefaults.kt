/*
 * Builds the chip and icon-box color sets from HaloTheme, with every value overridable by
 * argument. Both functions read the theme, so they are composable and can only be called during
 * composition.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloFilterChipDefaults {

    /**
     * `selectedContainerColor` defaults to `containerColor`, so by default a selected chip differs
     * only in content color. Arguments are passed by name, so the differing parameter order does
     * not matter.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surfaceContainerLow,
        contentColor: Color = HaloTheme.colors.onSurface,
        disabledContainerColor: Color = HaloTheme.colors.surfaceContainer,
        disabledContentColor: Color = HaloTheme.colors.onSurfaceVariant,
        selectedContainerColor: Color = containerColor,
        selectedContentColor: Color = HaloTheme.colors.fixed.onPrimaryFixedVariant,
    ): HaloFilterChipColors = HaloFilterChipColors(
        containerColor = containerColor,
        contentColor = contentColor,
        selectedContainerColor = selectedContainerColor,
        selectedContentColor = selectedContentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )

    /**
     * The default selected content color matches the one in `colors()`, but HaloFilterChip
     * replaces it with the chip's own selected content color.
     */
    @Composable
    fun iconBoxColors(
        backgroundColor: Color = HaloTheme.colors.surfaceContainerLowest,
        disabledBackgroundColor: Color = HaloTheme.colors.surfaceContainerLow,
        contentColor: Color = HaloTheme.colors.outlineVariant,
        selectedContentColor: Color = HaloTheme.colors.fixed.onPrimaryFixedVariant,
    ) = HaloFilterChipIconBoxColors(
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor,
        contentColor = contentColor,
        selectedContentColor = selectedContentColor
    )
}
