/*
 * Draws the counting root's Decompose child stack in Compose, showing each active child's screen
 * and animating transitions with back-gesture support. countingRootChildContent picks the screen
 * by the child's type. Content passes the component's stack and backHandler into Children and
 * sends back gestures to onBackClicked. A Counting child leaving backwards uses a zero-length
 * fade. Every other transition uses the default platform animator.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.counting.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root.Content as EvsdSearchRootComponentContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting.Content as CountingBottomSheetComponentContent
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.Direction
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

// Renders the content of the active child of the counting root stack
internal val countingRootChildContent:
    @Composable
    (Child.Created<*, CountingRootComponent.Child>) -> Unit =
    @Composable { it: Child.Created<*, CountingRootComponent.Child> ->
  val child = it.instance
  // Each child wraps its own component, and that component's Content extension draws the screen;
  // the two imports are aliased because both extensions are named Content.
  when (child) {
    is CountingRootComponent.Child.Counting -> {
      (child).component.CountingBottomSheetComponentContent()
    }

    is CountingRootComponent.Child.EvsdSearchRoot -> {
      (child).component.EvsdSearchRootComponentContent()
    }
  }
}

/**
 * The opt-in covers the experimental Decompose stack animation API used by Children's animation
 * argument.
 */
@OptIn(ExperimentalDecomposeApi::class)
@Composable
internal fun CountingRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier gets fillMaxSize appended. remember keeps the onBack reference (keyed
    // on this component) and the selector lambda the same across recompositions, so neither is
    // recreated on every recomposition.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = remember(this) { ::onBackClicked },
            fallbackAnimation = stackAnimation(selector = remember<
                (Child.Created<Any, CountingRootComponent.Child>, Child.Created<Any, CountingRootComponent.Child>, Direction) -> StackAnimator
            > {
                { child: Child.Created<Any, CountingRootComponent.Child>,
                  _: Child.Created<Any, CountingRootComponent.Child>,
                  direction: Direction ->
                    when (direction) {
                        // Leaving the counting screen backwards is an instant fade
                        Direction.EXIT_BACK -> {
                            // child is the entry being animated: when Counting is popped, this
                            // returns a 0 ms tween fade, so it disappears at once, while popping
                            // EvsdSearchRoot still uses the platform default animation.
                            if (child.instance !is CountingRootComponent.Child.Counting) defaultPlatformStackAnimator()
                            else fade(animationSpec = tween(durationMillis = 0))
                        }
                        else -> defaultPlatformStackAnimator()
                    }
                }
            })
        )
    ) { child ->
        countingRootChildContent(child)
    }
}
