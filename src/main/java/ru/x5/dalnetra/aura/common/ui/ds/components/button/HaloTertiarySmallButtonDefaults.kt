/*
 * Supplies theme-based default colours for the small tertiary button. The container is transparent
 * whether enabled or disabled, and the content and border colours come from HaloTheme.colors.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloTertiarySmallButtonDefaults {
    /**
     * Composable because its defaults read HaloTheme.colors; callers may replace any single
     * colour.
     */
    @Composable
    fun colors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = HaloTheme.colors.onSurface,
        disabledContainerColor: Color = Color.Transparent,
        disabledContentColor: Color = HaloTheme.colors.surfaceContainerHighest,
    ): ButtonColors {
        return ButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )
    }

    /**
     * The getter is composable, so each read takes its colour from the theme that is current at
     * that point in composition.
     */
    val enabledBorderColor: Color
        @Composable
        get() = HaloTheme.colors.onSurfaceVariant

    val disabledBorderColor: Color
        @Composable
        get() = HaloTheme.colors.surfaceContainerHigh
}
