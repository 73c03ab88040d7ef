/*
 * Renders the comment root's navigation stack in Compose, drawing each stack entry by dispatching
 * on its child type to that child's own Content composable. Back navigation runs through a
 * back-gesture animation tied to the component's backHandler and onBackClicked, with the
 * platform's default stack animator passed as the fallback animation.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.root.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.Content
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@OptIn(ExperimentalDecomposeApi::class)
@Composable
fun CommentRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    Children(
        modifier = modifier
            .fillMaxSize(),
        stack = stack,
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
        )
    ) {
        // The four imported Content extensions share one name; each branch picks the right one by
        // the receiver type of child.component.
        when (val child = it.instance) {
            is CommentRootComponent.Child.DialogChild -> {
                child.component.Content()
            }

            is CommentRootComponent.Child.PhotoViewerChild -> {
                child.component.Content()
            }

            is CommentRootComponent.Child.TakePhotoChild -> {
                child.component.Content()
            }

            is CommentRootComponent.Child.PdfViewerChild -> {
                child.component.Content()
            }
        }
    }
}
