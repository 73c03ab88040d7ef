/*
 * Builds a HaloListButtonColors for link list buttons. Each of the four colors comes from the
 * current HaloTheme unless the caller overrides it. By default, the text and the icon share
 * outlineVariant, so they change together.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloLinkListButtonDefaults {

    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surfaceContainerLow,
        textColor: Color = HaloTheme.colors.outlineVariant,
        iconBackground: Color = HaloTheme.colors.surfaceContainerHigh,
        iconColor: Color = HaloTheme.colors.outlineVariant,
    ) = HaloListButtonColors(
        containerColor = containerColor,
        textColor = textColor,
        iconBackground = iconBackground,
        iconColor = iconColor,
    )
}
