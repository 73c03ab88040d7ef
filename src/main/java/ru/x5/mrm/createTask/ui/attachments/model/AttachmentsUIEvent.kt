/*
 * User actions on the attachments screen; Init carries the optional starting lists, and each click
 * event names its photo or attachment by path.
 */
package ru.x5.mrm.createTask.ui.attachments.model

import ru.x5.mrm.createTask.domain.model.AttachmentWrapper

sealed class AttachmentsUIEvent {
    /**
     * Either list may be null, which leaves that list as it is.
     */
    class Init(
        val photosData: ArrayList<String>?,
        val attachmentsData: ArrayList<AttachmentWrapper>?
    ) : AttachmentsUIEvent()

    object Close : AttachmentsUIEvent()
    class PhotoClick(
        val photoPath: String
    ) : AttachmentsUIEvent()
    class PhotoDeleteClick(
        val photoPath: String
    ) : AttachmentsUIEvent()

    class AttachmentClick(
        val path: String
    ) : AttachmentsUIEvent()
    class AttachmentDeleteClick(
        val path: String
    ) : AttachmentsUIEvent()
}
