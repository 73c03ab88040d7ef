/*
 * Events the complaint screen sends: Init carries the request id, and the others add, open or
 * delete attachments, pick a reason, edit the comment or send.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.complaint.model

import android.net.Uri
import ru.x5.una.base.ui.BaseUiEvent

sealed interface SupportRequestComplaintUiEvent : BaseUiEvent {
    class Init(val supportRequestId: Long) : SupportRequestComplaintUiEvent
    class FileAdd(val uri: Uri) : SupportRequestComplaintUiEvent
    class PhotoAdd(val photos: List<String>) : SupportRequestComplaintUiEvent
    class AttachmentClick(val index: Int) : SupportRequestComplaintUiEvent
    class AttachmentDeleteClick(val index: Int) : SupportRequestComplaintUiEvent
    class ReasonSelect(val reason: UiSupportRequestComplaintReason) : SupportRequestComplaintUiEvent
    /**
     * Comment may be null, and the state treats null and empty alike when deciding whether sending
     * is enabled.
     */
    class CommentChange(val comment: String?) : SupportRequestComplaintUiEvent
    data object SendClick : SupportRequestComplaintUiEvent
}
