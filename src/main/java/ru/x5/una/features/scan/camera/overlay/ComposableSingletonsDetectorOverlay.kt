/*
 * Outlines one detected object inside a BoxScope with a rounded rectangle in the theme's positive
 * color. The rect's edges are treated as pixels: they set both the canvas size, converted to dp,
 * and its pixel offset.
 */
package ru.x5.una.features.scan.camera.overlay

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.x5.una.ui.theme.UnaTheme

object ComposableSingletonsDetectorOverlay {
  internal val lambda1641854359: @Composable BoxScope.(UiDetectedObject<*>) -> Unit =
      @Composable { detectedObject ->
        val rectColor = UnaTheme.colors.positive
        // Canvas draws in pixels, so the 4.dp stroke width and corner radius are converted for the
        // current density.
        val strokeWidth = with(LocalDensity.current) { 4.dp.toPx() }
        val cornerRadius = with(LocalDensity.current) { 4.dp.toPx() }
        val left = detectedObject.rect.left
        val top = detectedObject.rect.top
        val right = detectedObject.rect.right
        val bottom = detectedObject.rect.bottom
        // Modifier.size takes dp. For example, left 100 and right 300 at density 2 give a 100.dp
        // wide canvas.
        val widthDp = with(LocalDensity.current) { (right - left).toDp() }
        val heightDp = with(LocalDensity.current) { (bottom - top).toDp() }

        // The canvas is sized to the detected rect and moved to its top-left corner
        val modifier =
            Modifier.size(
                    width = widthDp,
                    height = heightDp,
                )
                .offset {
                  // The offset is in whole pixels, so fractional edges are rounded: a left of 10.6
                  // gives x 11.
                  IntOffset(
                      x = left.roundToInt(),
                      y = top.roundToInt(),
                  )
                }

        Canvas(
            modifier = modifier,
        ) {
          // Drawing starts at the canvas origin with the rect's own pixel size, so the outline
          // traces the canvas edges.
          drawRoundRect(
              color = rectColor,
              topLeft = Offset.Zero,
              size = Size(width = right - left, height = bottom - top),
              cornerRadius = CornerRadius(cornerRadius),
              style =
                  Stroke(
                      width = strokeWidth,
                  ),
          )
        }
      }
}
