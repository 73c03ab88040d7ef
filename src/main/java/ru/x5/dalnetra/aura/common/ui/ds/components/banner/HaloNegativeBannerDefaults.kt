/*
 * Builds the colors for the negative banner from HaloTheme. Unlike the attention defaults, it
 * gives the border a visible theme color.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloNegativeBannerDefaults {

    /**
     * The leading icon and actions both use the theme's error color on an errorContainer
     * background. The trailing icon takes onSurface, the same color as the text.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.errorContainer,
        borderColor: Color = HaloTheme.colors.ext.color3Lowest,
        contentColor: Color = HaloTheme.colors.onSurface,
        leadingIconColor: Color = HaloTheme.colors.error,
        trailingIconColor: Color = HaloTheme.colors.onSurface,
        actionColor: Color = HaloTheme.colors.error
    ) = HaloBannerColors(
        containerColor = containerColor,
        borderColor = borderColor,
        contentColor = contentColor,
        leadingIconColor = leadingIconColor,
        trailingIconColor = trailingIconColor,
        actionColor = actionColor
    )
}
