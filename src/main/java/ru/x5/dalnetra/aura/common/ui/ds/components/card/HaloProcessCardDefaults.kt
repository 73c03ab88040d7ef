/*
 * Builds default colour and icon settings for a process card from HaloTheme colours, and callers
 * may override any single value.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloProcessCardDefaults {
    /**
     * Marked composable so its theme-based default arguments can be read.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surfaceContainerLow,
        contentColor: Color = HaloTheme.colors.onSurface,
    ): HaloProcessCardColors = HaloProcessCardColors(containerColor, contentColor)

    /**
     * Only the icon is required, and the pin is off unless asked for. The arguments are passed by
     * position, so their order must match the HaloProcessCardIconProperties constructor.
     */
    @Composable
    fun iconProperties(
        icon: ImageVector,
        showPin: Boolean = false,
        backgroundColor: Color = HaloTheme.colors.surfaceContainerHigh,
        iconColor: Color = HaloTheme.colors.onSurface,
        pinColor: Color = HaloTheme.colors.primary
    ): HaloProcessCardIconProperties = HaloProcessCardIconProperties(
        backgroundColor, icon, iconColor, showPin, pinColor
    )
}
