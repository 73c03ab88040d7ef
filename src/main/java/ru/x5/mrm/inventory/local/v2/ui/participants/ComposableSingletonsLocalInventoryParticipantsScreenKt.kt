/*
 * Holds two shared composable lambdas: one draws the 24-size cross icon tinted with the theme's
 * primary icon colour, the other draws nothing.
 */
package ru.x5.mrm.inventory.local.v2.ui.participants

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object `ComposableSingletons$LocalInventoryParticipantsScreenKt` {
    // Close (cross) icon
    internal val `lambda$2131991312`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.cross,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    internal val `lambda$263031779`: @Composable () -> Unit = {}
}
