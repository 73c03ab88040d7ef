/*
 * Builds the colour sets for success and error snackbars from the current HaloTheme; both read the
 * theme, so they can only be called during composition.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Snackbars sit on the inverse surface, with light text; the icon color tells success from error.
 */
object HaloSnackbarDefaults {
    /**
     * A success snackbar differs only in its icon, which takes the fixed primary colour; any
     * argument replaces just its own slot.
     */
    @Composable
    fun successColors(
        container: Color = HaloTheme.colors.inverseSurface,
        icon: Color = HaloTheme.colors.fixed.primaryFixed,
        title: Color = HaloTheme.colors.inverseOnSurface,
        description: Color = HaloTheme.colors.inverseOnSurface,
    ): HaloSnackbarColors = HaloSnackbarColors(container, icon, title, description)

    /**
     * Same container and text colours as successColors; only the icon default changes, to
     * color3Low of the ext palette.
     */
    @Composable
    fun errorColors(
        container: Color = HaloTheme.colors.inverseSurface,
        icon: Color = HaloTheme.colors.ext.color3Low,
        title: Color = HaloTheme.colors.inverseOnSurface,
        description: Color = HaloTheme.colors.inverseOnSurface,
    ): HaloSnackbarColors = HaloSnackbarColors(container, icon, title, description)
}
