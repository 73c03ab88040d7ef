/*
 * Builds the default list item colors by mapping each slot of UnaListItemColors to a color token
 * of the current UnaColorScheme.
 */
package ru.x5.una.kmp.ui.components.list

import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken

object UnaListItemDefaults {
    /**
     * Composable only because it reads UnaTheme.colors; the token mapping itself is a plain
     * function of the scheme passed in.
     */
    @Composable
    fun unaListLabelItemColors(): UnaListItemColors = getDefaultUnaListItemColors(UnaTheme.colors)

    /**
     * Subtitle and suffix both use ContentSecondary, and both icons use Accent, so changing either
     * token restyles two slots at once.
     */
    private fun getDefaultUnaListItemColors(colorScheme: UnaColorScheme): UnaListItemColors =
        UnaListItemColors(
            containerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Surface),
            titleColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
            subtitleColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            suffixColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            leadingIconColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Accent),
            trailingIconColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Accent),
        )
}
