/*
 * Holds two composable lambdas as object properties so the same instances are reused. One draws
 * the back arrow icon in the primary icon colour, and the other draws the barcode scan icon in
 * white.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptance

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletonsAlcoholAcceptanceScreenKt {
    val lambda_1137826238: @Composable (() -> Unit) = {
        Icon(AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
    }
    val lambda_1783134099: @Composable () -> Unit = {
        Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.iconWhite)
    }
}
