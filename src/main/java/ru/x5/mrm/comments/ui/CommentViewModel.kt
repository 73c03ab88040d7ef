/*
 * Turns comment-screen UI events into new states from CommentStateManager and into route events,
 * and sends the finished comment through CommentsInteractor. Task, item and comment ids are stored
 * from the Data, EditData and InitData events, so one of these must arrive before a send; taskId
 * is lateinit, and reading it earlier throws. Opening an attachment goes through
 * AttachmentInteractor when the attachment has an id. Each network call turns the loading state on
 * first and off in a finally block, so loading clears on failure too.
 */
package ru.x5.mrm.comments.ui

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.comments.domain.AttachmentInteractor
import ru.x5.mrm.comments.domain.CommentsInteractor
import ru.x5.mrm.comments.domain.model.Attachment
import ru.x5.mrm.comments.ui.model.CommentRouteEvent
import ru.x5.mrm.comments.ui.model.CommentUIEvent
import ru.x5.mrm.comments.ui.model.CommentUIState

class CommentViewModel(
    stateManager: CommentStateManager,
    private val interactor: CommentsInteractor,
    private val attachmentInteractor: AttachmentInteractor
) : BaseViewModel<CommentUIEvent, CommentUIState, CommentRouteEvent, CommentStateManager>(stateManager) {

    /**
     * Set only by EditData and InitData; a Data event keeps whatever value an earlier event left
     * here.
     */
    private var itemId: String? = null
    private lateinit var taskId: String
    private var commentId: String? = null

    override fun handleUIEvent(event: CommentUIEvent) {
        when (event) {
            is CommentUIEvent.Data -> handleData(event)
            is CommentUIEvent.InitData -> handleInitData(event)
            is CommentUIEvent.EditData -> handleEditData(event)
            is CommentUIEvent.EnterComment -> handleEnterComment(event)
            is CommentUIEvent.AddPhotoListItem -> handleAddPhoto(event)
            is CommentUIEvent.PhotoListItemDeleteClick -> handleDeletePhoto(event)
            is CommentUIEvent.PhotoListItemClick -> handlePhotoClick(event)
            is CommentUIEvent.SendCommentClick -> handleSendCommentClick()
            is CommentUIEvent.AddFileListItem -> handleAddAttachment(event)
            is CommentUIEvent.AttachmentDeleteClick -> handleDeleteAttachment(event)
            is CommentUIEvent.AttachmentClick -> handleAttachmentClick(event.path)
        }
    }

    /**
     * Finds the first attachment in the current state whose path matches; if none matches, nothing
     * happens. An attachment without an id is viewed straight from its path, while one with an id
     * is fetched through getOrDownload and then opened from its local path.
     */
    private fun handleAttachmentClick(path: String) {
        stateManager.state.commentAttachments?.find {
            it.path == path
        }?.let { attach ->
            val id = attach.id
            if (id == null) {
                postRouteEvent(CommentRouteEvent.ViewFile(attach.path, attach.mimeType))
            } else {
                // The retry action repeats the lookup by path, so a retry works against the state
                // at that moment. If the attachment was deleted in the meantime, the retry does
                // nothing.
                launchWithError({ throw it.addAction { handleAttachmentClick(path) } }) {
                    postUIState(stateManager.createLoadingState(true))
                    val attachment = try {
                        attachmentInteractor.getOrDownload(id)
                    } finally {
                        postUIState(stateManager.createLoadingState(false))
                    }
                    postRouteEvent(CommentRouteEvent.OpenFile(attachment.localPath, attachment.contentType))
                }
            }
        }
    }

    private fun handleDeleteAttachment(event: CommentUIEvent.AttachmentDeleteClick) {
        postUIState(stateManager.deleteCommentAttachment(event.path))
    }

    private fun handleData(event: CommentUIEvent.Data) {
        // Unlike EditData and InitData, this event does not touch itemId.
        taskId = event.data.taskId
        commentId = event.data.commentId
        postUIState(stateManager.update(event.data))
    }

    private fun handleEditData(event: CommentUIEvent.EditData) {
        taskId = event.data.taskId
        itemId = event.data.itemId
        commentId = event.data.commentId
        postUIState(stateManager.editComment(event.data))
    }

    private fun handleInitData(event: CommentUIEvent.InitData) {
        taskId = event.data.taskId
        itemId = event.data.itemId
        postUIState(stateManager.updateComment(event.data))
    }

    private fun handleEnterComment(event: CommentUIEvent.EnterComment) {
        postUIState(stateManager.enterComment(event.text))
    }

    private fun handlePhotoClick(event: CommentUIEvent.PhotoListItemClick) {
        // Having no photos gives an empty list, so the gallery still opens, with no items.
        val photoPaths = stateManager.state.commentPhotos?.map { it.path } ?: emptyList()
        // indexOfLast picks the last photo with this path when paths repeat, and coerceAtLeast(0)
        // turns a miss (-1) into 0. For paths [a, b, a], a click on a gives index 2, and a click
        // on c gives 0.
        val currentIndex = photoPaths.indexOfLast { event.photoPath == it }.coerceAtLeast(0)
        postRouteEvent(CommentRouteEvent.Gallery(photoPaths, currentIndex))
    }

    private fun handleDeletePhoto(event: CommentUIEvent.PhotoListItemDeleteClick) {
        postUIState(stateManager.deleteCommentPhoto(event.photoPath))
    }

    private fun handleAddPhoto(event: CommentUIEvent.AddPhotoListItem) {
        postUIState(stateManager.addCommentPhoto(event.photoPath))
    }

    private fun handleAddAttachment(event: CommentUIEvent.AddFileListItem) {
        postUIState(stateManager.addCommentAttachment(event.fileInfo.path, event.fileInfo.name, event.fileInfo.mimeType))
    }

    private fun handleSendCommentClick() {
        // The button is disabled before the coroutine starts, so a second tap during a send cannot
        // start another request.
        postUIState(stateManager.setSendButtonEnable(false))
        // On failure the button is enabled again and the error is rethrown with a retry action
        // that repeats the whole send from the current state.
        launchWithError({
            postUIState(stateManager.setSendButtonEnable(true))
            throw it.addAction { handleSendCommentClick() }
        }) {
            postUIState(stateManager.createLoadingState(true))
            try {
                // All fields are read from this one snapshot, so later state changes do not affect
                // the request already being built.
                val currentState = stateManager.state
                // An existing comment id means the comment is being edited rather than created
                if (currentState.editCommentId != null) {
                    // Photos and attachments are passed as null when the state holds none, not as
                    // empty lists.
                    interactor.editComment(
                        taskId,
                        itemId,
                        currentState.editCommentId,
                        currentState.comment,
                        currentState.commentPhotos?.map { it.path },
                        currentState.commentAttachments?.map { Attachment(it.path, it.name, it.mimeType) }
                    )
                } else {
                    interactor.sendComment(
                        taskId,
                        itemId,
                        currentState.comment,
                        currentState.commentPhotos?.map { it.path },
                        currentState.commentAttachments?.map { Attachment(it.path, it.name, it.mimeType) }
                    )
                }
            } finally {
                // Runs on both success and failure, so loading is hidden before the error handler
                // re-enables the button and rethrows.
                postUIState(stateManager.createLoadingState(false))
            }
            // The button is enabled again after the request completes; a failure enables it in
            // the error handler above.
            postUIState(stateManager.setSendButtonEnable(true))
        }
    }
}
