/*
 * Supplies the primary large button's colours: a primary container with onPrimary content when
 * enabled, and surfaceContainerHigh with onSurfaceVariant when disabled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloPrimaryLargeButtonDefaults {

    /**
     * Any argument can be overridden alone. Unset ones keep their HaloTheme defaults, which is why
     * the function is composable.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.primary,
        contentColor: Color = HaloTheme.colors.onPrimary,
        disabledContainerColor: Color = HaloTheme.colors.surfaceContainerHigh,
        disabledContentColor: Color = HaloTheme.colors.onSurfaceVariant,
    ) = ButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )

}
