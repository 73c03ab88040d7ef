package ru.x5.dalnetra.aura.common.ui.ds.components.iconButton

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Defaults for [HaloTonalIconButton].
 */
object HaloTonalIconButtonDefaults {

    /** The default shape for a tonal [HaloTonalIconButton], taken from [HaloIconButtonDefaults]. */
    val shape: RoundedCornerShape = HaloIconButtonDefaults.shape

    /**
     * Tonal colors: primary container background with on-primary-container content. Disabled
     * state uses the surface-container tokens.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.primaryContainer,
        contentColor: Color = HaloTheme.colors.onPrimaryContainer,
        disabledContainerColor: Color = HaloTheme.colors.surfaceContainer,
        disabledContentColor: Color = HaloTheme.colors.surfaceContainerHighest,
    ): IconButtonColors =
        IconButtonColors(
            containerColor,
            contentColor,
            disabledContainerColor,
            disabledContentColor,
        )
}
