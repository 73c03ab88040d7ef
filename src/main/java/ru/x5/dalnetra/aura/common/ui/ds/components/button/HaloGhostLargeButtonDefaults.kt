/*
 * Supplies the ghost large button's colours: a transparent container in both states, with content
 * tinted onPrimaryContainer when enabled and surfaceContainerHighest when disabled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloGhostLargeButtonDefaults {

    /**
     * Each colour can be overridden alone. It is composable because its defaults read
     * HaloTheme.colors.
     */
    @Composable
    fun colors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = HaloTheme.colors.onPrimaryContainer,
        disabledContainerColor: Color = Color.Transparent,
        disabledContentColor: Color = HaloTheme.colors.surfaceContainerHighest,
    ) = ButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )

}
