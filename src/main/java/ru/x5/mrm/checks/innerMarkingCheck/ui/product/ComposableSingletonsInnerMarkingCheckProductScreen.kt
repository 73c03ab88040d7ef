/*
 * Holds two reusable icon lambdas for the product screen, each drawing an icon from the theme's
 * x24 set with a theme colour as its tint.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

// Shared composable lambdas of the product screen's top bar
internal object ComposableSingletonsInnerMarkingCheckProductScreenKt {
  val navigationBackIcon: @Composable () -> Unit = {
      Icon(
          AppTheme.icons.x24.arrowBack,
          tint = AppTheme.colors.iconPrimary
      )
  }
  /**
   * Its receiver is BoxScope, so it can only be used where Box content is expected; it uses the
   * accent tint, unlike the back icon's primary colour.
   */
  val scanBarcodeIcon: @Composable BoxScope.() -> Unit = {
      Icon(
          AppTheme.icons.x24.scanBarcodeRay,
          tint = AppTheme.colors.accent
      )
  }
}
