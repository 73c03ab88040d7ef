/*
 * Supplies the default shape and colors for a filled icon button: a primary container with
 * onPrimary content, switching to surfaceContainer and outline when disabled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.iconButton

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Stable
object HaloFilledIconButtonDefaults {
    /**
     * Unlike the card defaults, this is a plain value taken once from HaloIconButtonDefaults when
     * the object initializes, so it is not read from HaloTheme.
     */
    val shape: RoundedCornerShape = HaloIconButtonDefaults.shape

    /**
     * Each parameter can be overridden alone, and any left unspecified resolve from
     * HaloTheme.colors in the current composition.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.primary,
        contentColor: Color = HaloTheme.colors.onPrimary,
        disabledContainerColor: Color = HaloTheme.colors.surfaceContainer,
        disabledContentColor: Color = HaloTheme.colors.outline,
    ): IconButtonColors {
        return IconButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )
    }
}
