/*
 * Same steps as swipeItemClose: a 200 ms animation to zero offset, then a CLOSED report once it
 * returns.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun swipeItemCloseAfterFull(
    offsetX: Animatable<Float, AnimationVector1D>,
    onSwipeStateChange: (SwipeState) -> Unit,
) {
    offsetX.animateTo(0f, animationSpec = tween(200))
    onSwipeStateChange(SwipeState.CLOSED)
}
