/*
 * Holds two composable lambdas as fixed values: one draws a cross icon in the primary icon tint,
 * the other draws a barcode-scan icon in the accent tint inside a box scope.
 */
package ru.x5.mrm.rollcages.palletSort.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object `ComposableSingletons$ProductDetailsScreenKt` {
  // Close icon
  val `lambda$-397968211`: @Composable () -> Unit = {
    AppTheme.icons.x24.cross.Icon(tint = AppTheme.colors.iconPrimary)
  }

  // Scan button icon
  val `lambda$-253162034`: @Composable BoxScope.() -> Unit = {
    AppTheme.icons.x24.scanBarcodeRay.Icon(tint = AppTheme.colors.accent)
  }
}
