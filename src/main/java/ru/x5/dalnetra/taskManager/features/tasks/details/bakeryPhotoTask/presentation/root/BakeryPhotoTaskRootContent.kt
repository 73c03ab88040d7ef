/*
 * Renders the bakery photo task flow. A Decompose child stack shows the task screen, a photo
 * viewer or a PDF viewer, and an optional bottom-sheet slot is composed on top of the active
 * child. Back gestures go through the component's back handler to onBackClicked, with the default
 * platform stack animation as the fallback. The stack and the slot state both live in the
 * component; this composable only maps each child or sheet type to its Content.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState

import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as PdfViewerContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.approveAction.Content as ApproveActionContent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.rejectTask.Content as RejectTaskContent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose.Content as BakeryPhotoTaskContent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.Content as InstructionContent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.Content as ReassignContent

/**
 * The caller's modifier comes first and fillMaxSize is appended after it, so the stack always
 * tries to take the whole available space.
 */
@Composable
fun BakeryPhotoTaskRootContent(
    modifier: Modifier = Modifier,
    component: BakeryPhotoTaskRootComponent
) {
    // Children subscribes to component.stack and recomposes when the active configuration changes,
    // animating the change as the back gesture progresses.
    Children(
        stack = component.stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = component.backHandler,
            onBack = component::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator())
        )
    ) {
        // Each listed child type renders through its own Content extension on its component.
        when (val child = it.instance) {
            is BakeryPhotoTaskRootComponent.Child.BakeryPhotoTask -> child.component.BakeryPhotoTaskContent()
            is BakeryPhotoTaskRootComponent.Child.PhotoViewer     -> child.component.PhotoViewerContent()
            is BakeryPhotoTaskRootComponent.Child.PdfViewer       -> child.component.PdfViewerContent()
        }

        // The bottom sheet is drawn over the active stack child
        val bottomSheet = component.bottomSheetSlot.subscribeAsState().value.child?.instance ?: return@Children
        // When the slot is empty, the early return above leaves only the stack child. Otherwise
        // the sheet is composed after the child in the same lambda.
        when(bottomSheet) {
            is BakeryPhotoTaskRootComponent.BottomSheet.ApproveActionWithTask ->
                bottomSheet.component.ApproveActionContent()
            is BakeryPhotoTaskRootComponent.BottomSheet.ClosingTask           ->
                bottomSheet.component.RejectTaskContent()
            is BakeryPhotoTaskRootComponent.BottomSheet.Instruction           ->
                bottomSheet.component.InstructionContent()
            is BakeryPhotoTaskRootComponent.BottomSheet.Reassign              ->
                bottomSheet.component.ReassignContent()
        }
    }
}
