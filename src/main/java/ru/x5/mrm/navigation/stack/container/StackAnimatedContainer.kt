/*
 * Shows the current stack entry inside Compose's AnimatedContent and picks each change's animation
 * from the navigator's per-entry transition settings. The transition spec is remembered per
 * navigator and reads lastEvent on every target change. A pop uses the leaving entry's transition,
 * and any other event uses the arriving entry's. When an entry leaves the composition, its
 * DisposableEffect removes the stored transition, but only if the lifecycle manager reports that
 * node disposed.
 */
package ru.x5.mrm.navigation.stack.container

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.mrm.navigation.core.lifecycle.LifecycleManager
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.backstack.BackStackEvent
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.transition.SlideOrientation
import ru.x5.mrm.navigation.transition.fadeTransition
import ru.x5.mrm.navigation.transition.noneTransition
import ru.x5.mrm.navigation.transition.slideIntoContainerTransition
import ru.x5.mrm.navigation.transition.slideTransition

@Composable
public fun StackNavigator.StackAnimatedContainer(
    screenEntry: NavHostEntry,
    lifecycleManager: LifecycleManager,
    modifier: Modifier = Modifier,
    content: @Composable (NavHostEntry) -> Unit,
) {
    // Keyed on the navigator receiver, so the lambda is rebuilt only when the navigator changes;
    // lastEvent and getTransition are read fresh each time AnimatedContent asks for a transform.
    val transitionSpec = remember<AnimatedContentTransitionScope<NavHostEntry>.() -> ContentTransform>(
        this@StackAnimatedContainer,
    ) {
        {
            val isPop = lastEvent == BackStackEvent.Pop
            // On pop the transition of the leaving entry is played, otherwise the one of the arriving entry
            val transitionNode = if (isPop) initialState else targetState
            // Each factory yields a builder that also receives the pop flag, so one transition
            // kind can produce different transforms for forward and back navigation.
            val transition: AnimatedContentTransitionScope<NavHostEntry>.(Boolean) -> ContentTransform =
                when (getTransition(transitionNode)) {
                    NodeTransition.SlideFromRightToLeft -> slideTransition(orientation = SlideOrientation.Horizontal)
                    NodeTransition.SlideFromDownToUp -> slideIntoContainerTransition(
                        from = AnimatedContentTransitionScope.SlideDirection.Down,
                        to = AnimatedContentTransitionScope.SlideDirection.Up,
                    )
                    NodeTransition.FadeInOut -> fadeTransition()
                    NodeTransition.None -> noneTransition()
                }
            transition(this, isPop)
        }
    }

    AnimatedContent(
        targetState = screenEntry,
        modifier = modifier,
        transitionSpec = transitionSpec,
        label = "AnimatedStackContainer",
    ) { entry ->
        content(entry)

        // Keyed on both the manager and the entry, so a change in either restarts the effect and
        // runs the previous onDispose.
        DisposableEffect(
            key1 = lifecycleManager,
            key2 = entry,
        ) {
            onDispose {
                // Leaving the composition alone keeps the stored transition; it is dropped only
                // for nodes the lifecycle manager reports as disposed.
                if (lifecycleManager.isNodeDisposed(entry.key)) {
                    removeTransition(entry)
                }
            }
        }
    }
}
