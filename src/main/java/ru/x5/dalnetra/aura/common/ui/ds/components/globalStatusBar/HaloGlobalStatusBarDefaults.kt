/*
 * Builds the two preset color pairs for the global status bar: positive uses the theme's
 * ext.color2High background and negative uses the error color, both with surface-colored content.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.globalStatusBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloGlobalStatusBarDefaults {
    /**
     * The defaults read HaloTheme, so this can only be called from composition, and either color
     * can be overridden per call.
     */
    @Composable
    fun positiveColors(
        background: Color = HaloTheme.colors.ext.color2High,
        content: Color = HaloTheme.colors.surface,
    ): HaloGlobalStatusBarColors {
        return HaloGlobalStatusBarColors(
            background = background,
            content = content,
        )
    }

    @Composable
    fun negativeColors(
        background: Color = HaloTheme.colors.error,
        content: Color = HaloTheme.colors.surface,
    ): HaloGlobalStatusBarColors {
        return HaloGlobalStatusBarColors(
            background = background,
            content = content,
        )
    }
}
