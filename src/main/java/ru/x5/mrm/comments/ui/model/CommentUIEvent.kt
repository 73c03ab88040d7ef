/*
 * Closed set of inputs the comments screen handles: initial, edit or plain comment data, typed
 * text, taps and deletes on photo and attachment items, newly added photos or picked files, and
 * the send action.
 */
package ru.x5.mrm.comments.ui.model

import ru.x5.mrm.comments.ui.CommentData
import ru.x5.mrm.comments.ui.EditCommentData
import ru.x5.mrm.comments.ui.InitCommentData
import ru.x5.mrm.core.model.FileInfo

sealed class CommentUIEvent {
    class InitData(val data: InitCommentData) : CommentUIEvent()
    class EditData(val data: EditCommentData) : CommentUIEvent()
    class Data(val data: CommentData) : CommentUIEvent()
    class EnterComment(val text: String) : CommentUIEvent()
    /**
     * Photos and attachments are referenced only by their path strings.
     */
    class PhotoListItemClick(val photoPath: String) : CommentUIEvent()
    class PhotoListItemDeleteClick(val photoPath: String) : CommentUIEvent()
    class AttachmentClick(val path: String) : CommentUIEvent()
    class AttachmentDeleteClick(val path: String) : CommentUIEvent()
    class AddPhotoListItem(val photoPath: String) : CommentUIEvent()
    class AddFileListItem(val fileInfo: FileInfo) : CommentUIEvent()
    object SendCommentClick : CommentUIEvent()
}
