/*
 * Declares the contract of a navigation host for a task detail screen: a stack of full-screen
 * children and an optional bottom-sheet slot, both exposed as observable values that the UI
 * subscribes to. Each child and sheet variant wraps exactly one component, so the UI can pick
 * content by matching the variant.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.root

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.DefaultReassignComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.webview.DescriptionLinkComponent

@Deprecated("")
interface IctTaskRootComponent : BackHandlerOwner {

    /**
     * Each entry of the stack is a Child; the active screen is the top of the stack.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Holds at most one BottomSheet at a time; an empty slot means no sheet is shown.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheet>>

    /**
     * Called by the UI's back gesture handling as its back action.
     */
    fun onBackClicked()

    /**
     * Six variants, each carrying the component whose Content the UI renders for that screen.
     */
    sealed class Child {
        class Task(val component: IctTaskComponent) : Child()
        class Gallery(val component: PhotoViewerComponent) : Child()
        class TakePhoto(val component: TakePhotoRootComponent) : Child()
        class DescriptionLink(val component: DescriptionLinkComponent) : Child()
        class PdfViewer(val component: PdfViewerComponent) : Child()
        class PrintAttachments(val component: PrintAttachmentsComponent) : Child()
    }

    sealed class BottomSheet {
        /**
         * Internal, so only code in this module can create or match this variant.
         */
        internal class Reassign(val component: DefaultReassignComponent) : BottomSheet()
    }
}
