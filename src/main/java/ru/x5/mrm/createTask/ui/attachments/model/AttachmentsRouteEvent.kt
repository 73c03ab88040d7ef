/*
 * Navigation outcomes of the attachments screen: close, return the remaining photos and
 * attachments, open a gallery at a start index, or open one file with a MIME type.
 */
package ru.x5.mrm.createTask.ui.attachments.model

import ru.x5.mrm.createTask.domain.model.AttachmentWrapper

sealed class AttachmentsRouteEvent {
    object Close : AttachmentsRouteEvent()
    class Result(val photos: List<String>,val attachments : List<AttachmentWrapper>) : AttachmentsRouteEvent()
    class Gallery(val photos: List<String>,val position: Int) : AttachmentsRouteEvent()
    class OpenFile(val path: String, val mimeType: String) :
        AttachmentsRouteEvent()
}
