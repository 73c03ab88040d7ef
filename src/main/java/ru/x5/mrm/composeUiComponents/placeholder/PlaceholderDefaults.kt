/*
 * Default infinite animation specs for the placeholder highlights, each built lazily the first
 * time it is read.
 */
package ru.x5.mrm.composeUiComponents.placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

object PlaceholderDefaults {

  /**
   * Each cycle waits 200 ms and then animates for 600 ms, and Reverse makes the value run back and
   * forth instead of jumping back.
   */
  val fadeAnimationSpec: InfiniteRepeatableSpec<Float> by lazy {
    infiniteRepeatable(
      animation = tween(
        durationMillis = 600,
        delayMillis = 200
      ),
      repeatMode = RepeatMode.Reverse
    )
  }

  /**
   * Restart jumps back to the start value each time, so every sweep is a 200 ms delay plus 1700 ms
   * of motion in one direction.
   */
  val shimmerAnimationSpec: InfiniteRepeatableSpec<Float> by lazy {
    infiniteRepeatable(
      animation = tween(
        durationMillis = 1700,
        delayMillis = 200
      ),
      repeatMode = RepeatMode.Restart
    )
  }
}
