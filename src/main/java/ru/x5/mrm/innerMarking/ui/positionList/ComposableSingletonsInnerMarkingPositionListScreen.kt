/*
 * Holds two reusable composable icon lambdas drawn with theme icons and tints: a back arrow, and a
 * barcode-scan icon in accent colour for box content.
 */
package ru.x5.mrm.innerMarking.ui.positionList

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal val arrowBackIcon: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
}

internal val scanBarcodeRayIcon: @Composable BoxScope.() -> Unit = {
    Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
}
