/*
 * Builds list item colors from the current V2 color scheme: the container uses the surface token,
 * content uses primary, and both leading and trailing slots use accent.
 */
package ru.x5.una.ui.components.v2.list

import androidx.compose.runtime.Composable

import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.UnaColorScheme
import ru.x5.una.ui.theme.v2.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.v2.color.fromToken

object UnaListItemDefaults {
    private val UnaColorScheme.defaultUnaListItemColors: UnaListItemColors
        get() = UnaListItemColors(
            containerColor = fromToken(UnaColorSchemeKeyToken.Surface),
            contentColor = fromToken(UnaColorSchemeKeyToken.ContentPrimary),
            leadingContentColor = fromToken(UnaColorSchemeKeyToken.Accent),
            trailingContentColor = fromToken(UnaColorSchemeKeyToken.Accent),
        )

    /**
     * Composable because it reads UnaThemeV2.colors; the getter builds a new instance on every
     * call.
     */
    @Composable
    fun unaListLabelItemColors(): UnaListItemColors =
        UnaThemeV2.colors.defaultUnaListItemColors
}
