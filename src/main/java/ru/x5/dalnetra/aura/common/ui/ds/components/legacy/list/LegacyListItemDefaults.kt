/*
 * Supplies the legacy list item's default colors by looking up fixed theme tokens in the current
 * Halo color scheme. The same object also holds the item's minimum height and tonal elevation.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorScheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorSchemeKeyTokens
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.fromToken

/**
 * legacyListLabelItemColors reads HaloTheme.colors, so it must be called from a composable, while
 * the private helper is a plain function that takes the scheme as an argument. The subtitle and
 * suffix share one token, and so do the leading and trailing icons, so changing either token
 * recolors both parts.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
object LegacyListItemDefaults {

    /**
     * Default [List Item] height.
     */
    internal val minHeight = 48.dp

    /**
     * Default [List Item] tonal elevation.
     */
    internal val DEFAULT_ELEVATION = 3.dp

    /**
     * Composable function that returns [LegacyListItemColors] with default values.
     */
    @Composable
    fun legacyListLabelItemColors() = getDefaultLegacyListItemColors(HaloTheme.colors)

    /**
     * Helper function to return default [LegacyListItemColors]
     */
    private fun getDefaultLegacyListItemColors(colors: HaloColorScheme) = LegacyListItemColors(
        containerColor = colors.fromToken(HaloColorSchemeKeyTokens.Surface),
        titleColor = colors.fromToken(HaloColorSchemeKeyTokens.OnSurface),
        subtitleColor = colors.fromToken(HaloColorSchemeKeyTokens.OnSurfaceVariant),
        suffixColor = colors.fromToken(HaloColorSchemeKeyTokens.OnSurfaceVariant),
        leadingIconColor = colors.fromToken(HaloColorSchemeKeyTokens.Primary),
        trailingIconColor = colors.fromToken(HaloColorSchemeKeyTokens.Primary)
    )
}
