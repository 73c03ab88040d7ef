/*
 * Handles the user's actions on the subtasks of one task screen: expanding and collapsing a
 * subtask, starting it, completing it, opening the reject-reason sheet and opening photo hints in
 * a gallery. State is read from state.value and changed only through updateState, which builds
 * each new State from the previous one. Starting and completing run in launched coroutines that
 * call changeSubtaskStateUseCase with taskId and a state string, then reload through loadData; if
 * the call fails, an error snackbar is shown instead. The toggle, complete, reject and hint
 * handlers report analytics before they change state or navigate.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_task_finishing_failed
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_task_start_failed
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctErrorReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadTrigger
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctSubtaskTargetState
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

/**
 * Each instance is bound to one taskId for its whole life and starts from a default State().
 */
internal class DefaultIctTaskComponent(
    componentContext: ComponentContext,
    screenUseCase: ScreenUseCase,
    viewModelUseCase: ViewModelUseCase,
    private val taskId: String
) : IctTaskComponent, DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    screenUseCase = screenUseCase,
    viewModelUseCase = viewModelUseCase,
    initialState = State()
) {

    private val log = Logger.withTag("DefaultIctTaskComponent")

    private fun handleOnSubtaskToggleClick(subtaskId: String) {
        val subtask = subtaskOf(subtaskId)
        // Taken from the current state before the update below, so analytics reports the direction
        // of this click: an id not yet in expandedSubtaskIds means the click expands it.
        val isExpanding = subtaskId !in state.value.expandedSubtaskIds
        analytics.subtaskToggled(
            subtask = subtaskRef(subtaskId),
            expanding = isExpanding,
            status = subtask?.status ?: SubtaskStatus.PENDING,
            hasPhotoRequirement = (subtask?.photoAttachmentConfig?.maxCount ?: 0) > 0
        )
        // The membership check is repeated against the state passed into the lambda, so the toggle
        // uses the state being updated.
        updateState { state ->
            if (subtaskId in state.expandedSubtaskIds) {
                state.withSubtaskCollapsed(subtaskId)
            } else {
                state.withSubtaskExpanded(subtaskId)
            }
        }
    }

    private fun handleOnStartSubtaskClick(subtaskId: String) {
        launch {
            try {
                changeSubtaskStateUseCase(
                    taskId = taskId,
                    subtaskId = subtaskId,
                    newState = "progress",
                    rejectReasonId = null
                )
                // Runs only when the use case returns normally, so the data is not reloaded after
                // a failed start.
                loadData(IctLoadTrigger.SUBTASK_COMPLETE)
            } catch (e: Exception) {
                log.e(e) { "Error starting subtask: ${e.message}" }
                // Cancellation is rethrown so that cancelling the coroutine ends it without
                // showing the error snackbar.
                if (e is CancellationException) throw e
                showSnackbar(
                    properties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        text = getString(Res.string.ict_task_start_failed)
                    ),
                    duration = SnackbarDuration.Short
                )
            }
        }
    }

    private fun handleOnCompleteSubtaskClick(subtaskId: String) {
        val subtask = subtaskOf(subtaskId)
        analytics.subtaskCompleteClicked(
            subtask = subtaskRef(subtaskId),
            photoCurrentCount = subtask?.photoAttachmentConfig?.currentCount ?: 0,
            photoMaxCount = subtask?.photoAttachmentConfig?.maxCount ?: 0
        )
        launch {
            // Taken before the use case call, so elapsedMs in both the success and the failure
            // event measures that call.
            val request = analytics.requestStarted()
            try {
                changeSubtaskStateUseCase(
                    taskId = taskId,
                    subtaskId = subtaskId,
                    newState = "completed",
                    rejectReasonId = null
                )
                analytics.subtaskStateChanged(
                    durationMs = request.elapsedMs(),
                    subtaskId = subtaskId,
                    targetState = IctSubtaskTargetState.COMPLETED,
                    rejectReasonId = null
                )
            } catch (e: Exception) {
                log.e(e) { "Error completing subtask: ${e.message}" }
                if (e is CancellationException) throw e
                if (e !is CancellationException) {
                    analytics.subtaskStateChangeFailed(
                        durationMs = request.elapsedMs(),
                        subtaskId = subtaskId,
                        targetState = IctSubtaskTargetState.COMPLETED,
                        rejectReasonId = null,
                        errorType = e.analyticsErrorType()
                    )
                    analytics.errorShown(errorReason = IctErrorReason.SUBTASK_ACTION_FAILED)
                }
                showSnackbar(
                    properties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        text = getString(Res.string.ict_task_finishing_failed)
                    ),
                    duration = SnackbarDuration.Short
                )
                // Leaves the coroutine after the error snackbar, so loadData below runs only after
                // a successful completion.
                return@launch
            }
            loadData(IctLoadTrigger.SUBTASK_COMPLETE)
        }
    }

    private fun handleOnCannotCompleteSubtaskClick(subtaskId: String) {
        val subtask = subtaskRef(subtaskId)
        analytics.subtaskCannotCompleteClicked(subtask = subtask)
        analytics.subtaskRejectSheetOpened(subtask = subtask)
        // Opens the reject sheet for this subtask with the task-level reasons. It clears the
        // expanded reason and the comment, so a choice from an earlier opening does not carry
        // over.
        updateState {
            it.copy(
                // Открываем модалку причин отказа
                isSubtaskRejectReasonsSheetVisible = true,
                subtaskIdForReject = subtaskId,
                rejectReasons = taskRejectReasons,
                expandedRejectReasonId = null,
                rejectComment = ""
            )
        }
    }

    private fun handleOnCommentChange(subtaskId: String, comment: String) {
        updateSubtask(subtaskId) { current -> current.copy() }
    }

    private fun handleOnPhotoHintClick(imageUrl: String, subtaskId: String) {
        val subtask = subtaskOf(subtaskId)
        val hints = subtask?.photoHints ?: emptyList()
        analytics.subtaskPhotoHintClicked(
            subtask = subtaskRef(subtaskId),
            index = hints.indexOfFirst { it.imageUrl == imageUrl }.takeIf { it >= 0 },
            hintCount = hints.size
        )
        val currentState = state.value
        // The gallery gets the hint URLs of all subtasks, flattened in order. For example, if
        // subtask A has 2 hints and B has 1, clicking B's hint gives index 2. indexOf returns the
        // first match, so a URL that appears twice opens at its earliest position.
        val allHintImages = currentState.subtasks.flatMap { st -> st.photoHints.map { it.imageUrl } }
        val index = allHintImages.indexOf(imageUrl)
        // When the URL is not found in any subtask, no route is emitted.
        if (index >= 0) {
            route(Route.GalleryScreen(allHintImages, index))
        }
    }

}
