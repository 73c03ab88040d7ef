/*
 * Draws the theme's 24-size back-arrow icon with the primary icon tint; it has no click handling
 * of its own.
 */
package ru.x5.mrm.mainCashBox.collection.ui.smallDenominations

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Composable
internal fun BackIcon() {
    Icon(
        AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary
    )
}
