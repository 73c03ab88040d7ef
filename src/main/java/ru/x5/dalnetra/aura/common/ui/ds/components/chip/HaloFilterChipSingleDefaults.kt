package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Defaults for [HaloFilterChipSingle].
 *
 * Unchecked state uses a light surface container with outline-variant content. The border stroke
 * that provides the visible outline comes from [HaloFilterChipSingle] — this palette only
 * controls contents/container.
 */
object HaloFilterChipSingleDefaults {

    /**
     * Must run inside composition because each default reads HaloTheme.colors. Arguments are
     * passed by name, so their order here can differ from the constructor's without swapping
     * colors. Any color can be overridden alone; the rest keep theme values.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surface,
        contentColor: Color = HaloTheme.colors.outlineVariant,
        disabledContainerColor: Color = HaloTheme.colors.surfaceContainer,
        disabledContentColor: Color = HaloTheme.colors.onSurfaceVariant,
        selectedContainerColor: Color = HaloTheme.colors.primaryContainer,
        selectedContentColor: Color = HaloTheme.colors.onPrimaryContainer,
    ): HaloFilterChipColors = HaloFilterChipColors(
        containerColor = containerColor,
        contentColor = contentColor,
        selectedContainerColor = selectedContainerColor,
        selectedContentColor = selectedContentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
    )
}
