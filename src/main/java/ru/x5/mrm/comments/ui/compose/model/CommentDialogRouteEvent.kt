/*
 * Events the comment dialog sends to its route: taking a photo, choosing a file, opening the
 * gallery at an index, opening a file by path and content type, and leaving after an edit, a send
 * or a back press.
 */
package ru.x5.mrm.comments.ui.compose.model

sealed class CommentDialogRouteEvent {
    object TakePhoto : CommentDialogRouteEvent()
    object ChooseFile: CommentDialogRouteEvent()
    class Gallery(val photos: List<String>, val index: Int) : CommentDialogRouteEvent()
    class OpenFile(val path: String, val contentType: String): CommentDialogRouteEvent()
    object CommentEdited: CommentDialogRouteEvent()
    object CommentSent: CommentDialogRouteEvent()
    object Back: CommentDialogRouteEvent()
}
