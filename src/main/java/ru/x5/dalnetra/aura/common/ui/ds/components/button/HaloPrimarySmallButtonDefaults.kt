package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Defaults для компактной кнопки основного действия.
 *
 * @see HaloPrimarySmallButton
 */
object HaloPrimarySmallButtonDefaults {
    /**
     * Default colors
     * @param containerColor container color when enabled
     * @param contentColor content color when enabled
     * @param disabledContainerColor container color when disabled
     * @param disabledContentColor content color when disabled
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.primary,
        contentColor: Color = HaloTheme.colors.onPrimary,
        disabledContainerColor: Color = HaloTheme.colors.surfaceContainerHighest,
        disabledContentColor: Color = HaloTheme.colors.surfaceContainerLow,
    ) = ButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
    )
}
