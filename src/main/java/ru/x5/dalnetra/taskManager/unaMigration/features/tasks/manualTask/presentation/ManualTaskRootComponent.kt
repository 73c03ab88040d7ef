/*
 * Defines the manual task root screen as two observable Decompose values: a navigation stack of
 * full-screen children and a separate slot for a bottom sheet. Each child or sheet wraps the
 * component that drives it, so the UI can branch over the sealed classes exhaustively. Back
 * navigation enters through onBackClicked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.root.component.DefaultCommentRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.HtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.VideoViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.DefaultReassignComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

interface ManualTaskRootComponent {

    /**
     * The visible screen is the stack's active (top) child, and the configuration type is hidden
     * behind a star projection.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * A ChildSlot holds zero or one child, so at most one bottom sheet exists, and Reassign is its
     * only type.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheet>>

    /**
     * The price tag, print settings and scanner back callbacks all delegate to this method.
     */
    fun onBackClicked()

    sealed class Child {

        // This child is internal while the others are public, so code outside the module cannot
        // match on it or reach its component.
        internal class ManualTask(
            val component: ManualTaskComponent
        ) : Child()

        class Comment(
            val component: DefaultCommentRootComponent
        ) : Child()

        class Reassign(
            val component: TaskReassignComponent
        ) : Child()

        class Scanner(
            val component: ScannerComponent
        ) : Child()

        class PrintSettings(
            val component: PrintSettingsRootComponent
        ) : Child()

        class PrintPriceTag(
            val component: PrintPriceTagRootComponent
        ) : Child()

        class VideoViewer(
            val component: VideoViewerComponent
        ) : Child()

        class HtmlViewer(
            val component: HtmlViewerComponent
        ) : Child()

        class PrintAttachment(
            val component: PrintAttachmentsComponent,
        ) : Child()

        class LayoutSelection(
            val component: LayoutSelectionComponent,
        ) : Child()

        class PhotoViewer(
            val component: PhotoViewerComponent,
        ) : Child()

    }

    sealed class BottomSheet {

        internal class Reassign(
            val component: DefaultReassignComponent
        ) : BottomSheet()
    }
}

/**
 * Decompose requires distinct navigation keys within one component context, so this key must not
 * repeat another navigator's key.
 */
private const val BOTTOM_SHEET_SLOT_KEY = "BottomSheetSlot"
