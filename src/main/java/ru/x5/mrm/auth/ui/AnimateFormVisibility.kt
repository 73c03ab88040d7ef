/*
 * Suspends until the given animator has tweened from its current value to 1f over 600 ms.
 */
package ru.x5.mrm.auth.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun animateFormVisibility(
    formVisibilityAnimator : Animatable<Float, AnimationVector1D>,
){
    formVisibilityAnimator.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 600),
    )
}
