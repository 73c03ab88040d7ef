/*
 * Closed set of navigation requests from the comments screen; actions without data are singleton
 * objects, and the others carry file paths and MIME types.
 */
package ru.x5.mrm.comments.ui.model

sealed class CommentRouteEvent {
    class Gallery(val photoPaths: List<String>, val currentPosition: Int) : CommentRouteEvent()
    class OpenFile(val path: String, val mimeType: String) : CommentRouteEvent()
    class ViewFile(val path: String, val mimeType: String) : CommentRouteEvent()
    object TakePhoto : CommentRouteEvent()
    object FilePicker : CommentRouteEvent()
    object CommentUpdated : CommentRouteEvent()
}
