/*
 * Holds a fixed composable that draws the theme's x24 cross icon, tinted primary, with a null
 * description.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal val lambda729544027: @Composable () -> Unit = {
    Icon(
        AppTheme.icons.x24.cross,
        null,
        tint = AppTheme.colors.iconPrimary,
    )
}
