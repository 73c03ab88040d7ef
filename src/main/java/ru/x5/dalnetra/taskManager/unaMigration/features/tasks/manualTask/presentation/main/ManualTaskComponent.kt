/*
 * Defines the contract of the manual task screen as an MVI component. State is what the UI
 * renders, Intent lists what the UI sends, and Route lists the navigation targets the component
 * can emit, with generic UiEffect for effects. List fields are Compose snapshot lists, so the UI
 * observes changes to their elements. DEFAULT_STATE, with no task info and an empty user, is what
 * isDefaultState compares against.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.ManualTaskProductFilters
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.ProductsListAction
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.UiManualTaskProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.UiProductFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.UiRequirements
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.UiUser

private const val KEY_SCAN_HARDWARE = "scanHardware"

internal interface ManualTaskComponent :
    ScreenMviComponent<ManualTaskComponent.Intent, ManualTaskComponent.State, UiEffect, ManualTaskComponent.Route> {

    /**
     * Each snapshot-list field defaults to a new empty list per instance. The flags default to
     * loading off, pause and reject visible, and start and finish enabled.
     */
    data class State(
        val taskInfo: UiTaskInfo?,
        val user: UiUser,
        val photos: SnapshotStateList<String> = mutableStateListOf(),
        val attachments: SnapshotStateList<UiAttachmentItemData> = mutableStateListOf(),
        val requirements: UiRequirements = UiRequirements(),
        val productFilters: SnapshotStateList<UiProductFilter> = mutableStateListOf(),
        val products: SnapshotStateList<UiManualTaskProduct> = mutableStateListOf(),
        val comments: SnapshotStateList<UiCommentData> = mutableStateListOf(),
        val scrollToRequirements: Boolean = false,
        val productsListAction: ProductsListAction = ProductsListAction.None,
        val isAutoCloseableTask: Boolean = false,
        val isLoading: Boolean = false,
        val isPauseAndRejectButtonVisible: Boolean = true,
        val isIncomingSimpleTask: Boolean = false,
        val isStartTaskEnabled: Boolean = true,
        val isFinishTaskEnabled: Boolean = true,
        val isAuraTask: Boolean = false,
    ) : UiState {

        /**
         * Tasks that are not incoming simple tasks always get an enabled primary button. For
         * incoming simple tasks it follows isFinishTaskEnabled while the task is in PROGRESS, and
         * isStartTaskEnabled in any other state, including a null taskInfo. Example: incoming
         * simple, PROGRESS, isFinishTaskEnabled false gives false.
         */
        val isPrimaryButtonEnabled: Boolean get() =
            if (!isIncomingSimpleTask) true
            else if (taskInfo?.state == UiTaskState.PROGRESS) isFinishTaskEnabled
            else isStartTaskEnabled

        /**
         * Uses data-class equality with DEFAULT_STATE, so setting taskInfo or changing any flag
         * from its default makes this false.
         */
        val isDefaultState: Boolean get() = this == DEFAULT_STATE

        companion object {
            /**
             * Only taskInfo and user are given; every other field takes its declared default.
             */
            internal val DEFAULT_STATE = State(taskInfo = null, user = UiUser())
        }
    }

    /**
     * Actions and results the UI sends to the component. Objects carry no data, and classes carry
     * the ids or values their handling needs.
     */
    sealed class Intent : UiIntent {
        /**
         * Names the task to load by its id together with its system code.
         */
        data class Init(
            val taskId: String,
            val systemCode: TaskSystemCode,
        ) : Intent()

        data class ScanResult(
            val scannedBarcode: UiBarcode,
        ) : Intent()

        data object ReassignClick : Intent()
        data object BackClick : Intent()
        data object Start : Intent()
        data object Pause : Intent()
        data object Resume : Intent()
        data object Reject : Intent()
        data object Complete : Intent()
        data object Instruction : Intent()
        data class GalleryPhotoClick(val photoIndex: Int) : Intent()
        data class ProductsListActionChanged(val action: ProductsListAction) : Intent()
        data object ScrolledToRequirements : Intent()
        /**
         * uiCommentData is nullable, and Route.OpenComment carries the same nullable pair.
         */
        data class Comment(val uiCommentData: UiCommentData?, val uiCommentParentData: UiCommentParentDataTask) : Intent()
        data class CommentPhotoClick(val photoPath: String) : Intent()
        data class CommentDeleteClick(val commentId: String) : Intent()
        data object CommentSent : Intent()
        data object TakeTask : Intent()
        data object BringBack : Intent()
        data object Reassigned : Intent()
        data object ScanClick : Intent()
        data object ExecutorClick : Intent()
        /**
         * Carries the same six fields as Route.PrintAttachment.
         */
        data class PrintAttachmentClick(val attachmentId: Int, val fileName: String, val path: String, val url: String, val mimeType: String, val type: AttachmentType): Intent()
        data object PrintClick : Intent()
        data object PrintSettingsClick : Intent()
        data class SelectedLayout(val layout: UiLayout?): Intent()
        data class OpenAttachment(val attachmentId: Int): Intent()
        data class ProductFilterSelected(val filterType: ManualTaskProductFilters.FilterType) : Intent()
        data class ProductPhotoClick(val productId: String) : Intent()
        data class NoProductClick(val productId: String) : Intent()
        data class AttachmentPrinted(val filename: String, val printerName: String): Intent()
    }

    /**
     * Navigation targets the component emits. Each carries only the values its destination is
     * given.
     */
    sealed interface Route: UiRoute {

        data class Reassign(
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?,
        ): Route

        data class Instructions(
            val text: String,
        ): Route

        data class OpenEmployee(
            val id: Int,
        ): Route

        /**
         * A plain class, not a data class, so two instances with equal values are not equal and
         * get no generated toString.
         */
        class OpenComment(
            val uiCommentData: UiCommentData?,
            val uiCommentParentData: UiCommentParentDataTask,
        ): Route

        data object Scan : Route

        data object Back : Route

        data class OpenGallery(
            val photos: List<String>,
            val selectedIndex: Int,
        ): Route

        data object OpenOos : Route

        /**
         * Holds the same fields as Reassign plus a sapId, and departmentId may likewise be null.
         */
        data class DigitalCoreReassign(
            val sapId: String,
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?): Route
        /**
         * Also a plain class, so equality is by identity, unlike the data-class routes around it.
         */
        class PrintAttachment(
            val attachmentId: Int,
            val fileName: String,
            val path: String,
            val url: String,
            val mimeType: String,
            val type: AttachmentType
        ): Route

        data class Layouts(
            val layout: LayoutsSelectionParams
        ): Route

        data class OpenPrintPriceTag(
            val params: PrintPriceTagParams
        ): Route
    }
}
