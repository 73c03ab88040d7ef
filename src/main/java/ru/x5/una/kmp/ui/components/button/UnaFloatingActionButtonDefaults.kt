/*
 * Builds two floating action button color sets from the current theme's color scheme. Primary uses
 * an Accent container with white content. Secondary swaps the roles, with a Surface container and
 * Accent content.
 */
package ru.x5.una.kmp.ui.components.button

import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken

object UnaFloatingActionButtonDefaults {
    private fun defaultPrimaryButtonColors(scheme: UnaColorScheme) = UnaFloatingActionButtonColors(
        containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
        contentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    )
    private fun defaultSecondaryButtonColors(scheme: UnaColorScheme) = UnaFloatingActionButtonColors(
        containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Surface),
        contentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    )

    @Composable
    fun unaFloatingActionPrimaryButtonColors() = defaultPrimaryButtonColors(UnaTheme.colors)

    @Composable
    fun unaFloatingActionSecondaryButtonColors() = defaultSecondaryButtonColors(UnaTheme.colors)
}
