package ru.x5.una.kmp.ui.components.label

import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken

public object UnaLabelDefaults {

    /**
     * Maps each label slot to a theme token, so the colours follow whichever scheme is passed in.
     */
    private fun getDefaultLabelColors(colorScheme: UnaColorScheme): UnaLabelColors {
        return UnaLabelColors(
            containerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
            contentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            iconColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            borderColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Border),
        )
    }

    /**
     * Reads UnaTheme.colors, so it must run inside composition and follows the current theme.
     */
    @Composable
    public fun unaLabelColors(): UnaLabelColors {
        return getDefaultLabelColors(
            colorScheme = UnaTheme.colors,
        )
    }
}
