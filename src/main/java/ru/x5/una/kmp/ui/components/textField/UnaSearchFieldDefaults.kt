/*
 * Builds the default search field colors from the current theme scheme by mapping each slot to a
 * color token.
 */
package ru.x5.una.kmp.ui.components.textField

import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken

@Suppress("FunctionName")
object UnaSearchFieldDefaults {

    /**
     * Must run in composition because it reads UnaTheme.colors, so the result follows whatever
     * scheme the theme currently holds.
     */
    @Composable
    fun unaSearchFieldColors(): UnaSearchFieldColors {
        return getDefaultUnaSearchFieldColors(colors = UnaTheme.colors)
    }

    /**
     * This is a plain function that needs no composition. Accent feeds both the focused border and
     * the cursor, so the two always match.
     */
    private fun getDefaultUnaSearchFieldColors(colors: UnaColorScheme) =
        UnaSearchFieldColors(
            textColor = colors.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
            placeholderColor = colors.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            backgroundColor = colors.fromToken(UnaColorSchemeKeyToken.BackgroundLevel0),
            focusedBorderColor = colors.fromToken(UnaColorSchemeKeyToken.Accent),
            unfocusedBorderColor = colors.fromToken(UnaColorSchemeKeyToken.Border),
            cursorColor = colors.fromToken(UnaColorSchemeKeyToken.Accent),
        )
}
