/*
 * Builds the default search field palette from the theme's color scheme. A private mapper resolves
 * each color from a scheme token, and the composable entry passes in the active theme colors. The
 * focused border and the cursor share the accent token.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.UnaColorScheme
import ru.x5.una.ui.theme.v2.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.v2.color.fromToken

object UnaSearchFieldDefaults {

    private fun getDefaultUnaSearchFieldColors(scheme: UnaColorScheme) = UnaSearchFieldColors(
        textColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
        placeholderColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        backgroundColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel0),
        focusedBorderColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
        unfocusedBorderColor = scheme.fromToken(UnaColorSchemeKeyToken.Border),
        cursorColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent)
    )

    @Composable
    fun unaSearchFieldColors(): UnaSearchFieldColors {
        // Reading UnaThemeV2.colors requires a composable context, and the returned colors follow
        // whichever theme is active.
        return getDefaultUnaSearchFieldColors(UnaThemeV2.colors)
    }
}
