/*
 * Inputs the comment dialog reacts to. Init carries nullable comment data together with required
 * parent data. Photo and file click and delete events identify the item by its path string.
 * AddPhotosClick and AddFileClick carry no payload, while AddPhotos brings a list of paths and
 * AddFile brings a FileInfo.
 */
package ru.x5.mrm.comments.ui.compose.model

import ru.x5.mrm.core.model.FileInfo

sealed class CommentDialogUIEvent {
    class Init(val uiCommentData: UiCommentData?, val parentData: UiCommentParentData) : CommentDialogUIEvent()
    class TextChanged(val text: String) : CommentDialogUIEvent()
    object AddPhotosClick : CommentDialogUIEvent()
    class ClickPhoto(val photoPath: String): CommentDialogUIEvent()
    class DeletePhoto(val photoPath: String): CommentDialogUIEvent()
    class AddPhotos(val photoPaths: List<String>) : CommentDialogUIEvent()
    object AddFileClick : CommentDialogUIEvent()
    class AddFile(val fileInfo: FileInfo) : CommentDialogUIEvent()
    class ClickFile(val filePath: String): CommentDialogUIEvent()
    class DeleteFile(val filePath: String): CommentDialogUIEvent()
    object BackClick: CommentDialogUIEvent()
    object Save: CommentDialogUIEvent()
    object Send: CommentDialogUIEvent()
}
