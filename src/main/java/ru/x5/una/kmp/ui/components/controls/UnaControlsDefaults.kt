/*
 * Builds the default color set for UnaControls from the active theme. The composable
 * unaControlsColors reads UnaTheme.colors and hands it to a private mapper, which resolves each
 * color slot from a color-scheme token.
 */
package ru.x5.una.kmp.ui.components.controls

import androidx.compose.runtime.Composable

import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken

/**
 * Содержит значения по умолчанию, используемые при создании [UnaControls]
 *
 */
public object UnaControlsDefaults {

    private fun getDefaultUnaControlsColors(colorScheme: UnaColorScheme): UnaControlsColors {
        // The enabled and disabled container colors both resolve to Surface, so the background
        // stays the same when disabled, while title and subtitle each drop one content token.
        return UnaControlsColors(
            containerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Surface),
            disabledContainerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Surface),
            titleColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
            disabledTitleColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            subtitleColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            disabledSubtitleColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        )
    }

    /**
     * Создает [UnaControlsColors] в соответствии с текущей темой [UnaTheme]
     *
     * @return [UnaControlsColors]
     */
    @Composable
    public fun unaControlsColors(): UnaControlsColors {
        return getDefaultUnaControlsColors(UnaTheme.colors)
    }

}
