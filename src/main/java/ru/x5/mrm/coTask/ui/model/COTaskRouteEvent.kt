/*
 * Lists the one-off navigation and action events that the task screen can raise. Objects carry no
 * data, while classes carry the values the target screen or action needs. Because the hierarchy is
 * sealed, a when over an event can be exhaustive.
 */
package ru.x5.mrm.coTask.ui.model

import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

/**
 * Событие экрана задания
 */
sealed class COTaskRouteEvent {

    /**
     * Событие на возврат в предыдущий экран
     */
    object Back : COTaskRouteEvent()

    /**
     * Событие открытия экрана сканирования
     */
    object Scan : COTaskRouteEvent()

    class OpenEmployee(
        val employeeId: Int
    ) : COTaskRouteEvent()

    /**
     * A reassignment names the task and the employee, while the department may be null.
     */
    class Reassign(
         val taskId: String,
         val employeeId: Int,
         val departmentId: Int?,
    ) : COTaskRouteEvent()

    class Print(val productPriceTags: List<ProductPriceTag>) : COTaskRouteEvent()

    class ShowLayoutSettings(val selectedLayout: Layout?) : COTaskRouteEvent()

    /**
     * Carries both a local path and a url for the same attachment, together with its mime type and
     * AttachmentType.
     */
    class PrintAttachment(
        val attachmentId: Int,
        val fileName: String,
        val path: String,
        val url: String,
        val mimeType: String,
        val type: AttachmentType
    ) : COTaskRouteEvent()

    class Gallery(
        val photoPaths: List<String>,
        val currentPosition: Int
    ) : COTaskRouteEvent()

    object OpenSystemAppSettings : COTaskRouteEvent()

    class Instruction(val text: String) : COTaskRouteEvent()

    /**
     * uiCommentData may be null, but the parent data is always required.
     */
    class OpenComment(
        val uiCommentData: UiCommentData?,
        val uiCommentParentData: UiCommentParentData
    ) : COTaskRouteEvent()

    class OpenFile(val path: String, val contentType: String) : COTaskRouteEvent()

    object Finish : COTaskRouteEvent()
}
