/*
 * Builds a cross-fade navigation transition in which the entering screen fades in from fully
 * transparent while the leaving one fades fully out, both on the same float spec, ignoring isPop.
 */
package ru.x5.mrm.navigation.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween

import ru.x5.mrm.navigation.core.navhost.NavHostEntry

/**
 * Tween of TRANSITION_ANIMATION_DURATION milliseconds that starts at once, used when no spec is
 * passed.
 */
private val DefaultAnimationSpec = tween<Float>(
    durationMillis = TRANSITION_ANIMATION_DURATION,
    delayMillis = 0
)

fun fadeTransition(
    animationSpec: FiniteAnimationSpec<Float> = DefaultAnimationSpec
): AnimatedContentTransitionScope<NavHostEntry>.(isPop: Boolean) -> ContentTransform = { _ ->
    fadeIn(animationSpec = animationSpec, initialAlpha = 0f) togetherWith
            fadeOut(animationSpec = animationSpec, targetAlpha = 0f)
}
