/*
 * Holds two composable icon lambdas, a white barcode-scan icon and a primary-tinted back arrow,
 * both drawn from the app theme.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.list

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal val `lambda-1`: @Composable () -> Unit = @Composable {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.iconWhite
    )
}

internal val `lambda-2`: @Composable () -> Unit = @Composable {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary
    )
}
