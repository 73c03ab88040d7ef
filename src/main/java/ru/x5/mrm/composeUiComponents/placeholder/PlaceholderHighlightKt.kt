/*
 * Factory extensions on the highlight companion that build fade or shimmer highlights and use the
 * specs in PlaceholderDefaults unless callers pass their own.
 */
@file:JvmName("PlaceholderHighlightKt")

package ru.x5.mrm.composeUiComponents.placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.graphics.Color

fun PlaceholderHighlight.Companion.fade(
  highlightColor: Color,
  animationSpec: InfiniteRepeatableSpec<Float> = PlaceholderDefaults.fadeAnimationSpec
): PlaceholderHighlight =
  Fade(highlightColor, animationSpec)

/**
 * progressForMaxAlpha defaults to 0.6 and is passed to Shimmer unchanged along with the color and
 * spec.
 */
fun PlaceholderHighlight.Companion.shimmer(
  highlightColor: Color,
  animationSpec: InfiniteRepeatableSpec<Float> = PlaceholderDefaults.shimmerAnimationSpec,
  progressForMaxAlpha: Float = 0.6f
): PlaceholderHighlight =
  Shimmer(highlightColor, animationSpec, progressForMaxAlpha)
