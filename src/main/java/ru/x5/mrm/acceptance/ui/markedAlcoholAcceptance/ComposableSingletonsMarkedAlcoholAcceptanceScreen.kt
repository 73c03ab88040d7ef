/*
 * Holds two composable lambdas as single stored values: a scan-barcode icon drawn inside a
 * BoxScope with the accent tint, and a back-arrow icon with the primary icon tint, both 24 dp
 * icons from the app theme.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsMarkedAlcoholAcceptanceScreen {

    // Scan button icon
    val lambda352643844: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.accent,
        )
    }

    // Navigation "back" icon
    val lambda40164895: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary,
        )
    }
}
