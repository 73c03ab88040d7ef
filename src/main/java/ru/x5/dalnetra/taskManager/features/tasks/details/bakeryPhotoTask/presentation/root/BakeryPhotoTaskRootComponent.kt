/*
 * Declares the contract of the bakery photo task's root navigation component, built on Decompose.
 * It exposes a stack of full-screen children (the task itself, a photo viewer and a PDF viewer)
 * and a separate slot holding at most one bottom sheet at a time, both as observable Values. Back
 * handling comes through BackHandlerOwner as well as an explicit onBackClicked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.approveAction.ApproveActionBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.rejectTask.RejectTaskWithReasonBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.BakeryPhotoTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.InstructionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.ReassignComponent

private const val BOTTOM_SHEET_SLOT_KEY = "BOTTOM_SHEET_SLOT_KEY"

interface BakeryPhotoTaskRootComponent : BackHandlerOwner {

    /**
     * The star-projected configuration type keeps navigation configurations hidden from callers,
     * so only the Child wrappers are visible.
     */
    val stack: Value<ChildStack<*, Child>>
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheet>>

    fun onBackClicked()

    /**
     * Each subclass wraps exactly one child component, so the UI can choose what to render by
     * matching on the type.
     */
    sealed class Child {
        class BakeryPhotoTask(val component: BakeryPhotoTaskComponent): Child()

        class PhotoViewer(val component: PhotoViewerComponent) : Child()

        class PdfViewer(val component: PdfViewerComponent) : Child()
    }

    /**
     * Bottom sheets are kept in the slot rather than the stack, so they are managed apart from the
     * screens and only one is active at a time.
     */
    sealed class BottomSheet {
        class ApproveActionWithTask(val component: ApproveActionBottomSheetComponent) : BottomSheet()

        class ClosingTask(val component: RejectTaskWithReasonBottomSheetComponent) : BottomSheet()

        class Instruction(val component: InstructionComponent) : BottomSheet()

        class Reassign(val component: ReassignComponent) : BottomSheet()
    }
}
