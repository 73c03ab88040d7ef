/*
 * Events the comments screen sends to its view model. Init carries the request id and whether
 * comments may be created, and must come first. Indices in NewAttachmentCLicked and
 * NewAttachmentDeleted are positions in the pending attachment list. AttachmentClicked pairs a
 * comment id with an index into that comment's attachments.
 */
package ru.x5.una.features.supportRequests.comments.presentation.screen.model

import android.net.Uri

import ru.x5.una.base.ui.BaseUiEvent

internal sealed interface CommentsUiEvent : BaseUiEvent {
    class Init(val supportRequestId: Long, val canCreateComments: Boolean) : CommentsUiEvent
    data object LoadNextPage : CommentsUiEvent
    data object AddAttachmentClicked : CommentsUiEvent
    data object AddNewPhotoClicked : CommentsUiEvent
    data object AddNewFileClicked : CommentsUiEvent

    data object BackClicked : CommentsUiEvent
    /**
     * A null uri is ignored by the view model.
     */
    class AddedFile(val fileUri: Uri?) : CommentsUiEvent
    class AddedPhotos(val photos: List<String>) : CommentsUiEvent
    class AttachmentClicked(val commentId: Int?, val fileIndex: Int) : CommentsUiEvent
    class NewCommentTextChanged(val text: String?) : CommentsUiEvent
    class NewAttachmentCLicked(val index: Int) : CommentsUiEvent
    class NewAttachmentDeleted(val index: Int) : CommentsUiEvent
    class SendCommentClicked(val text: String) : CommentsUiEvent
}
