/*
 * Keeps the icon lambdas for the incoming details screen as properties of an object, so each
 * lambda is created once and reused rather than rebuilt wherever the screen refers to it.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsIncomingDetailsScreen {
    internal val arrowBackIcon: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    /**
     * Same barcode icon as scanBarcodeAccentIcon, tinted white.
     */
    internal val scanBarcodeWhiteIcon: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.iconWhite,
        )
    }

    /**
     * Unlike the other two, this lambda has a BoxScope receiver, so it fits content slots declared
     * on BoxScope.
     */
    internal val scanBarcodeAccentIcon: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.accent,
        )
    }
}
