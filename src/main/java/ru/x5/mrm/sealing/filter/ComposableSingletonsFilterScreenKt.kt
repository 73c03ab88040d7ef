/*
 * Keeps one shared composable lambda that draws the theme's 24-size cross icon in the primary icon
 * colour, with no content description.
 */
package ru.x5.mrm.sealing.filter

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsFilterScreenKt {
    @JvmField
    val lambda2029675159: @Composable () -> Unit =
        {
            Icon(
                icon = AppTheme.icons.x24.cross,
                contentDescription = null,
                tint = AppTheme.colors.iconPrimary,
            )
        }
}
