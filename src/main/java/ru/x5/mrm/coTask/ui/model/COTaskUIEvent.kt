/*
 * Defines the closed set of events for the task screen: user actions such as clicks and lifecycle
 * commands, plus results such as a scanned barcode, comment data, a printed attachment or a chosen
 * layout. Parameterless events are singletons, while events that carry data are classes holding
 * only read-only properties.
 */
package ru.x5.mrm.coTask.ui.model

import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * Sealed, so a when over this type can cover every subtype without an else branch, and adding a
 * subtype makes such exhaustive when expressions fail to compile until they handle it.
 */
sealed class COTaskUIEvent {
    /**
     * A plain class rather than a data class, so instances compare by identity: two Init events
     * with the same taskId are not equal. Every other class subtype here behaves the same way.
     */
    class Init(val taskId: String) : COTaskUIEvent()

    /**
     * Data objects have one instance each, with structural equality and a readable toString.
     */
    data object BackClick : COTaskUIEvent()

    data object Complete : COTaskUIEvent()

    data object Start : COTaskUIEvent()

    data object Pause : COTaskUIEvent()

    data object Resume : COTaskUIEvent()

    data object BringBack : COTaskUIEvent()

    data object Reassigned : COTaskUIEvent()

    data object Reject : COTaskUIEvent()

    data object ScanClick : COTaskUIEvent()

    data object PrintClick : COTaskUIEvent()

    data object PrintSettingsClick : COTaskUIEvent()

    class ScanResult(val scannedBarcode: UiBarcode) : COTaskUIEvent()

    class ProductsListActionChanged(val action: ProductsListAction) : COTaskUIEvent()

    data object ExecutorClick : COTaskUIEvent()

    class ProductPhotoClick(val productId: String) : COTaskUIEvent()

    /**
     * The comment data may be null, but parent data is always required.
     */
    class Comment(val uiCommentData: UiCommentData?, val uiCommentParentData: UiCommentParentData) :
        COTaskUIEvent()

    data object CommentSent : COTaskUIEvent()

    data object Instruction : COTaskUIEvent()

    class CommentDeleteClick(val commentId: String) : COTaskUIEvent()

    class GalleryPhotoClick(val photoIndex: Int) : COTaskUIEvent()

    class ProductFilterSelected(val filterType: COTaskProductFilters.FilterType) : COTaskUIEvent()

    class NoProductClick(val productId: String) : COTaskUIEvent()

    data object ReassignClick:COTaskUIEvent()

    class ShowPermissionDialog(val permissions: List<String>):COTaskUIEvent()

    class PrintAttachmentClick(
        val attachmentId: Int,
        val fileName: String,
        val path: String,
        val url: String,
        val mimeType: String,
        val type: AttachmentType
    ) : COTaskUIEvent()

    class ProductCommentPhotoClick(val photoPath: String) : COTaskUIEvent()

    class OpenAttachment(val attachmentId: Int) : COTaskUIEvent()

    class CommentPhotoClick(val photoPath: String) : COTaskUIEvent()

    class AttachmentPrinted(val filename: String, val printerName: String) : COTaskUIEvent()

    data object ScrolledToRequirements : COTaskUIEvent()

    /**
     * The layout is nullable, so this event can also carry no layout.
     */
    class SelectedLayout(val layout: Layout?) : COTaskUIEvent()
}
