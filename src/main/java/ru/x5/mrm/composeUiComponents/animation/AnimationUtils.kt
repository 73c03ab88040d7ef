/*
 * Animates a Color from a start value to a target value with Compose's animate, passing each
 * frame's color to a callback.
 */
package ru.x5.mrm.composeUiComponents.animation

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.ui.graphics.Color

/**
 * Suspends until the animation ends or the coroutine is cancelled; results are expressed in the
 * initial color's color space, and the velocity argument is dropped.
 */
suspend fun animateColor(
    initialColor: Color,
    targetColor: Color,
    animationSpec: AnimationSpec<Color>,
    block: (Color) -> Unit,
) = animate(
    typeConverter = Color.VectorConverter(initialColor.colorSpace),
    initialValue = initialColor,
    targetValue = targetColor,
    animationSpec = animationSpec,
) { value, _ -> block(value) }
