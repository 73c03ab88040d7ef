package ru.x5.una.ui.components.v2.label

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.UnaColorScheme
import ru.x5.una.ui.theme.v2.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.v2.color.fromToken

/**
 * Defaults for [UnaLabel].
 */
object UnaLabelDefaults {

    /**
     * Returns [UnaLabelColors] based on default colors.
     */
    @Composable
    fun unaLabelColors(): UnaLabelColors {
        // Reads the current theme's colors, so it must run inside composition and follows theme
        // changes.
        return getDefaultLabelColors(
            scheme = UnaThemeV2.colors
        )
    }

    /**
     * Returns default colors for [UnaLabel].
     *
     * @return [UnaLabelColors] with default colors for each color type
     */
    private fun getDefaultLabelColors(scheme: UnaColorScheme): UnaLabelColors {
        // Text and icon take separate tokens, so they can be tinted apart; the border color is
        // only drawn when a label gets a non-zero border width.
        return UnaLabelColors(
            containerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
            contentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            iconColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            borderColor = scheme.fromToken(UnaColorSchemeKeyToken.Border)
        )
    }
}
