/*
 * An attachment on the form is either a photo given by its path or a wrapped UiAttachmentFile.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.complaint.model

import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile

sealed interface UiAttachment {
    data class Photo(val path: String) : UiAttachment
    data class File(val file: UiAttachmentFile) : UiAttachment
}
