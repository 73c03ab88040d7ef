/*
 * Runs the logic of a task details screen. It shows snackbars for sending attached files to a PC,
 * for previews that cannot be shown and for failed uploads, and it changes one subtask in state by
 * its id. Start, complete and reject actions record analytics where they need it, then call
 * handleTaskStateChange with a state string, an optional reason and an IctTaskTargetState. Each
 * error snackbar closes through hideSnackbar from both its button and its dismiss callback.
 * Subtask edits go through updateStateBy, which copies the subtasks list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_preview_unavailable
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_preview_unavailable_description
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_preview_unavailable_short
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_send_error
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_send_success
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_file_upload_failed
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_ok_button
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctTaskTargetState
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

/**
 * Screen component typed on IctTaskComponent's Intent, State, Effect and Route, with its
 * interactors and services passed in through the constructor.
 */
internal class DefaultIctTaskComponent(
    componentContext: ComponentContext,
    private val parameters: IctTaskComponent.Parameters,
    private val getProjectWithTasksAndQuestionInteractor: GetProjectWithTasksAndQuestionInteractor,
    private val saveVisitInteractor: SaveVisitInteractor,
    private val getProjectInteractor: GetProjectInteractor,
    private val getAvailableActionsInteractor: GetAvailableActionsInteractor,
    private val updateTaskInteractor: UpdateTaskInteractor,
    private val sendTaskSuccessInteractor: ict.interactor.SendTaskSuccessInteractor,
    private val getCameraConfigurationInteractor: GetCameraConfigurationInteractor,
    private val messageService: MessageService,
    private val createIctTaskAnalyticsInteractor: CreateIctTaskAnalyticsInteractor,
    private val observeResumeTimerInteractor: ObserveResumeTimerInteractor,
    private val getDictionariesInteractor: GetDictionariesInteractor,
) : DefaultBaseScreenComponent<
        IctTaskComponent.Intent,
        IctTaskComponent.State,
        IctTaskComponent.Effect,
        IctTaskComponent.Route
        >(componentContext),
    IctTaskComponent {
    // Success snackbar with a title only, no buttons and a short duration.
    private suspend fun showSendToPcSuccessSnackbar() {
        showSnackbar(
            snackbar = SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,
                title = getString(Res.string.ict_attached_files_send_success),
            ),
            duration = SnackbarDuration.Short,
        )
    }

    private suspend fun showPreviewUnavailableSnackbar() {
        // Read once so that the title and the description depend on the same value, even if state
        // changes while the strings load.
        val isSendToPcEnabled = state.value.isSendToPcEnabled
        // When sending to a PC is enabled, the full title is used and a description is added.
        // Otherwise the short title is used, and takeIf turns the description into null.
        val title =
            if (isSendToPcEnabled) {
                getString(Res.string.ict_attached_files_preview_unavailable)
            } else {
                getString(Res.string.ict_attached_files_preview_unavailable_short)
            }
        showSnackbar(
            snackbar = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = title,
                description = getString(Res.string.ict_attached_files_preview_unavailable_description)
                    .takeIf { isSendToPcEnabled },
                buttons = listOf(
                    SnackbarProperties.Button(
                        text = getString(Res.string.ict_ok_button),
                        onClick = ::hideSnackbar,
                    ),
                ),
                onDismissed = ::hideSnackbar,
            ),
            duration = SnackbarDuration.Long,
        )
    }

    // The description is a fixed literal, not a resource string. This is the only snackbar here
    // that passes no duration, so showSnackbar's default for that parameter applies.
    private suspend fun showFileLoadErrorSnackbar() {
        showSnackbar(
            snackbar = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = getString(Res.string.ict_file_upload_failed),
                description = "Повторите попытку позже",
                buttons = listOf(
                    SnackbarProperties.Button(
                        text = getString(Res.string.ict_ok_button),
                        onClick = ::hideSnackbar,
                    ),
                ),
                onDismissed = ::hideSnackbar,
            ),
        )
    }

    // Each subtask whose id equals subtaskId is replaced by update(it), and all other subtasks are
    // kept as they are. If no id matches, the list keeps the same contents. If several subtasks
    // share the id, each of them is updated.
    private fun updateSubtaskStatus(subtaskId: String, update: (SubtaskModel) -> SubtaskModel) {
        updateStateBy {
            copy(subtasks = subtasks.map { if (it.id == subtaskId) update(it) else it })
        }
    }

    // The caller's description is passed through unchanged and may be null.
    private suspend fun showSendToPcErrorSnackbar(
        description: String?,
    ) {
        showSnackbar(
            snackbar = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = getString(Res.string.ict_attached_files_send_error),
                description = description,
                buttons = listOf(
                    SnackbarProperties.Button(
                        text = getString(Res.string.ict_ok_button),
                        onClick = ::hideSnackbar,
                    ),
                ),
                onDismissed = ::hideSnackbar,
            ),
            duration = SnackbarDuration.Short,
        )
    }

    private fun handleOnStartTaskClick() {
        // The analytics event is sent before the state change is requested.
        analytics.startClicked()
        handleTaskStateChange(
            state = "progress",
            stateReason = null,
            targetState = IctTaskTargetState.PROGRESS,
        )
    }

    private fun handleOnCompleteTaskClick() {
        val subtasks = state.value.subtasks
        // Reports the current enabled flag with the counts. For example, with three subtasks of
        // which two are COMPLETED, completedCount is 2 and totalCount is 3. This method does not
        // check completeEnabled itself, so the state change that follows is requested either way.
        analytics.finishClicked(
            isEnabled = state.value.completeEnabled,
            completedCount = subtasks.count { it.status == SubtaskStatus.COMPLETED },
            totalCount = subtasks.size,
        )
        handleTaskStateChange(
            state = "completed",
            stateReason = null,
            targetState = IctTaskTargetState.COMPLETED,
        )
    }

    private fun handleOnRejectTaskClick() {
    }

    private fun handleOnRejectTaskConfirm(reason: String) {
        // A blank reason such as "   " becomes null. Any other reason is passed on as given,
        // without trimming.
        handleTaskStateChange(
            state = "impossible",
            stateReason = reason.takeIf(String::isNotBlank),
            targetState = IctTaskTargetState.IMPOSSIBLE,
        )
    }

    // Applies update to every subtask whose id matches, inside a single state update. Subtasks
    // that do not match are left untouched.
    private fun updateSubtask(subtaskId: String, update: (SubtaskModel) -> SubtaskModel) {
        updateStateBy {
            copy(subtasks = subtasks.map { if (it.id == subtaskId) update(it) else it })
        }
    }
}
