/*
 * Draws the root's child stack as full-size Compose content and picks the screen composable for
 * each entry by its sealed Child type. Transitions use a back-gesture animation bound to the
 * component's back handler, with onBackClicked as its back action and the platform stack animator
 * as its fallback animation.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.Content as PrintAttachmentsContent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.root.component.Content as CommentRootContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.html.Content as HtmlViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as PdfViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.video.Content as VideoViewerContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.Content as PollTaskContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.Content as TaskReassignContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * Declared as an extension on the interface, so any implementation can be drawn. The caller's
 * modifier is extended with fillMaxSize, so the stack always fills its bounds.
 */
@Deprecated("")
@Composable
fun PollTasksRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Passing onBackClicked as onBack sends gesture back through the same handler as the
    // component's own back action.
    Children(
        modifier = modifier.fillMaxSize(),
        stack = stack,
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimation = stackAnimation(animator = defaultPlatformStackAnimator())
        ),
    ) {
        // Each rendered entry is matched on its instance. Only PrintAttachment gets an explicit
        // fillMaxSize modifier and Comment gets a plain Modifier, while the other screens keep
        // their own defaults.
        when (val child = it.instance) {
            is PollTasksRootComponent.Child.PollTask ->
                child.component.PollTaskContent()

            is PollTasksRootComponent.Child.Reassign ->
                child.component.TaskReassignContent()

            is PollTasksRootComponent.Child.HtmlViewerChild ->
                child.component.HtmlViewerContent()

            is PollTasksRootComponent.Child.PdfViewer ->
                child.component.PdfViewerContent()

            is PollTasksRootComponent.Child.PrintAttachment ->
                child.component.PrintAttachmentsContent(modifier = Modifier.fillMaxSize())

            is PollTasksRootComponent.Child.Comment ->
                child.component.CommentRootContent(modifier = Modifier)

            is PollTasksRootComponent.Child.PhotoViewer ->
                child.component.PhotoViewerContent()

            is PollTasksRootComponent.Child.VideoViewerChild ->
                child.component.VideoViewerContent()
        }
    }
}
