/*
 * Holds one shared composable lambda, `lambda$1028069783`, that draws the cross icon with the
 * primary icon tint.
 */
package ru.x5.mrm.inventory.adaptation.ui.filter

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsInventoryLocalFilterScreenKt {
    internal val `lambda$1028069783`: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.cross,
            tint = AppTheme.colors.iconPrimary,
        )
    }
}
