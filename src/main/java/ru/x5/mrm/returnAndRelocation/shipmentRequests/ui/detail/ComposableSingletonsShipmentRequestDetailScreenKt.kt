/*
 * Two reusable composable lambdas that draw 24-size themed icons: a back arrow tinted with the
 * primary icon color and a barcode-scan icon tinted with the accent color.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletonsShipmentRequestDetailScreenKt {

    internal val arrowBackIcon: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary
        )
    }
    /**
     * Declared with a BoxScope receiver, so this lambda can only be invoked inside a Box content
     * block.
     */
    internal val scanBarcodeIcon: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.accent,
        )
    }
}
