/*
 * Builds HaloBadgeColors pairs from the current HaloTheme. Each function is composable because its
 * default arguments read theme colors, so it must be called inside composition. Either color can
 * be overridden per call.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloBadgeDefaults {

    /**
     * HaloBadge uses this one when no colors are passed.
     */
    @Composable
    fun redColor(
        container: Color = HaloTheme.colors.ext.color3Highest,
        content: Color = HaloTheme.colors.onError,
    ) = HaloBadgeColors(container, content)

    @Composable
    fun blackColor(
        container: Color = HaloTheme.colors.onSurface,
        content: Color = HaloTheme.colors.surface,
    ) = HaloBadgeColors(container, content)

    @Composable
    fun grayColor(
        container: Color = HaloTheme.colors.surfaceContainer,
        content: Color = HaloTheme.colors.onSurface,
    ) = HaloBadgeColors(container, content)

    @Composable
    fun whiteColor(
        container: Color = HaloTheme.colors.surfaceContainerLowest,
        content: Color = HaloTheme.colors.onSurface,
    ) = HaloBadgeColors(container, content)
}
