/*
 * Holds two fixed composable lambdas, one that draws nothing and one that draws the 24-size cross
 * icon in the primary icon tint.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletonsShipmentDefectSelectorScreen {
    val emptyLambda: @Composable () -> Unit = {}
    val crossIconLambda: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.cross,
            tint = AppTheme.colors.iconPrimary
        )
    }
}
