/*
 * Defines top-level composable lambdas that each draw one 24-size icon tinted from the app theme.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Draws the back arrow in the primary icon color.
 */
internal val backArrowIconLambda = @Composable {
    Icon(icon = AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
}

/**
 * Draws the barcode icon in the accent color, unlike the back arrow's primary tint.
 */
internal val scanBarcodeIconLambda = @Composable {
    Icon(icon = AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
}
