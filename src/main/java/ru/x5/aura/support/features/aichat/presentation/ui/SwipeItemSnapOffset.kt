/*
 * Jumps the offset straight to the given value, with no animation and no state report.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun swipeItemSnapOffset(offsetX: Animatable<Float, AnimationVector1D>, newOffset: Float) {
    offsetX.snapTo(newOffset)
}
