/*
 * Holds three composable box-content lambdas, each drawing one x24 theme icon tinted with the
 * accent color and without a content description.
 */
package ru.x5.mrm.oldPrice.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * As object fields, each lambda is created once and shared by every caller.
 */
object ComposableSingletonsOldPriceScreenKt {
  internal val lambda_570795994: @Composable() (BoxScope.() -> Unit) = {
    Icon(icon = AppTheme.icons.x24.scanBarcodeRay, contentDescription = null, tintColor =
        AppTheme.colors.accent)
  }

  /**
   * Draws the price-tag icon.
   */
  internal val lambda_1649627217: @Composable() (BoxScope.() -> Unit) = {
    Icon(icon = AppTheme.icons.x24.priceTag, contentDescription = null, tintColor =
        AppTheme.colors.accent)
  }

  /**
   * Draws the printer icon.
   */
  internal val lambda_292481838: @Composable() (BoxScope.() -> Unit) = {
    Icon(icon = AppTheme.icons.x24.printer, contentDescription = null, tintColor =
        AppTheme.colors.accent)
  }
}
