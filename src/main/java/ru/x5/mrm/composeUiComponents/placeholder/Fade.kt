/*
 * Fade highlight that paints one solid color and lets the animation progress set its opacity
 * directly.
 */
package ru.x5.mrm.composeUiComponents.placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

internal data class Fade internal constructor(
  private val highlightColor: Color,
  override val animationSpec: InfiniteRepeatableSpec<Float>
) : PlaceholderHighlight {
  private val brush = SolidColor(highlightColor)

  override fun brush(progress: Float, size: Size): Brush =
    brush

  /**
   * Opacity tracks progress one to one, so a progress of 0.5 draws the color at half opacity.
   */
  override fun alpha(progress: Float): Float =
    progress
}
