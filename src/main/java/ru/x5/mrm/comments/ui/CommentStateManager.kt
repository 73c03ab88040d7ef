/*
 * Holds the comment editor's UI state and produces a new CommentUIState for each user action or
 * data load, returning it wrapped in ResultWrapper.Data. update and editComment seed text, photos
 * and attachments and, in edit mode, the original values. enterComment and the add and delete
 * methods then change one part and recompute sendCommentIsEnabled from two checks: that the
 * content is sendable and that it differs from the originals. Photo count, text length and padding
 * values come from resources.
 */
package ru.x5.mrm.comments.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.comments.ui.model.CommentUIState
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.AttachmentItem
import ru.x5.mrm.core.adapter.model.PictureItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.isEqualLists
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class CommentStateManager(
        private val iconProvider: IconProvider,
        resourceDelegate: ResourceDelegate) : BaseStateManager<CommentUIState>() {

    override var state: CommentUIState = CommentUIState()

    /**
     * Limits and paddings come from resources and are resolved on first use, so the delegate must
     * be able to read them whenever a check first runs.
     */
    private val maxAttachedPhotos: Int by resourceDelegate.lazyInteger(R.integer.max_attached_photos)
    private val maxCommentLength: Int by resourceDelegate.lazyInteger(R.integer.max_comment_length)
    private val smallBottomPadding: Int by resourceDelegate.lazyDimension(R.dimen.comment_small_padding)
    private val normalBottomPadding: Int by resourceDelegate.lazyDimension(R.dimen.comment_normal_padding)

    /**
     * The photo is appended unconditionally; once the list holds maxAttachedPhotos items,
     * addPhotoIsEnabled turns false.
     */
    fun addCommentPhoto(photoPath: String): ResultWrapper.Data<CommentUIState> {
        val photoList = state.commentPhotos?.toMutableList() ?: mutableListOf()
        photoList.add(PictureItem(photoPath))

        state = state.copy(
                commentPhotos = photoList,
                sendCommentIsEnabled = checkSendCommentIsEnabled(state.comment, photoList, state.commentAttachments) && checkOriginalCommentIsChanged(state.comment, photoList, state.commentAttachments),
                addPhotoIsEnabled = checkAddPhotoIsEnabled(photoList))

        return ResultWrapper.Data(state)
    }

    /**
     * Overrides the computed flag directly; the next content change recomputes it.
     */
    fun setSendButtonEnable(isEnable: Boolean): ResultWrapper.Data<CommentUIState> {
        state = state.copy(sendCommentIsEnabled = isEnable)
        return ResultWrapper.Data(state)
    }

    /**
     * Only the first photo with a matching path is removed; an unknown path leaves the list
     * unchanged, though a previously null list becomes an empty one.
     */
    fun deleteCommentPhoto(photoPath: String): ResultWrapper.Data<CommentUIState> {
        val photoList = state.commentPhotos?.toMutableList() ?: mutableListOf()
        val itemForDelete = photoList.firstOrNull { it.path == photoPath }
        itemForDelete?.let {
            photoList.remove(it)
        }

        state = state.copy(
                commentPhotos = photoList,
                sendCommentIsEnabled = checkSendCommentIsEnabled(state.comment, photoList, state.commentAttachments) && checkOriginalCommentIsChanged(state.comment, photoList, state.commentAttachments),
                addPhotoIsEnabled = checkAddPhotoIsEnabled(photoList))

        return ResultWrapper.Data(state)
    }

    fun enterComment(text: String): ResultWrapper.Data<CommentUIState> {
        state = state.copy(comment = text,
                sendCommentIsEnabled = checkSendCommentIsEnabled(text, state.commentPhotos, state.commentAttachments) && checkOriginalCommentIsChanged(text, state.commentPhotos, state.commentAttachments))
        return ResultWrapper.Data(state)
    }

    /**
     * Sets only hint, helper text, padding and button visibility, leaving content and edit state
     * as they were; the add-attachment button shows only when itemId is null.
     */
    fun updateComment(data: InitCommentData): ResultWrapper.Data<CommentUIState> {
        state = state.copy(
                commentHint = data.hintText,
                commentHelperText = data.supportText,
                commentBottomPadding = data.supportText.getCommentBottomPadding(),
                isAddAttachmentBtnVisible = data.itemId == null
        )
        return ResultWrapper.Data(state)
    }

    /**
     * Loads an existing comment for editing and records its text, photos and attachments as the
     * originals.
     */
    fun editComment(data: EditCommentData): ResultWrapper.Data<CommentUIState> {
        state = state.copy(
                comment = data.comment,
                commentHint = data.hintText,
                commentHelperText = data.supportText,
                commentPhotos = data.attachmentData.attachedPhotoPaths,
                editCommentId = data.commentId,
                originalCommentText = data.comment,
                originalCommentPhotoList = data.attachmentData.attachedPhotoPaths,
                originalCommentAttachments = data.attachmentData.attachments,
                addPhotoIsEnabled = checkAddPhotoIsEnabled(data.attachmentData.attachedPhotoPaths),
                editCommentIsVisible = true,
                commentAttachments = data.attachmentData.attachments,
                commentBottomPadding = data.supportText.getCommentBottomPadding(),
                isAddAttachmentBtnVisible = data.itemId == null
        )
        // Computed in a second copy because checkOriginalCommentIsChanged reads editCommentId and
        // the originals from state, which the first copy has just set.
        state = state.copy(sendCommentIsEnabled = checkSendCommentIsEnabled(state.comment, state.commentPhotos, state.commentAttachments) && checkOriginalCommentIsChanged(state.comment, state.commentPhotos, state.commentAttachments))

        return ResultWrapper.Data(state)
    }

    /**
     * Valid text (non-empty and at most maxCommentLength) always enables sending, and with no text
     * a photo or attachment is enough. Text over the limit disables sending even when files are
     * attached, e.g. a too-long comment with two photos returns false.
     */
    private fun checkSendCommentIsEnabled(text: String?, photos: List<AdapterItem>?, attachments: List<AdapterItem>?): Boolean {
        val validCommentLength = !text.isNullOrEmpty() && text.length <= maxCommentLength
        val commentPhotosIsNotEmpty = !photos.isNullOrEmpty()
        val isAttachmentsNotEmpty = !attachments.isNullOrEmpty()
        return if (!validCommentLength) {
            text.isNullOrEmpty() && (commentPhotosIsNotEmpty || isAttachmentsNotEmpty)
        } else true
    }

    /**
     * Outside edit mode (no editCommentId) any content counts as changed; while editing, the text,
     * photos or attachments must differ from the originals.
     */
    private fun checkOriginalCommentIsChanged(text: String?, photos: List<AdapterItem>?, attachments: List<AdapterItem>?): Boolean {
        state.editCommentId?.let {
            return text != state.originalCommentText || !(photos isEqualLists state.originalCommentPhotoList) || !(attachments isEqualLists state.originalCommentAttachments)
        }

        return true
    }

    /**
     * A null list counts as zero photos.
     */
    private fun checkAddPhotoIsEnabled(photos: List<AdapterItem>?) = photos == null || photos.size < maxAttachedPhotos

    fun addCommentAttachment(path: String, name: String?, mimeType: String?): ResultWrapper.Data<CommentUIState> {
        val attachmentsList = state.commentAttachments?.toMutableList() ?: mutableListOf()
        val photoList = state.commentPhotos?.toMutableList() ?: mutableListOf()
        // Images go into the photo list, so they count toward the photo limit; other types become
        // attachment items with an icon from iconProvider.
        if (AttachmentType.defineByMimeType(mimeType) == AttachmentType.IMAGE) {
            photoList.add(PictureItem(path))
        } else {
            val item = AttachmentItem(
                    path = path,
                    name = name.getOrDummy(),
                    icon = iconProvider.getAttachmentResIcon(mimeType),
                    mimeType = mimeType.getOrDummy())
            attachmentsList.add(item)
        }

        state = state.copy(
                commentPhotos = photoList,
                sendCommentIsEnabled = checkSendCommentIsEnabled(state.comment, photoList, attachmentsList) && checkOriginalCommentIsChanged(state.comment, photoList, attachmentsList),
                addPhotoIsEnabled = checkAddPhotoIsEnabled(photoList),
                commentAttachments = attachmentsList
        )

        return ResultWrapper.Data(state)
    }

    /**
     * Removes the first attachment with the given path; photos and addPhotoIsEnabled are left as
     * they are.
     */
    fun deleteCommentAttachment(path: String): ResultWrapper.Data<CommentUIState> {
        val attachmentList = state.commentAttachments?.toMutableList() ?: mutableListOf()
        val itemForDelete = attachmentList.firstOrNull { it.path == path }
        itemForDelete?.let { attachmentList.remove(itemForDelete) }
        state = state.copy(
                sendCommentIsEnabled = checkSendCommentIsEnabled(state.comment, state.commentPhotos, attachmentList) && checkOriginalCommentIsChanged(state.comment, state.commentPhotos, attachmentList),
                commentAttachments = attachmentList
        )

        return ResultWrapper.Data(state)
    }

    /**
     * Originals are kept only when commentId is present, which turns on edit mode; otherwise they
     * are cleared and the changed-check passes.
     */
    fun update(data: CommentData): ResultWrapper.Data<CommentUIState> {
        state = state.copy(
                comment = data.text,
                commentHint = data.hintText,
                commentHelperText = data.supportText,
                commentPhotos = data.photos,
                editCommentId = data.commentId,
                originalCommentText = if (data.commentId != null) data.text else null,
                originalCommentPhotoList = if (data.commentId != null) data.photos else null,
                originalCommentAttachments = if (data.commentId != null) data.attachments else null,
                addPhotoIsEnabled = checkAddPhotoIsEnabled(data.photos),
                editCommentIsVisible = data.commentId != null,
                commentAttachments = data.attachments,
                commentBottomPadding = data.supportText.getCommentBottomPadding())
        // Second copy for the same reason as in editComment: the checks read the fields just
        // stored.
        state = state.copy(sendCommentIsEnabled = checkSendCommentIsEnabled(state.comment, state.commentPhotos, state.commentAttachments) && checkOriginalCommentIsChanged(state.comment, state.commentPhotos, state.commentAttachments))

        return ResultWrapper.Data(state)
    }

    /**
     * Null support text gets the normal padding; any non-null text, even empty, gets the small
     * one.
     */
    private fun String?.getCommentBottomPadding() = if (this == null) normalBottomPadding else smallBottomPadding

}
