/*
 * Supplies the default colors and window insets for the top app bar. Each color slot is mapped to
 * a semantic token of the current theme color scheme. Both defaults are composable because the
 * scheme and the insets are read during composition.
 */
package ru.x5.una.ui.components.v2.appBar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.runtime.Composable

import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.fromToken
import ru.x5.una.ui.theme.v2.color.UnaColorScheme
import ru.x5.una.ui.theme.v2.color.UnaColorSchemeKeyToken

object UnaTopAppBarDefaults {
    /**
     * Navigation and action icons share the tertiary content token, while title and subtitle use
     * the primary and secondary tokens.
     */
    private fun UnaColorScheme.getDefaultUnaTopAppBarColors(): UnaTopAppBarColors = UnaTopAppBarColors(
        containerColor = this.fromToken(UnaColorSchemeKeyToken.AppbarOverlay),
        navigationIconContentColor = this.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        titleContentColor = this.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
        subtitleContentColor = this.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        actionIconContentColor = this.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        bottomLineColor = this.fromToken(UnaColorSchemeKeyToken.Border)
    )

    /**
     * Keeps only the top and horizontal system bar insets, so the bar pads below the status bar
     * and at the sides but not above the bottom navigation bar.
     */
    val windowInsets: WindowInsets
        @Composable
        get() = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)

    @Composable
    fun unaTopAppBarColors(): UnaTopAppBarColors = UnaThemeV2.colors.getDefaultUnaTopAppBarColors()
}
