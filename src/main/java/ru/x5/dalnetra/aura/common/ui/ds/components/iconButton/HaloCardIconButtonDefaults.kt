/*
 * Supplies the default shape and colors for HaloCardIconButton, drawing each from HaloTheme so
 * callers can override single values while the rest follow the theme.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.iconButton

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Stable
object HaloCardIconButtonDefaults {
    /**
     * This is a composable getter rather than a stored value, so it is read from HaloTheme.shapes
     * on each access and tracks theme changes.
     */
    val shape: CornerBasedShape
        @Composable
        get() = HaloTheme.shapes.large

    /**
     * Disabled content defaults to the same token as the enabled container color.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surfaceContainerHigh,
        contentColor: Color = HaloTheme.colors.onSurface,
        disabledContainerColor: Color = HaloTheme.colors.surfaceContainer,
        disabledContentColor: Color = HaloTheme.colors.surfaceContainerHigh,
    ): IconButtonColors {
        return IconButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )
    }
}
