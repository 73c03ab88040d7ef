/*
 * Defines the closed set of events that the manual task screen's UI can send. Each event is either
 * a payload-free singleton or a class that carries the values the event needs. Because the
 * hierarchy is sealed, a `when` over an event can cover every case without an else branch, and
 * adding a subclass forces each exhaustive `when` to handle it.
 */
package ru.x5.mrm.manualTask.ui.model

import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ManualTaskUIEvent {

    /**
     * Init is a plain class rather than a data class, so two Init events with the same taskId
     * compare unequal and get no generated toString.
     */
    class Init(
        val taskId: String
    ): ManualTaskUIEvent()

    data object BackClick : ManualTaskUIEvent()
    data object ScrolledToRequirements : ManualTaskUIEvent()
    data object Start : ManualTaskUIEvent()
    data object Pause : ManualTaskUIEvent()
    data object Resume : ManualTaskUIEvent()

    data object ReassignClick : ManualTaskUIEvent()

    data object Reject : ManualTaskUIEvent()

    data object Reassigned : ManualTaskUIEvent()

    data object CommentSent : ManualTaskUIEvent()

    /**
     * uiCommentData is nullable while uiCommentParentData is required, so a handler must cope with
     * a missing comment but can always read the parent data.
     */
    class Comment(
        val uiCommentData: UiCommentData?,
        val uiCommentParentData: UiCommentParentData
    ) : ManualTaskUIEvent()

    data object BringBack : ManualTaskUIEvent()

    data object ExecutorClick : ManualTaskUIEvent()

    data object ScanClick : ManualTaskUIEvent()

    data object Complete : ManualTaskUIEvent()

    data object Instruction : ManualTaskUIEvent()

    data object PrintClick : ManualTaskUIEvent()

    data object PrintSettingsClick : ManualTaskUIEvent()

    /**
     * The layout is nullable, so anything consuming this event must handle the case with no
     * layout.
     */
    class SelectedLayout(val layout: Layout?) : ManualTaskUIEvent()

    class ScanResult(val scannedBarcode: UiBarcode) : ManualTaskUIEvent()

    class ShowPermissionDialog(val permissions: List<String>) : ManualTaskUIEvent()

    class ProductsListActionChanged(val action: ProductsListAction) : ManualTaskUIEvent()

    class NoProductClick(val productId: String) : ManualTaskUIEvent()

    class ProductPhotoClick(val productId: String) : ManualTaskUIEvent()

    class AttachmentPrinted(val filename: String, val printerName: String) : ManualTaskUIEvent()

    class CommentPhotoClick(val photoPath: String) : ManualTaskUIEvent()

    class CommentDeleteClick(val commentId: String) : ManualTaskUIEvent()

    /**
     * Attachments are identified by an Int id here and in PrintAttachmentClick, unlike the String
     * ids used for products and comments.
     */
    class OpenAttachment(val attachmentId: Int) : ManualTaskUIEvent()

    class PrintAttachmentClick(
        val attachmentId: Int,
        val fileName: String,
        val path: String,
        val url: String,
        val mimeType: String,
        val type: AttachmentType
    ) : ManualTaskUIEvent()

    class GalleryPhotoClick(val photoIndex: Int) : ManualTaskUIEvent()

    class ProductFilterSelected(val filterType: ManualTaskProductFilters.FilterType) : ManualTaskUIEvent()
}
