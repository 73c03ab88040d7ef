/*
 * One-off route effects the comments view model posts. They open the attachment sheet, camera or
 * file picker, leave with the comment-added flag, show photos in a gallery, or open a file with a
 * mime type.
 */
package ru.x5.una.features.supportRequests.comments.presentation.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect

internal sealed interface CommentsUiEffect : BaseScreenUiEffect {
    data object OpenAddAttachmentBottomSheet : CommentsUiEffect, RouteUiEffect
    data object TakePhoto : CommentsUiEffect, RouteUiEffect
    data object ChooseFile : CommentsUiEffect, RouteUiEffect
    class Back(val commentAdded: Boolean) : CommentsUiEffect, RouteUiEffect
    class Gallery(val photos: List<String>) : CommentsUiEffect, RouteUiEffect
    class OpenFile(val path: String, val mimeType: String) : CommentsUiEffect, RouteUiEffect
}
