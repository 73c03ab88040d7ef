/*
 * Supplies text field defaults: a size choice and a color set taken from the theme. A private
 * mapper fills UnaTextFieldColors from scheme tokens. The composable entry feeds that mapper the
 * current scheme, so callers reach the colors only through composition.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.UnaColorScheme
import ru.x5.una.ui.theme.v2.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.v2.color.fromToken

object UnaTextFieldDefaults {

    /**
     * Size variants offered to callers; this object attaches no dimensions or colors to them.
     */
    enum class TextFieldSize {
        NORMAL,
        LOW,
        TINY,
    }

    /**
     * Arguments are positional, so their order must match the UnaTextFieldColors constructor
     * exactly, and moving one line silently swaps two colors. Blank lines group related slots.
     * Most three-color groups run secondary, tertiary, then negative content; one starts with
     * primary, and one starts with negative. Two early slots are fixed to Color.Transparent rather
     * than taken from the scheme.
     */
    private fun getDefaultTextFieldColors(scheme: UnaColorScheme): UnaTextFieldColors {
        return UnaTextFieldColors(

            scheme.fromToken(UnaColorSchemeKeyToken.Accent),
            Color.Transparent,

            scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel0),
            Color.Transparent,

            scheme.fromToken(UnaColorSchemeKeyToken.Border),
            scheme.fromToken(UnaColorSchemeKeyToken.Accent),
            scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel0),
            scheme.fromToken(UnaColorSchemeKeyToken.Negative),

            scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            scheme.fromToken(UnaColorSchemeKeyToken.Negative),

            scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            scheme.fromToken(UnaColorSchemeKeyToken.Negative),

            scheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            scheme.fromToken(UnaColorSchemeKeyToken.Negative),

            scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            scheme.fromToken(UnaColorSchemeKeyToken.Negative),

            scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            scheme.fromToken(UnaColorSchemeKeyToken.Negative),

            scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            scheme.fromToken(UnaColorSchemeKeyToken.Negative),

            scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            scheme.fromToken(UnaColorSchemeKeyToken.Negative),

            scheme.fromToken(UnaColorSchemeKeyToken.Negative),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),

            scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            scheme.fromToken(UnaColorSchemeKeyToken.Negative),
        )
    }

    @Composable
    fun unaTextFieldColors(): UnaTextFieldColors {
        // Reads UnaThemeV2.colors during composition, so the returned set tracks the current theme
        // scheme.
        return getDefaultTextFieldColors(UnaThemeV2.colors)
    }
}
