/*
 * Supplies the default colors and window insets for the top app bar. unaTopAppBarColors must run
 * in composition because it reads the current theme's color scheme. A private extension then maps
 * scheme tokens onto each bar slot. The resting container and bottom line use the overlay token at
 * zero alpha, so both are fully transparent. Their scrolled variants use the opaque overlay and
 * border tokens.
 */
package ru.x5.una.kmp.ui.components.appBar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken

object UnaTopAppBarDefaults {

    private fun UnaColorScheme.getDefaultUnaTopAppBarColors(): UnaTopAppBarColors {
        val colorList = UnaTopAppBarColors(
            containerColor = fromToken(UnaColorSchemeKeyToken.AppbarOverlay)
                .copy(alpha = 0f),
            scrolledContainerColor = fromToken(UnaColorSchemeKeyToken.AppbarOverlay),
            navigationIconContentColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            titleContentColor = fromToken(UnaColorSchemeKeyToken.ContentPrimary),
            actionIconContentColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            subtitleContentColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            bottomLineColor = fromToken(UnaColorSchemeKeyToken.AppbarOverlay)
                .copy(alpha = 0f),
            scrolledBottomLineColor = fromToken(UnaColorSchemeKeyToken.Border),
        )
        return colorList
    }

    /**
     * Keeps only the top and horizontal system bar insets and drops the bottom, so the bar clears
     * the status bar and any side system bars.
     */
    @get:Composable
    val windowInsets: WindowInsets
        get() = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)

    @Composable
    fun unaTopAppBarColors(): UnaTopAppBarColors {
        val colorScheme = UnaTheme.colors
        return colorScheme.getDefaultUnaTopAppBarColors()
    }
}
