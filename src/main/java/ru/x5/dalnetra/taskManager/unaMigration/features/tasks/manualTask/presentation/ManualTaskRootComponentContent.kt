/*
 * Draws the manual task flow's root screen. The top entry of the navigation stack is shown with
 * the screen composable that matches its child type. A bottom sheet is then drawn from a separate
 * slot. The stack and the slot are read from the same root component, so stack navigation and
 * opening a sheet are handled separately.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.Content as PrintAttachmentContent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.root.component.Content as CommentRootContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.html.Content as HtmlViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.video.Content as VideoViewerContent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.Content as ReassignContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.Content as ManualTaskContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.Content as TaskReassignContent

@Composable
internal fun ManualTaskRootComponent.Content() {
    // Reading the slot through subscribeAsState makes this composable recompose whenever a sheet
    // is opened or dismissed.
    val bottomSheet by bottomSheetSlot.subscribeAsState()
    // Children composes only the active stack entry, and the lambda gets that entry's created
    // child.
    Children(stack) {
        // Each stack child is matched to its own content. Some screens are extension functions on
        // their component and others take the component as an argument.
        when (val child = it.instance) {
            is ManualTaskRootComponent.Child.ManualTask -> child.component.ManualTaskContent()
            is ManualTaskRootComponent.Child.PhotoViewer -> child.component.PhotoViewerContent()
            is ManualTaskRootComponent.Child.VideoViewer -> child.component.VideoViewerContent()
            is ManualTaskRootComponent.Child.HtmlViewer -> child.component.HtmlViewerContent()
            is ManualTaskRootComponent.Child.Reassign -> child.component.TaskReassignContent()
            is ManualTaskRootComponent.Child.Comment -> child.component.CommentRootContent()
            is ManualTaskRootComponent.Child.LayoutSelection -> LayoutSelectionContent(child.component)
            is ManualTaskRootComponent.Child.Scanner -> ScannerContent(child.component)
            is ManualTaskRootComponent.Child.PrintSettings -> PrintSettingsRootContent(child.component)
            is ManualTaskRootComponent.Child.PrintAttachment -> child.component.PrintAttachmentContent()
            is ManualTaskRootComponent.Child.PrintPriceTag -> PrintPriceTagRootContent(child.component)
        }

        // The sheet is composed after the stack child inside the same Children lambda, so it is
        // drawn over whichever screen is active; child is null while no sheet is open.
        when (val bottomSheetChild = bottomSheet.child?.instance) {
            is ManualTaskRootComponent.BottomSheet.Reassign -> bottomSheetChild.component.ReassignContent()
            // An empty slot draws nothing.
            null -> {}
        }
    }
}
