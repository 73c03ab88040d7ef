/*
 * Draws the introductory-task root by observing the component's stack, showing the active child's
 * screen and animating transitions between entries. Back gestures go through backGestureAnimation,
 * which gets the component's back handler, a callback into onBackClicked, and the stack animation
 * to use. The non-list children are drawn with extension Content functions imported under aliases,
 * because those functions share one name.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as PdfViewerContent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.Content as TaskContent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui.IntroductoryTaskListContent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.webview.Content as LinkContent

/**
 * The task list branch reads its component's state with collectAsState, so each new state value
 * recomposes the list with the latest data. Its postIntent reference is remembered per list
 * component, so the same function value is passed down across recompositions.
 */
@Composable
public fun IntroductoryTaskRootContent(component: IntroductoryTaskRootComponent) {
    // The back callback is remembered with the component as the key, so recompositions reuse one
    // lambda instead of building a new one each time. A different component gets a fresh callback
    // bound to it.
    Children(
        stack = component.stack,
        animation = backGestureAnimation(
            component.backHandler,
            remember(component) { { component.onBackClicked() } },
            stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) { created ->
        // Renders the screen of the child currently on top of the stack
        when (val child = created.instance) {
            is IntroductoryTaskRootComponent.Child.TaskList -> IntroductoryTaskListContent(
                child.component.state.collectAsState().value,
                remember(child.component) { child.component::postIntent },
            )

            is IntroductoryTaskRootComponent.Child.Task -> child.component.TaskContent()

            is IntroductoryTaskRootComponent.Child.Link -> child.component.LinkContent()

            is IntroductoryTaskRootComponent.Child.Gallery -> child.component.PhotoViewerContent()

            is IntroductoryTaskRootComponent.Child.PdfViewer -> child.component.PdfViewerContent()
        }
    }
}
