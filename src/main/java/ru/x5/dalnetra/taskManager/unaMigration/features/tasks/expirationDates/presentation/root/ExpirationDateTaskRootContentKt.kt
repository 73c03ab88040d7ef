package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root.ExpirationDateTaskRootComponent.Child

@Deprecated("")
@Composable
fun ExpirationDateTaskRootComponent.Content(
    modifier: Modifier = Modifier
) {
    // Keyed on the component so the callback keeps the same identity across recompositions until
    // the component changes.
    val onBack = remember(this) { this::onBackClicked }

    // backHandler comes from BackHandlerOwner, and the gesture animation receives the same onBack
    // as the button.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler,
            onBack,
            stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) {
        // Each branch renders the content of the component held by that child.
        when (val child = it.instance) {
            is Child.Gallery -> PhotoViewerContent(child.component)
            is Child.HtmlViewerChild -> HtmlViewerContent(child.component)
            is Child.ProductInfo -> ProductInfoContent(child.component)
            is Child.Reassign -> ReassignContent(child.component)
            is Child.Scan -> ScanContent(child.component)
            is Child.Task -> TaskContent(child.component)
            is Child.VideoViewerChild -> VideoViewerContent(child.component)
        }
    }
}
