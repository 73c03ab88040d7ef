/*
 * Drives the screen for one regular task by turning each UI event into interactor calls, UI states
 * and route events. Init must come first because it stores the task id that every later handler
 * reads. LoadData starts collecting the task stream, which keeps `task` and the UI state current,
 * and then asks the interactor to load the task. Each network-style action shows a loading state,
 * clears it in a finally block, and on failure rethrows the error with retry actions attached.
 */
package ru.x5.mrm.regularTasks.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.comments.domain.AttachmentInteractor
import ru.x5.mrm.comments.ui.AttachmentData
import ru.x5.mrm.comments.ui.EditCommentData
import ru.x5.mrm.comments.ui.InitCommentData
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.regularTasks.domain.RegularTask
import ru.x5.mrm.regularTasks.domain.RegularTaskInteractor
import ru.x5.mrm.regularTasks.ui.model.RegularTaskRouteEvent
import ru.x5.mrm.regularTasks.ui.model.RegularTaskUIEvent
import ru.x5.mrm.regularTasks.ui.model.RegularTaskUIState

class RegularTaskViewModel(
    regularTaskStateManager: RegularTaskStateManager,
    private val interactor: RegularTaskInteractor,
    private val attachmentInteractor: AttachmentInteractor
) : BaseViewModel<
        RegularTaskUIEvent,
        RegularTaskUIState,
        RegularTaskRouteEvent,
        RegularTaskStateManager>(regularTaskStateManager) {

    /**
     * Set only by the Init event, so any handler that runs before Init fails on this lateinit
     * property.
     */
    private lateinit var taskId: String
    /**
     * Assigned on every emission of the task stream, so photo clicks, reassign and status changes
     * fail if they arrive before the first emission.
     */
    lateinit var task: RegularTask

    override fun handleUIEvent(event: RegularTaskUIEvent) = when (event) {
        is RegularTaskUIEvent.Init -> handleInitEvent(event)
        RegularTaskUIEvent.LoadData -> handleLoadData()
        is RegularTaskUIEvent.Instruction -> handleInstruction(event)
        RegularTaskUIEvent.Start -> handleStartEvent()
        RegularTaskUIEvent.Complete -> handleCompleteEvent()
        RegularTaskUIEvent.Reassign -> handleReassignEvent()
        is RegularTaskUIEvent.CommentPhotoClick -> handleCommentPhotoClick(event)
        is RegularTaskUIEvent.EditCommentClick -> handleEditComment(event)
        is RegularTaskUIEvent.DeleteCommentClick -> handleDeleteCommentClick(event)
        is RegularTaskUIEvent.DeleteComment -> handleDeleteComment(event)
        is RegularTaskUIEvent.CommentAttachmentItemClick -> handleCommentAttachmentItemClick(event.attachmentId)
        RegularTaskUIEvent.OpenComment -> handleOpenComment()
        RegularTaskUIEvent.BringBack -> handleChangeStatusToReopened()
        RegularTaskUIEvent.Pause -> handlePause()
        RegularTaskUIEvent.Resume -> handleResume()
        RegularTaskUIEvent.StoragePermissionGranted -> handleStoragePermissionGranted()
    }

    private fun handleEditComment(event: RegularTaskUIEvent.EditCommentClick) {
        val initData = event.comment.run {
            EditCommentData(
                taskId = taskId,
                hintText = stateManager.getCommentHint(),
                supportText = stateManager.getCommentHelper(),
                commentId = id,
                comment = text,
                attachmentData = AttachmentData(attachedPhotoPaths, attachments)
            )
        }
        postRouteEvent(RegularTaskRouteEvent.EditComment(initData))
    }

    private fun handleDeleteCommentClick(event: RegularTaskUIEvent.DeleteCommentClick) {
        postRouteEvent(RegularTaskRouteEvent.DeleteAlert(event.commentId))
    }

    private fun handleDeleteComment(event: RegularTaskUIEvent.DeleteComment) {
        // On failure the error is rethrown with an action attached that repeats this same
        // deletion.
        launchWithError({ throw it.addAction(action = { handleDeleteComment(event) }) }) {
            postUIState(stateManager.createLoadingState(true))
            // The finally block turns the loading state off whether or not the delete throws.
            try {
                interactor.deleteComment(event.commentId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun handleCommentAttachmentItemClick(attachmentId: Int) {
        // Only records the attachment id as a pending permission request; the download waits for
        // the StoragePermissionGranted event.
        postUIState(stateManager.showRequestStoragePermission(attachmentId))
    }

    private fun handleStoragePermissionGranted() {
        // If no request is pending, the grant does nothing.
        stateManager.state.showRequestStoragePermission?.let { attachmentId ->
            launchWithError({ throw it.addAction(action = { handleCommentAttachmentItemClick(attachmentId) }) }) {
                postUIState(stateManager.createLoadingState(true))

                val data = try {
                    attachmentInteractor.getOrDownload(attachmentId)
                } finally {
                    postUIState(stateManager.createLoadingState(false))
                }
                // The pending request is cleared only after a successful download, so after a
                // failure it stays set.
                stateManager.cancelRequestStoragePermission()
                postRouteEvent(RegularTaskRouteEvent.OpenFile(data.localPath, data.contentType))
            }
        }
    }

    private fun handleOpenComment() {
        val initData = InitCommentData(
            taskId = taskId,
            hintText = stateManager.getCommentHint(),
            supportText = stateManager.getCommentHelper()
        )
        postRouteEvent(RegularTaskRouteEvent.InitComment(initData))
    }

    private fun handleCommentPhotoClick(event: RegularTaskUIEvent.CommentPhotoClick) {
        val photos = mutableListOf<String>()
        task.comments.forEach { photos.addAll(it.photos) }
        // Photos from all comments are flattened and the last match is used: for [a, b, a] a click
        // on a gives 2, and an unknown path falls back to 0.
        val position = photos.indexOfLast { it == event.photoPath }
        postRouteEvent(RegularTaskRouteEvent.Gallery(photos, if (position != -1) position else 0))
    }

    private fun handleInstruction(event: RegularTaskUIEvent.Instruction) {
        postRouteEvent(RegularTaskRouteEvent.Instruction(event.instruction))
    }

    private fun handleStartEvent() {
        changeTaskState(StateType.PROGRESS)
    }

    private fun handleCompleteEvent() {
        // The callback runs only after updateStatus returns, so Finish is posted only when the
        // status change succeeds.
        changeTaskState(StateType.READY, {
            postRouteEvent(RegularTaskRouteEvent.Finish)
        })
    }

    private fun handlePause() {
        changeTaskState(StateType.PAUSE)
    }

    private fun handleResume() {
        // Resume and Start send the same PROGRESS state.
        changeTaskState(StateType.PROGRESS)
    }

    private fun handleReassignEvent() {
        postRouteEvent(RegularTaskRouteEvent.Reassign(task.id))
    }

    private fun changeTaskState(
        state: StateType,
        afterChangeCallback: (() -> Unit)? = null,
        isForce: Boolean? = null
    ) {
        // Two retry actions are attached: one repeats the update with isForce set to true, and the
        // other repeats it with isForce left null.
        launchWithError({
            throw it.addAction(
                { changeTaskState(state, afterChangeCallback, true) },
                { changeTaskState(state, afterChangeCallback) }
            )
        }) {
            postUIState(stateManager.createLoadingState(true))
            try {
                interactor.updateStatus(task.id, state, isForce)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            // Skipped when the update throws, because the exception leaves the block before this
            // line.
            afterChangeCallback?.invoke()
        }
    }

    private fun handleInitEvent(event: RegularTaskUIEvent.Init) {
        // A missing bundle or key throws immediately, which leaves taskId uninitialised.
        taskId = event.bundle?.getString("regular_task_key")
            ?: throw NullPointerException("regular_task_key is null")
    }

    private fun handleLoadData() {
        // The result of loadTask is discarded, so the screen shows only what arrives through this
        // subscription.
        subscribeOnTask(taskId)
        loadTask(taskId)
    }

    private fun loadTask(taskId: String) {
        launchWithError({ throw it.addAction(action = { loadTask(taskId) }) }) {
            postUIState(stateManager.createLoadingState(true))
            try {
                interactor.loadTask(taskId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun subscribeOnTask(taskId: String) {
        // Plain launch with no retry handling, and each LoadData event starts one more collector
        // on the same task.
        launch {
            interactor.subscribeOnTask(taskId)
                .collect {
                    task = it
                    postUIState(stateManager.updateTask(it))
                }
        }
    }

    private fun handleChangeStatusToReopened(isForce: Boolean? = null) {
        launchWithError({
            throw it.addAction(
                { handleChangeStatusToReopened(true) },
                { handleChangeStatusToReopened() }
            )
        }) {
            postUIState(stateManager.createLoadingState(true))
            try {
                // Uses taskId rather than task.id, so reopening does not depend on the stream
                // having emitted yet.
                interactor.updateStatus(taskId, StateType.REOPENED, isForce)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            // Reached only if the status update succeeds, so a failed reopen keeps the screen
            // open.
            postRouteEvent(RegularTaskRouteEvent.Finish)
        }
    }
}
