/*
 * Holds three box-scoped icon lambdas, for barcode scanning, price tag and printer, each tinted
 * with the accent color and created once as object values.
 */
package ru.x5.mrm.coTask.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object `ComposableSingletons$COTaskScreenKt` {
  internal val `lambda$251761256`: @Composable BoxScope.() -> Unit = @Composable res@{
    Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
  }

  internal val `lambda$-1299010415`: @Composable BoxScope.() -> Unit = @Composable res@{
    Icon(AppTheme.icons.x24.priceTag, tint = AppTheme.colors.accent)
  }

  /**
   * Draws the same printer icon as the box lambda in the content singletons, but with the accent
   * tint instead of iconSecondary.
   */
  internal val `lambda$1603023472`: @Composable BoxScope.() -> Unit = @Composable res@{
    Icon(AppTheme.icons.x24.printer, tint = AppTheme.colors.accent)
  }
}
