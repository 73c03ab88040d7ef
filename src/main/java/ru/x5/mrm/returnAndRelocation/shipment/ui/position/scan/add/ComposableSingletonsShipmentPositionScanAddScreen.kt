/*
 * Holds one shared composable lambda that draws the 24-size cross icon, tinted with the theme's
 * white icon colour, for reuse by the screen.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsShipmentPositionScanAddScreen {
    val `lambda$2038986371`: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.cross,
            tint = AppTheme.colors.iconWhite
        )
    }
}
