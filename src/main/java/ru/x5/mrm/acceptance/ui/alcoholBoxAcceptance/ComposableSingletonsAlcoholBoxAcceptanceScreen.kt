/*
 * Holds reusable composable lambdas for the alcohol box screen: a scan icon tinted white, a back
 * arrow tinted with the primary icon colour, and an empty slot.
 */
package ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsAlcoholBoxAcceptanceScreen {

    val scanIcon: @Composable (() -> Unit) = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.iconWhite,
        )
    }

    val backIcon: @Composable (() -> Unit) = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    /**
     * Draws nothing, for slots that must receive a composable.
     */
    val emptyContent: @Composable (() -> Unit) = {
        //empty
    }
}
