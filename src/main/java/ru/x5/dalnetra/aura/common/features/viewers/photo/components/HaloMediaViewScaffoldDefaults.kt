/*
 * Builds scaffold colors from the Halo theme: container takes onSurface and content takes surface.
 * The overlay defaults to the container color at half alpha, so passing only containerColor also
 * changes the overlay.
 */
package ru.x5.dalnetra.aura.common.features.viewers.photo.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloMediaViewScaffoldDefaults {
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.onSurface,
        overlayColor: Color = containerColor.copy(alpha = 0.5f),
        contentColor: Color = HaloTheme.colors.surface,
    ) = HaloMediaViewScaffoldColors(
        containerColor = containerColor,
        overlayColor = overlayColor,
        contentColor = contentColor,
    )
}
