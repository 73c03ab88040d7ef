/*
 * Animates the offset back to zero over 200 ms, then reports CLOSED, only after that animation has
 * returned.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun swipeItemClose(
    offsetX: Animatable<Float, AnimationVector1D>,
    onSwipeStateChange: (SwipeState) -> Unit,
) {
    offsetX.animateTo(0f, animationSpec = tween(200))
    onSwipeStateChange(SwipeState.CLOSED)
}
