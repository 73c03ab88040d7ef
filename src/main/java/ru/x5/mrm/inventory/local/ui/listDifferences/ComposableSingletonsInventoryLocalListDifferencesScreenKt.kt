/*
 * Keeps one shared composable lambda, created once with this object, that draws the theme's x24
 * cross icon.
 */
package ru.x5.mrm.inventory.local.ui.listDifferences

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object `ComposableSingletons$InventoryLocalListDifferencesScreenKt` {
    // Cross icon tinted with the primary icon colour
    internal val `lambda$-698773409`: @Composable () -> Unit = {
        Icon(AppTheme.icons.x24.cross, null, null, AppTheme.colors.iconPrimary)
    }
}
