/*
 * Holds two ready-made composable lambdas that draw 24-size theme icons: a white barcode-scan icon
 * and a cross tinted with the primary icon color.
 */
package ru.x5.mrm.commonScanner.expirationCalculator.ui

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
internal object ComposableSingletonsExpirationCalculatorScreen {
    /**
     * The lambda reads AppTheme when it is composed, so it must be invoked inside an AppTheme
     * scope.
     */
    val scanBarcodeIcon: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.iconWhite
        )
    }

    val closeIcon: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.cross,
            tint = AppTheme.colors.iconPrimary
        )
    }
}
