/*
 * Builds the color and icon settings for a task card. Any argument left out is filled from the
 * current HaloTheme colors. Each function only passes its arguments into a holder object.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloTaskCardDefaults {
    /**
     * This has to run inside composition because its defaults read HaloTheme.colors, so a call
     * with no arguments follows the active theme.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surfaceContainerLow,
        contentColor: Color = HaloTheme.colors.onSurface
    ) = HaloTaskCardColors(
        containerColor = containerColor,
        contentColor = contentColor
    )

    /**
     * Only icon and backgroundColor must be given. By default a card gradient is added and the pin
     * is hidden.
     */
    @Composable
    fun leadingIconProperties(
        icon: ImageVector,
        backgroundColor: Color,
        addGradientForCard: Boolean = true,
        showPin: Boolean = false,
        iconColor: Color = HaloTheme.colors.onPrimary,
        pinColor: Color = HaloTheme.colors.primary
    ) = HaloTaskCardLeadingIconProperties(
        backgroundColor = backgroundColor,
        addGradientForCard = addGradientForCard,
        icon = icon,
        iconColor = iconColor,
        showPin = showPin,
        pinColor = pinColor
    )

    /**
     * Every argument has a default, so a call with no arguments gives a right-chevron icon on a
     * surfaceContainerHigh background.
     */
    @Composable
    fun trailingIconProperties(
        icon: ImageVector = HaloIcons.X16.chevron1Right,
        backgroundColor: Color = HaloTheme.colors.surfaceContainerHigh,
        iconColor: Color = HaloTheme.colors.onSurface
    ) = HaloTaskCardTrailingIconProperties(
        backgroundColor = backgroundColor,
        icon = icon,
        iconColor = iconColor,
    )
}
