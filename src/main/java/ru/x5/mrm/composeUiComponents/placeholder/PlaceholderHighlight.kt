/*
 * Contract for a placeholder highlight, made of an infinite animation spec whose progress value is
 * turned into an alpha and into a brush for a given size.
 */
package ru.x5.mrm.composeUiComponents.placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush

interface PlaceholderHighlight {

  val animationSpec: InfiniteRepeatableSpec<Float>

  fun alpha(progress: Float): Float

  fun brush(progress: Float, size: Size): Brush

  /**
   * An empty companion that lets the factory extensions be called as
   * PlaceholderHighlight.fade(...) and PlaceholderHighlight.shimmer(...).
   */
  companion object
}
