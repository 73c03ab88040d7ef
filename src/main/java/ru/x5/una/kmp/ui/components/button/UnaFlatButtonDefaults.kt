package ru.x5.una.kmp.ui.components.button

import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken

object UnaFlatButtonDefaults {
    /**
     * Colors are resolved from the scheme passed in rather than from the theme, so this stays
     * non-composable and works for any scheme.
     */
    private fun defaultButtonColors(scheme: UnaColorScheme) = UnaFlatButtonColors(
        containerPrimary = scheme.fromToken(UnaColorSchemeKeyToken.Surface),
        containerPrimaryPressed = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
        containerPrimaryBorder = scheme.fromToken(UnaColorSchemeKeyToken.PositiveBorder),
        containerPrimaryBorderPressed = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
        contentPrimary = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
        contentPrimaryDisabled = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        containerSecondary = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
        containerSecondaryDisabled = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        containerSecondaryPressed = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
        contentSecondary = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
    )

    /**
     * Reads UnaTheme.colors, so it must be called from composition and follows the scheme current
     * at that point.
     */
    @Composable
    fun unaFlatButtonColors() = defaultButtonColors(UnaTheme.colors)
}
