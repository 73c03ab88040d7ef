/*
 * Moves the shared server-status progress up to 2f at a constant rate over animationDuration
 * milliseconds, as a suspend call invoked like a function.
 */
package io.github.evvenex.internal.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

class ServerStatusAnimateUp(
    private val serverStatusAnimation: Animatable<Float, AnimationVector1D>,
    private val animationDuration: Int
) {
    suspend operator fun invoke() {
        // Starting from 0f, LinearEasing moves the value at a steady rate, reaching 1f halfway
        // through the duration.
        serverStatusAnimation.animateTo(
            2f,
            tween(
                animationDuration,
                easing = LinearEasing,
            )
        )
    }
}
