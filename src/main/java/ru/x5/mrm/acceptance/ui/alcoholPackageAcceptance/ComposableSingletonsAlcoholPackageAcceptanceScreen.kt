/*
 * Holds two reusable composable lambdas that draw 24-size themed icons: a back arrow in the
 * primary icon tint and a barcode-scan icon in white.
 */
package ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsAlcoholPackageAcceptanceScreen {
    /**
     * Exposed as a plain field, so every reader gets this same lambda instance.
     */
    @JvmField
    val lambda1831451816: @Composable () -> Unit =
        @Composable {
            Icon(
                AppTheme.icons.x24.arrowBack,
                tint = AppTheme.colors.iconPrimary,
            )
        }

    @JvmField
    val lambda47479309: @Composable () -> Unit =
        @Composable {
            Icon(
                AppTheme.icons.x24.scanBarcodeRay,
                tint = AppTheme.colors.iconWhite,
            )
        }
}
