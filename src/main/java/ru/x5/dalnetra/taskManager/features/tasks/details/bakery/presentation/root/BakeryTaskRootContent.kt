/*
 * Renders the bakery task root by drawing the active child of the component's stack inside the
 * shared task root frame. Swipe-back gestures are bound to the component's back handler and call
 * onBackClicked. The platform's default stack animation serves as the fallback. Each child type is
 * then mapped to its own screen content.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose.Content as BakeryPositionContent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.Content as BakeryTaskContent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.TaskRootContent

@Composable
fun BakeryTaskRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Named alias for the receiver, used inside the nested lambdas below.
    val component = this
    TaskRootContent {
        // Remembering the onBack reference, keyed on the component, keeps one function instance
        // across recompositions. The animation is given a new callback only when the component
        // changes.
        Children(
            stack = component.stack,
            animation = backGestureAnimation(
                backHandler = component.backHandler,
                onBack = remember(component) { component::onBackClicked },
                fallbackAnimation = stackAnimation(
                    defaultPlatformStackAnimator()
                ),
            ),
            modifier = modifier.fillMaxSize(),
        ) {
            // it.instance is the Child created for each shown stack entry. Scanner content takes
            // its component as an argument, while the other screens use it as the receiver.
            when (val child = it.instance) {
                is BakeryTaskRootComponent.Child.BakeryPosition -> child.component.BakeryPositionContent()
                is BakeryTaskRootComponent.Child.BakeryTask -> child.component.BakeryTaskContent()
                is BakeryTaskRootComponent.Child.PhotoViewer -> child.component.PhotoViewerContent()
                is BakeryTaskRootComponent.Child.Scanner -> ScannerContent(child.component)
            }
        }
    }
}
