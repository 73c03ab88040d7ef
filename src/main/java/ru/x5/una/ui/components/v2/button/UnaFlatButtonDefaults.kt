package ru.x5.una.ui.components.v2.button

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.UnaColorScheme
import ru.x5.una.ui.theme.v2.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.v2.color.fromToken

object UnaFlatButtonDefaults {

    /**
     * The disabled container and disabled border both use BackgroundLevel1, so a disabled border
     * matches its fill. Enabled content, leading and trailing colours all use Accent.
     */
    private fun getDefaultButtonColors(scheme: UnaColorScheme): UnaFlatButtonColors =
        UnaFlatButtonColors(
            containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Surface),
            disabledContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
            borderColor = scheme.fromToken(UnaColorSchemeKeyToken.PositiveBorder),
            disabledBorderColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
            contentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
            disabledContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            leadingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
            disabledLeadingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            trailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
            disabledTrailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        )

    /**
     * This is composable because it reads UnaThemeV2.colors from the current composition. A new
     * colors object is built on every call.
     */
    @Composable
    fun unaFlatButtonColors() = getDefaultButtonColors(UnaThemeV2.colors)
}
