/*
 * Keeps three composable icon lambdas as object-level values, so each is built once and shared.
 * Two identical BoxScope lambdas draw the primary-tinted num-pad icon, and one draws a white cross
 * icon.
 */
package ru.x5.mrm.markdown.ui.scan.add

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Suppress("ClassName", "FunctionName", "PrivatePropertyName")
object ComposableSingletonsMarkdownDetailScanScreenKt {
  internal val lambda434485446: @Composable BoxScope.() -> Unit = {
    Icon(AppTheme.icons.x24.numPad, tint = AppTheme.colors.iconPrimary)
  }

  internal val lambda601871023: @Composable BoxScope.() -> Unit = {
    Icon(AppTheme.icons.x24.numPad, tint = AppTheme.colors.iconPrimary)
  }

  internal val lambda1986756536: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.cross, tint = AppTheme.colors.iconWhite)
  }
}
