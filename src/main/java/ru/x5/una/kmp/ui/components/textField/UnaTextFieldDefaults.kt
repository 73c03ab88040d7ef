/*
 * Builds the default text field color set from the theme scheme by passing color tokens
 * positionally to UnaTextFieldColors, and nests the TextFieldSize enum.
 */
package ru.x5.una.kmp.ui.components.textField

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken

/**
 * Silences the function naming inspection for this object's members.
 */
@Suppress("FunctionName")
object UnaTextFieldDefaults {

    /**
     * Reads UnaTheme.colors, so it can only be called from a composable, and each call rebuilds
     * the set from the current scheme.
     */
    @Composable
    fun unaTextFieldColors(): UnaTextFieldColors {
        return getDefaultTextFieldColors(
            colors = UnaTheme.colors
        )
    }

    /**
     * Passes 35 arguments by position, so their order must match the UnaTextFieldColors
     * constructor parameter order exactly, and inserting or dropping one shifts every later slot.
     * Only the second and fourth are Color.Transparent and ignore the scheme. All the others come
     * from tokens, with Negative alone filling ten slots.
     */
    private fun getDefaultTextFieldColors(
        colors: UnaColorScheme
    ) =
        UnaTextFieldColors(
            colors.fromToken(UnaColorSchemeKeyToken.Accent),
            Color.Transparent,
            colors.fromToken(UnaColorSchemeKeyToken.BackgroundLevel0),
            Color.Transparent,
            colors.fromToken(UnaColorSchemeKeyToken.Border),
            colors.fromToken(UnaColorSchemeKeyToken.Accent),
            colors.fromToken(UnaColorSchemeKeyToken.BackgroundLevel0),
            colors.fromToken(UnaColorSchemeKeyToken.Negative),
            colors.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            colors.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            colors.fromToken(UnaColorSchemeKeyToken.Negative),
            colors.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            colors.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            colors.fromToken(UnaColorSchemeKeyToken.Negative),
            colors.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
            colors.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            colors.fromToken(UnaColorSchemeKeyToken.Negative),
            colors.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            colors.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            colors.fromToken(UnaColorSchemeKeyToken.Negative),
            colors.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            colors.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            colors.fromToken(UnaColorSchemeKeyToken.Negative),
            colors.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            colors.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            colors.fromToken(UnaColorSchemeKeyToken.Negative),
            colors.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            colors.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            colors.fromToken(UnaColorSchemeKeyToken.Negative),
            colors.fromToken(UnaColorSchemeKeyToken.Negative),
            colors.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            colors.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            colors.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            colors.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            colors.fromToken(UnaColorSchemeKeyToken.Negative)
        )

    /**
     * No color builder here reads this enum. Append new constants at the end so the existing
     * ordinals stay the same.
     */
    enum class TextFieldSize {
        NORMAL, LOW, TINY
    }
}
