/*
 * Returns the offset to zero over 200 ms, reporting no SwipeState, unlike swipeItemClose.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun swipeItemReset(offsetX: Animatable<Float, AnimationVector1D>) {
    offsetX.animateTo(0f, animationSpec = tween(200))
}
