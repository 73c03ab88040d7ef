/*
 * Builds list cell color sets from the current theme's color scheme. Both public builders start
 * from the same token-based default set. The one with parameters then replaces a default only
 * where the caller passed a specified color.
 */
package ru.x5.una.ui.components.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.UnaColorScheme
import ru.x5.una.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.color.fromToken

object UnaListCellDefaults {

    /**
     * Maps each slot to a scheme token: the container to Surface, the title to ContentPrimary, the
     * subtitle and suffix both to ContentSecondary, and the icon to ContentTertiary. The badge
     * uses Negative behind ContentWhite.
     */
    private fun getDefaultUnaListCellColors(unaColorScheme: UnaColorScheme): UnaListCellColors =
        UnaListCellColors(
            containerColor = unaColorScheme.fromToken(UnaColorSchemeKeyToken.Surface),
            titleContentColor = unaColorScheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
            subtitleContentColor = unaColorScheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            suffixContentColor = unaColorScheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            iconContentColor = unaColorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            badgeContainerColor = unaColorScheme.fromToken(UnaColorSchemeKeyToken.Negative),
            badgeContentColor = unaColorScheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        )

    /**
     * Reads UnaTheme.colors, so it must be called inside composition, and returns the theme
     * defaults unchanged.
     */
    @Composable
    fun unaListCellColors(): UnaListCellColors =
        getDefaultUnaListCellColors(UnaTheme.colors)

    /**
     * Each argument left as Color.Unspecified falls back through takeOrElse to its theme default.
     * For example, passing only titleContentColor = Color.Red gives a red title, and every other
     * slot keeps its theme color. A call with no arguments resolves to the overload above.
     */
    @Composable
    fun unaListCellColors(
        containerColor: Color = Color.Unspecified,
        titleContentColor: Color = Color.Unspecified,
        subtitleContentColor: Color = Color.Unspecified,
        suffixContentColor: Color = Color.Unspecified,
        iconContentColor: Color = Color.Unspecified,
        badgeContainerColor: Color = Color.Unspecified,
        badgeContentColor: Color = Color.Unspecified
    ): UnaListCellColors = getDefaultUnaListCellColors(UnaTheme.colors).let { defaults ->
        defaults.copy(
            containerColor = containerColor.takeOrElse { defaults.containerColor },
            titleContentColor = titleContentColor.takeOrElse { defaults.titleContentColor },
            subtitleContentColor = subtitleContentColor.takeOrElse { defaults.subtitleContentColor },
            suffixContentColor = suffixContentColor.takeOrElse { defaults.suffixContentColor },
            iconContentColor = iconContentColor.takeOrElse { defaults.iconContentColor },
            badgeContainerColor = badgeContainerColor.takeOrElse { defaults.badgeContainerColor },
            badgeContentColor = badgeContentColor.takeOrElse { defaults.badgeContentColor }
        )
    }
}
