/*
 * Renders the marking-check root navigation stack inside the app theme, filling the screen, with
 * each child drawn by markingCheckRootChildContent. A back gesture is routed through the
 * component's backHandler and ends in onBackClicked; other transitions use the platform stack
 * animator with a default tween.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.root

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.utils.backGesture.backGestureAnimation
import ru.x5.una.kmp.ui.utils.backGesture.defaultPlatformStackAnimator

@Composable
fun MarkingCheckRootContent(component: MarkingCheckRootComponent) {
    UnaTheme {
        // Children redraws whenever component.stack publishes a new navigation state.
        Children(
            stack = component.stack,
            modifier = Modifier.fillMaxSize(),
            animation = backGestureAnimation(
                backHandler = component.backHandler,
                onBack = component::onBackClicked,
                fallbackAnimation = stackAnimation(defaultPlatformStackAnimator(tween()))
            ),
            content = markingCheckRootChildContent,
        )
    }
}
