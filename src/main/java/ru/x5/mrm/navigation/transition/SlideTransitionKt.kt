/*
 * Builds slide navigation transitions on an IntOffset tween. slideTransition moves both screens
 * together along one axis and flips direction on pop, while slideIntoContainerTransition slides
 * only the top screen in or out and fades the screen beneath it.
 */
package ru.x5.mrm.navigation.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset

import ru.x5.mrm.navigation.core.navhost.NavHostEntry

private val DefaultAnimationSpec = tween<IntOffset>(
    durationMillis = TRANSITION_ANIMATION_DURATION,
    delayMillis = 0
)

fun slideTransition(
    animationSpec: FiniteAnimationSpec<IntOffset> = DefaultAnimationSpec,
    orientation: SlideOrientation
): AnimatedContentTransitionScope<NavHostEntry>.(isPop: Boolean) -> ContentTransform = { isPop ->
    val initialOffset =
        if (isPop) { { size: Int -> -size } } else { { size: Int -> size } }
    val targetOffset =
        if (isPop) { { size: Int -> size } } else { { size: Int -> -size } }
    when (orientation) {
        // On a push with width 1080 the new screen enters from x=1080 to 0 while the old one moves
        // from 0 to -1080; on a pop the signs swap, so the motion runs the other way.
        SlideOrientation.Horizontal -> slideInHorizontally(animationSpec, initialOffset)
            .togetherWith(slideOutHorizontally(animationSpec, targetOffset))
        // Same sign rules on the vertical axis, so a push enters from below and moves the old
        // screen up.
        SlideOrientation.Vertical -> slideInVertically(animationSpec, initialOffset)
            .togetherWith(slideOutVertically(animationSpec, targetOffset))
    }
}

fun slideIntoContainerTransition(
    animationSpec: FiniteAnimationSpec<IntOffset> = DefaultAnimationSpec,
    from: AnimatedContentTransitionScope.SlideDirection,
    to: AnimatedContentTransitionScope.SlideDirection
): AnimatedContentTransitionScope<NavHostEntry>.(isPop: Boolean) -> ContentTransform = { isPop ->
    if (isPop) {
        // On a pop the screen underneath fades in from transparent while the top one slides out
        // toward from.
        fadeIn(tween(TRANSITION_ANIMATION_DURATION, 0))
            .togetherWith(slideOutOfContainer(from, animationSpec = animationSpec))
    } else {
        // On a push the new screen slides in toward to, and the old one fades only to 0.99 alpha,
        // so it stays visible beneath until the transition ends.
        slideIntoContainer(to, animationSpec = animationSpec)
            .togetherWith(fadeOut(tween(TRANSITION_ANIMATION_DURATION, 0), targetAlpha = 0.99f))
    }
}
