/*
 * Keeps three icon composables as ready-made lambdas for the basket screen: a white scan-barcode
 * icon, and more-vertical and back-arrow icons in the primary icon tint, each resolving the
 * theme's icons and colors when composed.
 */
package ru.x5.mrm.basketProducts.ui.basket

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletonsBasketScreen {
    val scanBarcodeIcon: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.iconWhite
        )
    }
    val moreVerticalIcon: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.moreVertical,
            tint = AppTheme.colors.iconPrimary
        )
    }
    val arrowBackIcon: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary
        )
    }
}
