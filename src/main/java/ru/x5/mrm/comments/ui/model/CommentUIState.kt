/*
 * Immutable snapshot of the comment editor's state for Compose, holding the current text, photos
 * and attachments alongside original copies kept when an existing comment is edited.
 */
package ru.x5.mrm.comments.ui.model

import androidx.compose.runtime.Stable
import ru.x5.mrm.core.adapter.model.AttachmentItem
import ru.x5.mrm.core.adapter.model.PictureItem

/**
 * Every field has a default, so an all-default instance describes an empty form with sending
 * disabled and photo adding enabled.
 */
@Stable
data class CommentUIState(
    val comment: String? = null,
    val commentHint: String? = null,
    val commentHelperText: String? = null,
    val commentPhotos: List<PictureItem>? = null,
    val editCommentId: String? = null,
    val originalCommentText: String? = null,
    val originalCommentPhotoList: List<PictureItem>? = null,
    val originalCommentAttachments: List<AttachmentItem>? = null,
    val sendCommentIsEnabled: Boolean = false,
    val addPhotoIsEnabled: Boolean = true,
    val editCommentIsVisible: Boolean = false,
    val commentAttachments: List<AttachmentItem>? = null,
    val commentBottomPadding: Int? = null,
    val isAddAttachmentBtnVisible: Boolean? = null
)
