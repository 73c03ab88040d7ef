/*
 * Holds two ready-made composable lambdas that draw the theme's corner shapes as labelled
 * swatches. previewContent stacks one ShapePreview row per shape on the theme surface colour,
 * running from square RectangleShape through the six HaloTheme.shapes sizes to fully round
 * CircleShape. previewSurface places that same column inside a Surface of the same colour.
 */
package ru.x5.dalnetra.aura.common.ui.ds.theme.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsHaloShapes {
  val previewContent: @Composable (() -> Unit) =
    @Composable {
      Column(
        modifier = Modifier.wrapContentSize().background(HaloTheme.colors.surface),
        horizontalAlignment = Alignment.Start
      ) {
        // The square and circle ends are fixed Compose shapes rather than theme values, so they
        // frame the themed sizes between them.
        ShapePreview(title = "none", shape = RectangleShape)
        ShapePreview(title = "xSmall", shape = HaloTheme.shapes.xSmall)
        ShapePreview(title = "small", shape = HaloTheme.shapes.small)
        ShapePreview(title = "medium", shape = HaloTheme.shapes.medium)
        ShapePreview(title = "large", shape = HaloTheme.shapes.large)
        ShapePreview(title = "xLarge", shape = HaloTheme.shapes.xLarge)
        ShapePreview(title = "xxLarge", shape = HaloTheme.shapes.xxLarge)
        ShapePreview(title = "full", shape = CircleShape)
      }
    }

  val previewSurface: @Composable (() -> Unit) =
    @Composable {
      Surface(
        modifier = Modifier.wrapContentSize(),
        color = HaloTheme.colors.surface
      ) {
        previewContent()
      }
    }
}
