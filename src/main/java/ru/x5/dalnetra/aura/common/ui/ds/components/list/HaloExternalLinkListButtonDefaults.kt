package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Default values used by the external link list button.
 */
object HaloExternalLinkListButtonDefaults {

    /**
     * Creates a [HaloListButtonColors] that represents the default container and content colors used in an
     * external link list button.
     *
     * @param containerColor The container color for this list button.
     * @param textColor The text color for this list button.
     * @param iconBackground The icon container color for this list button.
     * @param iconColor The icon color for this list button.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.primary,
        textColor: Color = HaloTheme.colors.onPrimary,
        iconBackground: Color = HaloTheme.colors.primaryContainer,
        iconColor: Color = HaloTheme.colors.onPrimaryContainer,
    ): HaloListButtonColors = HaloListButtonColors(
        containerColor,
        textColor,
        iconBackground,
        iconColor,
    )
}
