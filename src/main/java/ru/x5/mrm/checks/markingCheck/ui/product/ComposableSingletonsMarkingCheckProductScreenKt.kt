/*
 * Holds shared composable lambdas for the marking-check product screen: a vertical spacer for
 * lazy-list items, a cross icon and an accent-tinted barcode-scan icon.
 */
package ru.x5.mrm.checks.markingCheck.ui.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

// Capture-free composable lambdas shared by the product screen.
internal object `ComposableSingletons$MarkingCheckProductScreenKt` {
  /**
   * Adds the theme's 8dp vertical offset as spacing inside a lazy list item.
   */
  internal val `lambda$1359967941`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
  }

  /**
   * Draws the 24px cross icon in the primary icon tint.
   */
  internal val `lambda$975176993`: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary)
  }

  /**
   * Draws the scan-barcode icon inside a box, tinted with the theme's accent colour.
   */
  internal val `lambda$2038978027`: @Composable BoxScope.() -> Unit = {
    Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
  }
}
