/*
 * Sets the colors, icon contrast and visibility of the system status and navigation bars from its
 * parameters, then draws the given content. Each bar's color is first tinted with the theme's
 * overlay color. Each bar is updated again only when one of its own three parameters changes.
 */
package ru.x5.mrm.composeUiComponents.system

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.statusBarOverlay

@Composable
public fun SystemUi(
    statusBarColor: Color = AppTheme.colors.appbar,
    statusBarDarkIcons: Boolean = statusBarColor.luminance() > LIGHT_DARK_BOUNDARY,
    statusBarIsVisible: Boolean = true,
    navigationBarColor: Color = AppTheme.colors.appbar,
    navigationDarkIcons: Boolean = navigationBarColor.luminance() > LIGHT_DARK_BOUNDARY,
    navigationBarIsVisible: Boolean = true,
    content: @Composable () -> Unit
) {
    val systemUiController = rememberSystemUiController()
    // The overlay is layered over the base color, and this tinted result is what the bar receives.
    val paramStatusBarColor = AppTheme.colors.statusBarOverlay.compositeOver(statusBarColor)
    val paramNavigationBarColor = AppTheme.colors.statusBarOverlay.compositeOver(navigationBarColor)

    // The keys hold only the untinted inputs, so a change to the overlay color alone does not
    // restart this effect.
    LaunchedEffect(statusBarColor, statusBarDarkIcons, statusBarIsVisible) {
        systemUiController.setStatusBarColor(
            paramStatusBarColor,
            statusBarDarkIcons
        )
        systemUiController.isStatusBarVisible = statusBarIsVisible
    }

    LaunchedEffect(navigationBarColor, navigationDarkIcons, navigationBarIsVisible) {
        systemUiController.setNavigationBarColor(
            paramNavigationBarColor,
            navigationDarkIcons
        )
        systemUiController.isNavigationBarVisible = navigationBarIsVisible
    }
    // Content is composed in the same pass; the effects above run after composition, not before
    // it.
    content()
}

/**
 * Compared against luminance, which lies between 0 and 1.
 */
private const val LIGHT_DARK_BOUNDARY = 0.5f
