/*
 * Holds two composable lambdas. One has a BoxScope receiver and draws a 40 by 20 dp shimmering
 * placeholder box. The other takes no receiver and renders ProductCardPlaceholder with no
 * arguments.
 */
package ru.x5.mrm.qualityHour.productList.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.placeholder.PlaceholderHighlight
import ru.x5.mrm.composeUiComponents.placeholder.placeholder
import ru.x5.mrm.composeUiComponents.placeholder.shimmer

/**
 * The BoxScope receiver means this content can only run where a Box scope is in effect.
 */
@Suppress("ktlint", "ComposableContentLambdaPreview")
internal val lambda1148596319: @Composable @UiComposable BoxScope.() -> Unit = @Composable {
  // Because visible is hard-coded to true, the shimmer always shows, drawn in background10 with
  // the small theme shape.
  Box(
      modifier = Modifier
          .size(40.dp, 20.dp)
          .placeholder(
              visible = true,
              color = AppTheme.colors.background10,
              shape = AppTheme.shapes.small,
              highlight = PlaceholderHighlight.shimmer(highlightColor = AppTheme.colors.surface)
          ),
  )
}

@Suppress("ktlint", "ComposableContentLambdaPreview")
internal val lambda1927002491: @Composable @UiComposable () -> Unit = @Composable {
  // Called with no arguments, so it renders using whatever defaults ProductCardPlaceholder
  // declares.
  ProductCardPlaceholder()
}
