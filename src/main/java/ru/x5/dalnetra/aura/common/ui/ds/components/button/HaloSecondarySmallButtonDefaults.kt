/*
 * Supplies the default ButtonColors for the secondary small button from the current HaloTheme
 * palette. A caller may override each of the four color roles.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloSecondarySmallButtonDefaults {
    /**
     * Enabled and disabled containers share surfaceContainerLow, so the disabled state differs
     * only in content color. Composable because defaults read HaloTheme.colors.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surfaceContainerLow,
        contentColor: Color = HaloTheme.colors.onSurface,
        disabledContainerColor: Color = HaloTheme.colors.surfaceContainerLow,
        disabledContentColor: Color = HaloTheme.colors.surfaceContainerHighest,
    ): ButtonColors = ButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
    )
}
