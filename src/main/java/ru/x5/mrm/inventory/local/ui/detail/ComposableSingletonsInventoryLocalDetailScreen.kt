/*
 * Keeps three fixed composable lambdas in one object so each is created once and reused: two icons
 * and one text label.
 */
package ru.x5.mrm.inventory.local.ui.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

internal object `ComposableSingletons$InventoryLocalDetailScreenKt` {
  val `lambda$-30879005`: @Composable() () -> Unit = {
    Icon(
        AppTheme.icons.x24.search,
        tint = AppTheme.colors.iconPrimary
    )
  }

  /**
   * The text comes from the plu_comma_name resource in h6 style, with its weight forced to Normal.
   */
  val `lambda$1485127071`: @Composable() () -> Unit = {
    Text(
        text = stringResource(R.string.plu_comma_name), color = AppTheme.colors.textAdditional,
        style = AppTheme.typography.h6.copy(fontWeight =
        FontWeight.Normal)
    )
  }

  /**
   * Takes a BoxScope receiver, so it can only be invoked where a BoxScope is supplied; tinted with
   * the accent colour.
   */
  val `lambda$1817141457`: @Composable() BoxScope.() -> Unit = {
    Icon(
        AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.accent
    )
  }
}
