/*
 * View model for a dialog that writes a new comment or edits an existing one on a task or a task
 * product. The Init event records the comment's text, photos and attachments as originals and
 * copies them into mutable current fields. Each edit event changes the current fields and posts a
 * new UI state, with the button enabled only while current differs from original. Send or Save
 * passes the current fields to the interactor and routes on success, and Back asks for
 * confirmation while unsaved changes exist. Init must arrive first; otherwise the originals stay
 * empty and the parent is null.
 */
package ru.x5.mrm.comments.ui.compose

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.comments.domain.CommentsInteractor
import ru.x5.mrm.comments.ui.compose.model.CommentDialogRouteEvent
import ru.x5.mrm.comments.ui.compose.model.CommentDialogUIEvent
import ru.x5.mrm.comments.ui.compose.model.CommentDialogUIState
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTask
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTaskProduct
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.Attachment

internal class CommentDialogViewModel :
    BaseScreenViewModel<CommentDialogUIEvent, CommentDialogUIState, CommentDialogRouteEvent, CommentDialogStateManager>(
        "commentDialog"
    ) {
    /**
     * The state manager and the interactor are both taken from the same scope.
     */
    override fun initStateManager(): CommentDialogStateManager = scope.get()
    private val interactor: CommentsInteractor = scope.get()

    /**
     * Null when the dialog creates a new comment; Save then passes an empty string as the comment
     * id.
     */
    private var commentId: String? = null

    private var parentData: UiCommentParentData? = null

    /**
     * The current fields hold what the user is editing, and the original fields below hold the
     * snapshot from Init. Photos and attachments are sets, so change detection ignores their
     * order.
     */
    private var currentText = ""
    private var currentPhotos = mutableSetOf<String>()
    private var currentAttachments = mutableSetOf<Attachment>()

    private var originalText = ""
    private var originalPhotos = setOf<String>()
    private var originalAttachments = setOf<Attachment>()

    override fun handleUIEvent(event: CommentDialogUIEvent) {
        when (event) {
            is CommentDialogUIEvent.BackClick -> handleClose()
            is CommentDialogUIEvent.AddFileClick -> handleAddFileClick()
            is CommentDialogUIEvent.AddFile -> handleAddFile(event)
            is CommentDialogUIEvent.ClickFile -> handleClickFile(event)
            is CommentDialogUIEvent.DeleteFile -> handleDeleteFile(event)
            is CommentDialogUIEvent.AddPhotosClick -> handleAddPhotoClick()
            is CommentDialogUIEvent.AddPhotos -> handleAddPhotos(event)
            is CommentDialogUIEvent.DeletePhoto -> handleDeletePhoto(event)
            is CommentDialogUIEvent.ClickPhoto -> handleClickPhoto(event)
            is CommentDialogUIEvent.TextChanged -> handleTextChanged(event)
            is CommentDialogUIEvent.Init -> handleInit(event)
            is CommentDialogUIEvent.Save -> handleSendOrSave(isSave = true)
            is CommentDialogUIEvent.Send -> handleSendOrSave()
        }
    }

    private fun handleInit(event: CommentDialogUIEvent.Init) {
        parentData = event.parentData
        commentId = event.uiCommentData?.id
        originalText = event.uiCommentData?.text ?: ""
        originalPhotos = event.uiCommentData?.photos?.toSet() ?: setOf()
        // Incoming attachments are converted to the same Attachment type that current attachments
        // use, so the two sets can be compared by equality.
        originalAttachments = event.uiCommentData?.attachments?.map {
            Attachment(
                id = it.attachmentId,
                name = it.fileName,
                path = it.path,
                url = it.url,
                type = it.mimeType
            )
        }?.toSet() ?: setOf()

        currentText = originalText
        // Copies are needed so that later edits to the current sets leave the originals untouched;
        // sharing one set would make isCommentChanged always return false.
        currentPhotos = originalPhotos.toMutableSet()
        currentAttachments = originalAttachments.toMutableSet();
        postUiState(
            stateManager.update(
                text = currentText,
                photos = currentPhotos,
                attachments = currentAttachments,
                isButtonEnabled = isCommentChanged()
            )
        )
    }

    /**
     * Example: the original text is "ok", and the user types "okay" and then deletes back to "ok";
     * all three comparisons are equal, so the button is disabled again.
     */
    private fun isCommentChanged(): Boolean {
        return originalText != currentText
                || originalPhotos != currentPhotos
                || originalAttachments != currentAttachments
    }

    private fun handleSendOrSave(isSave: Boolean = false) {
        val parentId = parentData
        // A task parent gives only a task id. A task product parent gives its task id plus its own
        // id as the item id. Any other parent, including null, gives two nulls, and the task id is
        // then sent as an empty string.
        val (taskId, productId) = when (parentId) {
            is UiCommentParentDataTask -> parentId.id to null
            is UiCommentParentDataTaskProduct -> parentId.taskId to parentId.id
            else -> null to null
        }
        // On failure the error is rethrown with a retry action that repeats the same send or save.
        // The retry reads the current fields as they are when it runs.
        launchWithError({
            throw it.addAction { handleSendOrSave(isSave) }
        }) {
            // The finally block clears the loading indicator even when the interactor call throws.
            try {
                postLoadingState(true)
                if (isSave) {
                    // Empty text and empty photo or attachment collections are sent as null, not
                    // as empty values.
                    interactor.editCommentSuspend(
                        taskId = taskId ?: "",
                        itemId = productId,
                        commentId = commentId ?: "",
                        text = currentText.takeIf { it.isNotEmpty() },
                        attachedPhotoPaths = currentPhotos.takeIf { it.isNotEmpty() }?.toList(),
                        attachedAttachments = currentAttachments.map {
                            // Only path, name and mime type reach the domain attachment; the id
                            // and url are dropped.
                            ru.x5.mrm.comments.domain.model.Attachment(
                                path = it.path,
                                name = it.name,
                                mimeType = it.type
                            )
                        }.takeIf { it.isNotEmpty() }
                    )
                    postRouteEvent(CommentDialogRouteEvent.CommentEdited)
                } else {
                    // Same argument rules as the edit call, without a comment id, since this
                    // creates a new comment.
                    interactor.sendCommentSuspend(
                        taskId = taskId ?: "",
                        itemId = productId,
                        text = currentText.takeIf { it.isNotEmpty() },
                        attachedPhotoPaths = currentPhotos.takeIf { it.isNotEmpty() }?.toList(),
                        attachedAttachments = currentAttachments.map {
                            ru.x5.mrm.comments.domain.model.Attachment(
                                path = it.path,
                                name = it.name,
                                mimeType = it.type
                            )
                        }.takeIf { it.isNotEmpty() }
                    )
                    postRouteEvent(CommentDialogRouteEvent.CommentSent)
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleDeletePhoto(event: CommentDialogUIEvent.DeletePhoto) {
        // Removing a path that is not in the set changes nothing, but a state is still posted.
        currentPhotos.remove(event.photoPath)
        postUiState(
            stateManager.update(
                text = currentText,
                photos = currentPhotos,
                attachments = currentAttachments,
                isButtonEnabled = isCommentChanged()
            )
        )
    }

    private fun handleTextChanged(event: CommentDialogUIEvent.TextChanged) {
        currentText = event.text
        postUiState(
            stateManager.update(
                text = currentText,
                photos = currentPhotos,
                attachments = currentAttachments,
                isButtonEnabled = isCommentChanged()
            )
        )
    }

    private fun handleAddPhotos(event: CommentDialogUIEvent.AddPhotos) {
        // The new paths are added first and the existing ones after, so in iteration order new
        // photos come before old ones. A path present in both keeps its new position: current [a,
        // b] plus new [b, c] gives [b, c, a].
        val newSet = mutableSetOf<String>()
        newSet.addAll(event.photoPaths)
        newSet.addAll(currentPhotos)
        currentPhotos = newSet

        postUiState(
            stateManager.update(
                text = currentText,
                photos = currentPhotos,
                attachments = currentAttachments,
                isButtonEnabled = isCommentChanged()
            )
        )
    }

    private fun handleAddFile(event: CommentDialogUIEvent.AddFile) {
        if (event.fileInfo.mimeType?.contains("image") == true) {
            currentPhotos.add(event.fileInfo.path)
            postUiState(
                stateManager.update(
                    text = currentText,
                    photos = currentPhotos,
                    attachments = currentAttachments,
                    isButtonEnabled = isCommentChanged()
                )
            )
        } else {
            // An id of -1 marks a file added locally in this dialog; handleClickFile checks for it
            // to open the file from its path rather than fetching it.
            currentAttachments.add(
                Attachment(
                    id = -1,
                    name = event.fileInfo.name ?: "",
                    path = event.fileInfo.path,
                    url = "",
                    type = event.fileInfo.mimeType ?: "*/*",
                )
            )
            postUiState(
                stateManager.update(
                    text = currentText,
                    photos = currentPhotos,
                    attachments = currentAttachments,
                    isButtonEnabled = isCommentChanged()
                )
            )
        }
    }

    private fun handleClickFile(event: CommentDialogUIEvent.ClickFile) {
        // The first attachment with the clicked path is used; if none matches, nothing happens.
        currentAttachments.firstOrNull { it.path == event.filePath }?.let { file ->
            if (file.id != -1) {
                // An attachment that came with the comment is fetched or downloaded by its id,
                // then opened with the path and mime type the interactor returns.
                getOrDownloadAttachment(file.id)
            } else {
                postRouteEvent(CommentDialogRouteEvent.OpenFile(file.path, file.type))
            }
        }
    }

    private fun getOrDownloadAttachment(attachmentId: Int) {
        launchWithError({
            // The retry action repeats the fetch for the same attachment id.
            throw it.addAction { getOrDownloadAttachment(attachmentId) }
        }) {
            try {
                postLoadingState(true)
                val res =
                    interactor.getOrDownloadAttachment(attachmentId)
                postRouteEvent(CommentDialogRouteEvent.OpenFile(res.path, res.mimeType))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleDeleteFile(event: CommentDialogUIEvent.DeleteFile) {
        // Every attachment with this path is removed, not only the first one.
        currentAttachments.removeIf { it.path == event.filePath }
        postUiState(
            stateManager.update(
                text = currentText,
                photos = currentPhotos,
                attachments = currentAttachments,
                isButtonEnabled = isCommentChanged()
            )
        )
    }

    private fun handleAddPhotoClick() {
        // Only routes; the taken photos come back later as an AddPhotos event.
        postRouteEvent(CommentDialogRouteEvent.TakePhoto)
    }

    private fun handleClickPhoto(event: CommentDialogUIEvent.ClickPhoto) {
        // The position follows the set's iteration order and is -1 if the path is absent. The
        // gallery receives a list copy of the photos.
        val position = currentPhotos.indexOf(event.photoPath)
        postRouteEvent(
            CommentDialogRouteEvent.Gallery(
                photos = currentPhotos.toMutableList(),
                index = position
            )
        )
    }

    private fun handleAddFileClick() {
        // Only routes; the chosen file comes back later as an AddFile event.
        postRouteEvent(CommentDialogRouteEvent.ChooseFile)
    }

    private fun handleClose() {
        // With no changes the dialog goes back at once. With changes, only the positive button of
        // the confirmation goes back; the negative callback does nothing, so the user stays here
        // with the edits kept.
        val hasChanges = isCommentChanged()
        if (hasChanges) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.quitWithoutSave,
                    message = stateManager.allChangesWillBeDiscarded,
                    positiveButtonText = stateManager.quit,
                    positiveButtonCallback = {
                        postRouteEvent(CommentDialogRouteEvent.Back)
                    },
                    negativeButtonText = stateManager.cancel,
                    negativeButtonCallback = {}
                )
            )
        } else {
            postRouteEvent(CommentDialogRouteEvent.Back)
        }
    }

}
