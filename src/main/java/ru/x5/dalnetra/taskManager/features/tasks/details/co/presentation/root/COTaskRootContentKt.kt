/*
 * Renders a COTaskRootComponent by passing its stack to Decompose Children, which shows the active
 * child and animates changes between children. Back gestures go through backGestureAnimation,
 * which gets the component's backHandler and onBackClicked, with a default platform stack
 * animation as its fallback. Each Child subclass is mapped to its feature's Content composable.
 * Those composables are imported under aliases because several features name theirs Content.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.Content as attachmentContent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.root.component.Content as commentContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as photoContent
import ru.x5.dalnetra.platform.common.features.viewers.html.Content as htmlContent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as pdfContent
import ru.x5.dalnetra.platform.common.features.viewers.video.Content as videoContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.Content as taskContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.Content as reassignContent

/**
 * Корневой Children для задачи CO.
 * Каждый дочерний компонент отображается своим Content.
 */
@Deprecated("")
@Composable fun COTaskRootComponent.Content(modifier: Modifier = Modifier) {
    // The caller's modifier is extended with fillMaxSize, so the children fill the space available
    // to this composable.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = this::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
        )
    ) {
        // it.instance is the Child of the current stack entry; because Child is sealed, a new
        // subclass needs a branch here or the compiler flags the when as non-exhaustive. Print and
        // Layouts both render through PrintPriceTagRootContent. Scan and Print take the component
        // as an argument, while the other branches call Content as an extension on the component.
        when (val child = it.instance) {
            is COTaskRootComponent.Child.Task -> child.component.taskContent()
            is COTaskRootComponent.Child.Gallery -> child.component.photoContent()
            is COTaskRootComponent.Child.Scan -> ScannerContent(child.component)
            is COTaskRootComponent.Child.Print -> PrintPriceTagRootContent(child.component)
            is COTaskRootComponent.Child.Layouts -> PrintPriceTagRootContent(child.component)
            is COTaskRootComponent.Child.Comment -> child.component.commentContent()
            is COTaskRootComponent.Child.Reassign -> child.component.reassignContent()
            is COTaskRootComponent.Child.PrintAttachment -> child.component.attachmentContent()
            is COTaskRootComponent.Child.PdfViewer -> child.component.pdfContent()
            is COTaskRootComponent.Child.HtmlViewerChild -> child.component.htmlContent()
            is COTaskRootComponent.Child.VideoViewerChild -> child.component.videoContent()
        }
    }
}
