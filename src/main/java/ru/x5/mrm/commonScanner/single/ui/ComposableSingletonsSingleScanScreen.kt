/*
 * Holds fixed composable snippets for the single-scan screen as values in one object, so every use
 * shares one lambda instance. Each value draws an empty-list message, a list header, a title text
 * or a themed icon. The receiver type limits where a snippet can go: LazyItemScope ones only
 * inside lazy list items, BoxScope ones only in Box-scoped slots, plain ones anywhere.
 */
package ru.x5.mrm.commonScanner.single.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.header.Header
import ru.x5.mrm.resources.R

object ComposableSingletonsSingleScanScreen {
  /**
   * fillParentMaxWidth comes from LazyItemScope, so the empty state spans the lazy list's full
   * width, not just its own content.
   */
  internal val lambda196119516: @Composable LazyItemScope.() -> Unit = {
    ListEmptyState(
      text = stringResource(R.string.no_movements_for_this_product),
      modifier = Modifier.fillParentMaxWidth(),
      icon = AppTheme.icons.x24.box
    )
  }


  internal val lambda1570542717: @Composable BoxScope.() -> Unit = {
    Icon(icon = AppTheme.icons.x24.printerAir, tint = AppTheme.colors.accent)
  }


  internal val lambda1884451380: @Composable BoxScope.() -> Unit = {
    Icon(icon = AppTheme.icons.x24.printerAddToQueue, tint = AppTheme.colors.accent)
  }


  /**
   * The title stays on one line, and longer text is cut off with an ellipsis.
   */
  internal val lambda1194660477: @Composable () -> Unit = {
    Text(text = stringResource(R.string.product_check), color = AppTheme.colors.textPrimary, style = AppTheme.typography.h6, maxLines = 1, overflow = TextOverflow.Ellipsis)
  }


  internal val lambda584847202: @Composable () -> Unit = {
    Icon(icon = AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
  }


  /**
   * Uses the x16 icon set, unlike the x24 icons around it.
   */
  internal val lambda339588859: @Composable BoxScope.() -> Unit = {
    Icon(icon = AppTheme.icons.x16.location, tint = AppTheme.colors.accent)
  }


  internal val lambda776535788: @Composable () -> Unit = {
    Icon(icon = AppTheme.icons.x24.moreVertical, tint = AppTheme.colors.iconPrimary)
  }


  /**
   * A header that fills the row width, placed as a lazy list item.
   */
  internal val lambda888412147: @Composable LazyItemScope.() -> Unit = {
    Header(
      text = stringResource(R.string.movements),
      modifier = Modifier.fillMaxWidth()
    )
  }


  internal val lambda92555196: @Composable BoxScope.() -> Unit = {
    Icon(icon = AppTheme.icons.x24.priceTag, tint = AppTheme.colors.accent)
  }

}
