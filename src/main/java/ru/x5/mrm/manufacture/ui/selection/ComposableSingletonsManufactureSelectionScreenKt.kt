/*
 * Holds one shared composable lambda that draws the 24-size back arrow, tinted with the theme's
 * primary icon color.
 */
package ru.x5.mrm.manufacture.ui.selection

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsManufactureSelectionScreenKt {
    // Back arrow icon of the selection screen toolbar
    internal val lambda1391986060: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.arrowBack, null, null, AppTheme.colors.iconPrimary
        )
    }
}
