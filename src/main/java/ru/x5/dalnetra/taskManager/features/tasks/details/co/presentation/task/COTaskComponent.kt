/*
 * Defines the MVI contract for a task-details screen: the Intent types the UI sends in, the Route
 * types the component can navigate to, an Effect type, and the State it renders. The contract
 * binds these four types to ScreenMviComponent. Several intents carry the same data as a route,
 * such as Comment and OpenComment, and PrintAttachmentClick and PrintAttachment. This lets an
 * implementation pass their fields straight across. State is a data class, but its collections are
 * Compose snapshot lists, so some of its data changes without a new State object.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.components.COTaskProductFilters
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.ProductsListAction
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiCOTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiProductFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiRequirements
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiUser
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo

interface COTaskComponent : ScreenMviComponent<COTaskComponent.Intent, COTaskComponent.State, COTaskComponent.Effect, COTaskComponent.Route> {

    sealed interface Intent : UiIntent {
        data object BringBack : Intent
        data object Start : Intent
        data object Pause : Intent
        data object Resume : Intent
        data object Complete : Intent
        data object Reject : Intent
        data object Reassigned : Intent
        data object ReassignClick : Intent
        data object ExecutorClick : Intent
        data object BackClick : Intent
        data object InstructionClick : Intent
        data object CommentSent : Intent
        data object ScanClick : Intent
        /**
         * Carries exactly the pair that Route.OpenComment takes, with the comment data nullable in
         * both and the parent data required.
         */
        data class Comment(val uiCommentData: UiCommentData?, val uiCommentParentData: UiCommentParentData) : Intent
        data class CommentDeleteClick(val commentId: String) : Intent
        data class OpenAttachment(val attachmentId: Int) : Intent
        data class CommentPhotoClick(val path: String) : Intent
        data class ProductCommentPhotoClick(val path: String) : Intent
        data class ProductPhotoClick(val productId: String) : Intent
        data class ProductsListActionChanged(val action: ProductsListAction) : Intent
        data class GalleryPhotoClick(val photoIndex: Int) : Intent
        data class NoProductClick(val productId: String) : Intent
        data class ProductFilterSelected(val filterType: COTaskProductFilters.FilterType) : Intent
        data class ScanResult(val scannedBarcode: UiBarcode) : Intent
        /**
         * State.scrollToRequirements is a plain Boolean that nothing in State clears by itself.
         * This is the only intent here named for reporting that the scroll has happened.
         */
        data object ScrolledToRequirements : Intent
        /**
         * Has the same six fields, with the same names and types, as Route.PrintAttachment, so a
         * click maps onto that route one field at a time.
         */
        data class PrintAttachmentClick(
            val attachmentId: Int,
            val fileName: String,
            val path: String,
            val url: String,
            val mimeType: String,
            val type: AttachmentType
        ) : Intent
        data object PrintSettingsClick : Intent
        /**
         * The layout is nullable. Route.ShowLayoutSettings also accepts a null selected layout,
         * although it uses the UiLayout type rather than Layout.
         */
        data class SelectedLayout(val layout: Layout?) : Intent
        data object PrintClick : Intent
        data class AttachmentPrinted(
            val filename: String,
            val printerName: String
        ) : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * Back, Finish and Scan are singletons. The other routes are ordinary classes rather than data
     * classes, so they compare by reference: two OpenEmployee(5) instances are not equal. They
     * also have no generated toString.
     */
    sealed interface Route : UiRoute {
        object Back : Route
        object Finish : Route
        object Scan : Route
        class OpenEmployee(val employeeId: Int) : Route
        class OpenInstruction(val text: String) : Route
        class OpenComment(val uiCommentData: UiCommentData?, val uiCommentParentData: UiCommentParentData) : Route
        /**
         * Only departmentId is optional. The task id and employee id must always be supplied.
         */
        class Reassign(val taskId: String, val employeeId: Int, val departmentId: Int?) : Route
        class Print(val productPriceTags: List<PrintPriceTagParams.PriceTag>) : Route
        class PrintAttachment(
            val attachmentId: Int,
            val fileName: String,
            val path: String,
            val url: String,
            val mimeType: String,
            val type: AttachmentType
        ) : Route
        class OpenFile(val path: String, val contentType: String) : Route
        class Gallery(val photoPaths: List<String>, val currentPosition: Int) : Route
        class ShowLayoutSettings(val selectedLayout: UiLayout?) : Route
    }

    /**
     * Each list default calls mutableStateListOf when the State is built, so separately built
     * states never share lists. However, copy() is shallow: state.copy(isLoading = true) keeps the
     * same list objects. Mutating a list after a copy therefore changes what both the old and the
     * new State see, and Compose observes that change through the list itself.
     */
    data class State(
        val isLoading: Boolean = false,
        val taskInfo: UiTaskInfo? = null,
        val user: UiUser? = null,
        val photos: SnapshotStateList<String> = mutableStateListOf(),
        val attachments: SnapshotStateList<UiAttachmentItemData> = mutableStateListOf(),
        val requirements: UiRequirements = UiRequirements(),
        val productFilters: SnapshotStateList<UiProductFilter> = mutableStateListOf(),
        val products: SnapshotStateList<UiCOTaskProduct> = mutableStateListOf(),
        val comments: SnapshotStateList<UiCommentData> = mutableStateListOf(),
        val scrollToRequirements: Boolean = false,
        val productsListAction: ProductsListAction = ProductsListAction.None
    ) : UiState {
        /**
         * This is true only when taskInfo and its id are both present and the id is empty. If
         * taskInfo is null or its id is null, the safe call yields null, null == true is false,
         * and so the result is false.
         */
        val isCOTaskEmpty
            get() = taskInfo?.id?.isEmpty() == true
    }

}

private const val KEY_SCAN_HARDWARE: String = "scanHardware"
/**
 * Standard MIME type for PDF files. It is internal, so other files in the same module can use it.
 * It is a String, matching the mimeType and contentType fields above.
 */
internal const val TYPE_MIME_PDF: String = "application/pdf"
