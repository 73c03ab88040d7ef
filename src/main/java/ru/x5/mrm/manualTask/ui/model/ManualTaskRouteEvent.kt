/*
 * Lists the navigation and screen-level events a manual task screen can emit, each subtype
 * carrying the data its destination needs. The sealed hierarchy makes a when over these events
 * exhaustive. Objects stand for events that take no arguments.
 */
package ru.x5.mrm.manualTask.ui.model

import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

sealed class ManualTaskRouteEvent {
    object Back : ManualTaskRouteEvent()
    object Finish : ManualTaskRouteEvent()

    class OpenEmployee(val employeeId: Int) : ManualTaskRouteEvent()

    class OpenFile(val path: String, val contentType: String) : ManualTaskRouteEvent()

    /**
     * The comment data may be null, while the parent data is always required.
     */
    class OpenComment(
        val uiCommentData: UiCommentData?,
        val uiCommentParentData: UiCommentParentData,
    ) : ManualTaskRouteEvent()

    /**
     * departmentId may be null; taskId and employeeId are always given.
     */
    class Reassign(
        val taskId: String,
        val employeeId: Int,
        val departmentId: Int?
    ) : ManualTaskRouteEvent()

    class Instruction(val text: String) : ManualTaskRouteEvent()

    class Print(
        val productPriceTags: List<ProductPriceTag>,
    ) : ManualTaskRouteEvent()

    object Scan : ManualTaskRouteEvent()

    class Gallery(
        val photoPaths: List<String>,
        val currentPosition: Int
    ) : ManualTaskRouteEvent()

    object OpenSystemAppSettings : ManualTaskRouteEvent()

    class ShowLayoutSettings(
        val selectedLayout: Layout?
    ) : ManualTaskRouteEvent()

    /**
     * Carries both a local path and a url for the attachment, with its MIME type and
     * AttachmentType.
     */
    class PrintAttachment(
        val attachmentId: Int,
        val fileName: String,
        val path: String,
        val url: String,
        val mimeType: String,
        val type: AttachmentType,
    ) : ManualTaskRouteEvent()
}
