/*
 * Lets callers run one fixed animateBetween call on the shared pause/play progress Animatable,
 * with 0.537f and 0.5f, by invoking the object.
 */
package io.github.evvenex.internal.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class PausePlayAnimateHalf(
    private val pausePlayAnimationProgress: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        pausePlayAnimationProgress.animateBetween(null, 0.537f, 0.5f)
    }
}
