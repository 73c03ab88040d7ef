/*
 * Holds one composable lambda that draws the 24-size close icon from the Halo icon set, tinted
 * with the theme's onSurface color.
 */
package ru.x5.dalnetra.platform.common.features.viewers.video

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("unused")
object ComposableSingletons {
    val lambda: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.Close,
            null,
            tint = HaloTheme.colors.onSurface,
        )
    }
}
