package io.github.evvenex.internal.presentation.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/**
 * Transitions of the phone layouts: forward slides in from the right, back from the left.
 */
internal object Animations {
    private const val DURATION = 300

    val enterTransition: EnterTransition = slideInHorizontally(tween(DURATION)) { it } + fadeIn(tween(DURATION))
    val exitTransition: ExitTransition = slideOutHorizontally(tween(DURATION)) { -it / 3 } + fadeOut(tween(DURATION))
    val popEnterTransition: EnterTransition = slideInHorizontally(tween(DURATION)) { -it / 3 } + fadeIn(tween(DURATION))
    val popExitTransition: ExitTransition = slideOutHorizontally(tween(DURATION)) { it } + fadeOut(tween(DURATION))
}
