/*
 * Holds one composable lambda that draws the 24-size cross icon in the theme's primary icon
 * colour, created once with the object and then reused.
 */
package ru.x5.mrm.mainCashBox.collection.ui.collectionInfo

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletons {
    val lambda: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.cross,
            tint = AppTheme.colors.iconPrimary,
        )
    }
}
