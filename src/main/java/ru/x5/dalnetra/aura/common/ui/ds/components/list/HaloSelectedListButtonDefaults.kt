/*
 * Builds the default colors for a list button in its selected state from the Halo theme palette.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The defaults read HaloTheme, so colors() must be called inside composition; any parameter can be
 * overridden on its own.
 */
object HaloSelectedListButtonDefaults {
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surfaceVariant,
        textColor: Color = HaloTheme.colors.onPrimaryContainer,
        iconBackground: Color = HaloTheme.colors.primaryContainer,
        iconColor: Color = HaloTheme.colors.onPrimaryContainer,
    ): HaloListButtonColors =
        HaloListButtonColors(
            containerColor = containerColor,
            textColor = textColor,
            iconBackground = iconBackground,
            iconColor = iconColor,
        )
}
