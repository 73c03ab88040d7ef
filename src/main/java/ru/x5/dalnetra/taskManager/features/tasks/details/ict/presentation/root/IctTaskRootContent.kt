/*
 * Renders the navigation host: it subscribes to the bottom-sheet slot, draws the active stack
 * child through a back-gesture-aware animation, and draws the current sheet, if any, over that
 * child. Screen selection is a type match on the child variant, so each Child or BottomSheet
 * variant needs a branch that calls its component's Content.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.Content as PrintAttachmentComponentContent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content as TakePhotoRootComponentContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerComponentContent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as PdfViewerComponentContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.Content as ReassignComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.Content as IctTaskContent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.webview.Content as DescriptionLinkContent

@Deprecated("")
@Composable
fun IctTaskRootComponent.Content(
    modifier: Modifier = Modifier
) {
    // Subscribes so that recomposition happens whenever the slot gains, changes or loses its
    // sheet.
    val bottomSheet by bottomSheetSlot.subscribeAsState()
    // The stack fills the whole area; the back gesture is driven by the component's backHandler
    // and calls onBackClicked, with a plain stack animation passed as the fallback.
    Children(
        modifier = modifier.fillMaxSize(),
        stack = stack,
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator())
        )
    ) {
        // The match covers every Child subclass, so adding a new screen variant requires a new
        // branch here.
        when (val child = it.instance) {
            is IctTaskRootComponent.Child.Task -> child.component.IctTaskContent()
            is IctTaskRootComponent.Child.Gallery -> child.component.PhotoViewerComponentContent()
            is IctTaskRootComponent.Child.TakePhoto -> child.component.TakePhotoRootComponentContent()
            is IctTaskRootComponent.Child.DescriptionLink -> child.component.DescriptionLinkContent()
            is IctTaskRootComponent.Child.PdfViewer -> child.component.PdfViewerComponentContent()
            is IctTaskRootComponent.Child.PrintAttachments -> child.component.PrintAttachmentComponentContent()
        }
        // Drawn inside the child's content block, after the screen, so the sheet sits on top of
        // it; when the slot is empty, child is null and nothing is drawn.
        bottomSheet.child?.instance?.let {
            // Reassign is the only sheet variant matched here.
            when(it) {
                is IctTaskRootComponent.BottomSheet.Reassign -> it.component.ReassignComponentContent()
            }
        }
    }
}
