/*
 * Holds two shared composable lambdas: one draws the 24-size back-arrow icon tinted with the
 * theme's primary icon color, and the other draws nothing.
 */
package ru.x5.mrm.inventory.full.ui.list

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object `ComposableSingletons$FullInventoryDocumentListScreenKt` {
  val `lambda$854781597`: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
  }

  val `lambda$_2104353744`: @Composable () -> Unit = {
  }
}
