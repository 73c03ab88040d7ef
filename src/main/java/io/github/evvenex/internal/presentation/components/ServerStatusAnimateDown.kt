/*
 * Moves the shared server-status progress to 0f at a constant rate over animationDuration
 * milliseconds, as a suspend call invoked like a function.
 */
package io.github.evvenex.internal.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

class ServerStatusAnimateDown(
    private val serverStatusAnimation: Animatable<Float, AnimationVector1D>,
    private val animationDuration: Int
) {
    suspend operator fun invoke() {
        // animateTo suspends until it reaches 0f or is cancelled, for example when another
        // animation starts on the same Animatable.
        serverStatusAnimation.animateTo(
            0f,
            tween(
                animationDuration,
                easing = LinearEasing,
            )
        )
    }
}
