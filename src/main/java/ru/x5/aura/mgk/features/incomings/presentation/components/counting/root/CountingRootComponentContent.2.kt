/*
 * Renders the counting root's navigation stack in Compose, showing the Start or Counting screen
 * for each child in the stack. Back gestures are passed through the component's backHandler to
 * onBackClicked, and the same setup animates those gestures. Other transitions use the platform
 * default animator, except when a Counting child exits backwards, which uses a zero-length fade.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.counting.root

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.Direction
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@OptIn(ExperimentalDecomposeApi::class)
@Composable
internal fun CountingRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The onBack reference is remembered with this component as its key, so it is rebuilt only
    // when the component changes. The animator lambda is remembered with no key, so it is created
    // once and kept across recompositions.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = remember(this) { ::onBackClicked },
            fallbackAnimation = stackAnimation(animator = remember {
                { child: Child.Created<Any, CountingRootComponent.Child>,
                  _: Child.Created<Any, CountingRootComponent.Child>,
                  direction: Direction ->
                    when (direction) {
                        // Leaving the counting screen backwards is an instant fade
                        Direction.EXIT_BACK -> {
                            // The check is on the child being animated; a backward exit of any
                            // other child keeps the platform default.
                            if (child.instance !is CountingRootComponent.Child.Counting) defaultPlatformStackAnimator()
                            else fade(animationSpec = tween(durationMillis = 0))
                        }
                        else -> defaultPlatformStackAnimator()
                    }
                }
            })
        )
    ) { child ->
        when (val instance = child.instance) {
            is CountingRootComponent.Child.Start -> {
                // The Start child's own component is passed in and drawn to fill the whole stack
                // area.
                StartComponentContent(
                    modifier = Modifier.fillMaxSize(),
                    component = instance.component,
                )
            }

            is CountingRootComponent.Child.Counting -> {
                // The Counting child is drawn the same way, filling the stack area, using its own
                // component.
                CountingComponentContent(
                    modifier = Modifier.fillMaxSize(),
                    component = instance.component,
                )
            }
        }
    }
}
