/*
 * Draws the close button as a 24-size cross icon tinted with the theme's white icon colour, with
 * no content description.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Composable
internal fun ActMarkingScanAddCloseIcon() {
    Icon(
        icon = AppTheme.icons.x24.cross,
        contentDescription = null,
        tint = AppTheme.colors.iconWhite,
    )
}
