/*
 * Holds two reusable composable lambdas that draw 24-unit theme icons: a scan-barcode icon tinted
 * white and a back arrow tinted with the primary icon color.
 */
package ru.x5.mrm.acceptance.ui.distributionCenterList

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsDCListScreen {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.iconWhite,
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary,
        )
    }
}
