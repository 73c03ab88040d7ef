/*
 * Renders the root component's child stack with Compose, showing the scanner or the task screen UI
 * for each child instance. The default platform stack animation is wrapped in a back-gesture
 * animation driven by the component's back handler.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables.Content

@Composable
fun DigitalCoreTaskRootComponent.Content(modifier: Modifier = Modifier) {
    // The caller's modifier is kept, and fillMaxSize is applied after it.
    Children(
        stack = this.stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler,
            this@Content::onBackClicked,
            stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) { state ->
        when (val child = state.instance) {
            is DigitalCoreTaskRootComponent.Child.Scanner ->
                ScannerContent(child.component)

            is DigitalCoreTaskRootComponent.Child.Task ->
                child.component.Content()

        }
    }
}
