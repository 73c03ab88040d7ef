/*
 * Maps each NodeTransition value to a lambda over AnimatedContentTransitionScope of NavHostEntry
 * that takes an isPop flag and returns a ContentTransform; the fade and none cases ignore the
 * flag, while both slide cases use it to reverse direction.
 */
package ru.x5.mrm.navigation.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith

import ru.x5.mrm.navigation.core.navhost.NavHostEntry

@Suppress("RemoveRedundantQualifierName")
val NodeTransition.transform: AnimatedContentTransitionScope<NavHostEntry>.(isPop: Boolean) -> ContentTransform
    get() = when (this) {
        NodeTransition.SlideFromRightToLeft -> slideTransition(orientation = SlideOrientation.Horizontal)
        // Vertical motion where a push slides the new screen up and a pop slides the top screen
        // down.
        NodeTransition.SlideFromDownToUp -> slideIntoContainerTransition(
            from = AnimatedContentTransitionScope.SlideDirection.Down,
            to = AnimatedContentTransitionScope.SlideDirection.Up
        )
        NodeTransition.FadeInOut -> fadeTransition()
        NodeTransition.None -> noneTransition()
    }

/**
 * No animation at all, so the content swaps instantly whatever isPop is.
 */
fun noneTransition(): AnimatedContentTransitionScope<NavHostEntry>.(isPop: Boolean) -> ContentTransform = {
    EnterTransition.None togetherWith ExitTransition.None
}
