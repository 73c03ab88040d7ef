package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * Renders the child stack with animated transitions between children.
 */
@Deprecated("")
@Composable
fun PollTasksRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Back gestures go through backHandler and end in onBackClicked, so back handling stays in the
    // component.
    Children(
        modifier = modifier.fillMaxSize(),
        stack = stack,
        animation = backGestureAnimation(
            backGestureHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimator = stackAnimation(animator = defaultPlatformStackAnimator())
        ),
    ) {
        // The caller's modifier applies only to the Children container; each child screen gets its
        // own modifier.
        when (val child = it.instance) {
            is PollTasksRootComponent.Child.PollTask ->
                TaskPollScreen(component = child.component)

            is PollTasksRootComponent.Child.Reassign ->
                TaskReassignScreen(component = child.component)

            is PollTasksRootComponent.Child.HtmlViewerChild ->
                child.component.Content()

            is PollTasksRootComponent.Child.PdfViewer ->
                PdfViewerScreen(component = child.component)

            is PollTasksRootComponent.Child.PrintAttachment ->
                PrintAttachmentsScreen(
                    modifier = Modifier.fillMaxSize(),
                    component = child.component
                )

            is PollTasksRootComponent.Child.Comment ->
                CommentRootContent(
                    modifier = Modifier,
                    component = child.component
                )

            is PollTasksRootComponent.Child.PhotoViewer ->
                photoViewerContent(component = child.component)

            is PollTasksRootComponent.Child.VideoViewerChild ->
                child.component.Content()
        }
    }
}
