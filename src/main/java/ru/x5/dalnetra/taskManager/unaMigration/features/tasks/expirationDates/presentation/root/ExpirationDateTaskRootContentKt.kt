/*
 * Renders the root component. Decompose's Children observes the stack and draws the active child,
 * choosing its screen by Child variant. Transitions use the platform stack animator wrapped by
 * backGestureAnimation, which receives the component's back handler and onBackClicked as the back
 * callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.html.Content as HtmlViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.video.Content as VideoViewerContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.Content as ProductInfoContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root.ExpirationDateTaskRootComponent.Child
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task.Content as TaskContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.Content as ReassignContent

@Deprecated("")
@Composable
fun ExpirationDateTaskRootComponent.Content(
    modifier: Modifier = Modifier
) {
    // A bound reference creates a new object each time it is evaluated; remembering it per
    // component gives the animation the same callback object on every recomposition.
    val onBack = remember(this) { this::onBackClicked }

    // fillMaxSize is chained onto the caller's modifier, so each child fills the available space
    // regardless of what the caller passes.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler,
            onBack,
            stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) {
        // Exhaustive over the sealed Child with no else branch; Scan is the only variant rendered
        // by passing its component as an argument rather than through a Content extension.
        when (val child = it.instance) {
            is Child.Gallery -> child.component.PhotoViewerContent()
            is Child.HtmlViewerChild -> child.component.HtmlViewerContent()
            is Child.ProductInfo -> child.component.ProductInfoContent()
            is Child.Reassign -> child.component.ReassignContent()
            is Child.Scan -> ScannerContent(child.component)
            is Child.Task -> child.component.TaskContent()
            is Child.VideoViewerChild -> child.component.VideoViewerContent()
        }
    }
}
