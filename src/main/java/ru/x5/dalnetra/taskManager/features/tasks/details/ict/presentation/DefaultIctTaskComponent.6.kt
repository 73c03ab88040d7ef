package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_image_deletion_failed
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_reopen_failed
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctErrorReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadTrigger
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctSubtaskTargetState

// Handlers that delete a subtask comment and a task attachment, reopening the subtask or removing
// the photo, reporting analytics and errors, and reloading the data afterwards.
class DefaultIctTaskComponent(
    componentContext: AppComponentContext,
    private val taskId: String,
) : DefaultBaseScreenComponent<IctTaskComponent.Intent, IctTaskComponent.State, IctTaskComponent.Effect, IctTaskComponent.Route>(
    componentContext,
), IctTaskComponent {

    private val log = Logger.withTag("DefaultIctTaskComponent")

    private fun handleOnDeleteCommentClick(subtaskId: String) {
        analytics.subtaskDeleteCommentClicked(subtaskRef(subtaskId))

        launch {
            // Taken before the try so the success and failure events measure their duration from
            // the same start.
            val startedAt = analytics.requestStarted()

            try {
                changeSubtaskStateUseCase(
                    taskId,
                    subtaskId,
                    "reopened",
                    null,
                )

                analytics.subtaskStateChanged(
                    startedAt.elapsedMs(),
                    subtaskId,
                    IctSubtaskTargetState.REOPENED,
                    null,
                )
            } catch (e: Exception) {
                log.e(e) { "Error resetting subtask status: ${e.message}" }
                // Cancellation is caught here too. It is still logged, but it is kept out of the
                // failure and error-shown analytics.
                if (e !is CancellationException) {
                    analytics.subtaskStateChangeFailed(
                        startedAt.elapsedMs(),
                        subtaskId,
                        IctSubtaskTargetState.REOPENED,
                        null,
                        e.analyticsErrorType(),
                    )
                    analytics.errorShown(IctErrorReason.SUBTASK_ACTION_FAILED)
                }
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = getString(Res.string.ict_subtask_reopen_failed),
                    ),
                    duration = SnackbarDuration.Short,
                )
            } finally {
                // Runs on success, failure and cancellation alike, so the data is reloaded
                // whichever way the request ended.
                loadData(IctLoadTrigger.COMMENT_DELETE)
            }
        }
    }

    private fun handleOnDeleteTaskAttachment(fileId: String) {
        // Read at click time, before the coroutine starts, so the reported position matches the
        // list the user saw.
        val photos = state.value.taskAttachedPhotos
        // photoNumber is the zero-based index, or null when the id is not in the list. With photos
        // [a, b, c], deleting b reports 1 of 3, and an unknown id reports null of 3.
        analytics.taskDeletePhotoClicked(
            photoNumber = photos.indexOfFirst { it.id == fileId }.takeIf { it >= 0 },
            totalPhotos = photos.size,
        )

        launch {
            val startedAt = analytics.requestStarted()
            try {
                updateState { it.copy(isLoading = true) }
                deleteTaskAttachmentUseCase(taskId, fileId)
                analytics.photoDeleted(startedAt.elapsedMs(), null)
            } catch (e: Exception) {
                log.e(e) { "Failed to delete task attachment" }
                // As with the comment deletion, a cancelled request is not counted as a failure.
                if (e !is CancellationException) {
                    analytics.photoDeleteFailed(
                        startedAt.elapsedMs(),
                        null,
                        e.analyticsErrorType(),
                    )
                    analytics.errorShown(IctErrorReason.TASK_ACTION_FAILED)
                }
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = getString(Res.string.ict_image_deletion_failed),
                    ),
                    duration = SnackbarDuration.Short,
                )
            } finally {
                // Reloads after any outcome, so the photo list reflects whatever the delete
                // actually left behind.
                loadData(IctLoadTrigger.PHOTO_DELETE)
            }
        }
    }

}
