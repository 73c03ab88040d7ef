/*
 * Builds the colors for the attention banner. Each default is read from HaloTheme, and any single
 * color can be overridden by name.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloAttentionBannerDefaults {

    /**
     * It must be composable because it reads HaloTheme. The default border is transparent, and the
     * leading icon and action share color4Highest, so both are tinted alike.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surfaceContainerLow,
        borderColor: Color = Color.Transparent,
        contentColor: Color = HaloTheme.colors.onSurface,
        leadingIconColor: Color = HaloTheme.colors.ext.color4Highest,
        trailingIconColor: Color = HaloTheme.colors.outline,
        actionColor: Color = HaloTheme.colors.ext.color4Highest
    ) = HaloBannerColors(
        containerColor = containerColor,
        borderColor = borderColor,
        contentColor = contentColor,
        leadingIconColor = leadingIconColor,
        trailingIconColor = trailingIconColor,
        actionColor = actionColor
    )
}
