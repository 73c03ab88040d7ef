/*
 * Runs the reject-reason dialog of a task screen. Picking a reason and typing a comment update the
 * screen state. Confirming turns that state into a reason text and sends the task to the
 * "impossible" state through changeTaskStateUseCase. On success it hides the sheet, shows a
 * snackbar, reloads the data and routes back after a pause. On failure it hides the sheet and
 * shows an error snackbar. Analytics events mark each step, and a reason must already be selected
 * in the state before confirming does anything.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_task_rejection_failed
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctCloseReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctErrorReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadTrigger
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctRejectInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctTaskTargetState
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.elapsedMs

class DefaultIctTaskComponent :
    DefaultBaseScreenComponent<IctTaskComponent.Intent, IctTaskComponent.State, IctTaskComponent.Effect, IctTaskComponent.Route>(),
    IctTaskComponent {

    /**
     * Task identifier passed to changeTaskStateUseCase when the reject is confirmed.
     */
    private val taskId: String
    private val log: Logger

    // === Task Reject Dialog Handlers ===

    private fun handleOnSelectRejectReason(reason: TaskRejectReason) {
        // Reports the click before the state changes, using the reason's id and isOther flag.
        analytics.rejectReasonClicked(reason.id, reason.isOther)
        log.d("Selected reject reason: ${reason.id} - ${reason.title}, isOther: ${reason.isOther}")
        // The comment is kept only when the new reason is the "other" one. Any other reason
        // empties it, so text typed for "other" is never carried over to a different reason.
        updateState {
            it.copy(
                selectedRejectReason = reason,
                // Clear comment if switching from "Other" to another reason
                rejectReasonComment = if (reason.isOther) it.rejectReasonComment else ""
            )
        }
        log.d("State updated: selectedRejectReason = ${state.value.selectedRejectReason?.title}")
    }

    /**
     * Stores the text as typed. Confirming reads it only when the selected reason is the "other"
     * one.
     */
    private fun handleOnRejectReasonCommentChange(comment: String) {
        updateState { it.copy(rejectReasonComment = comment) }
    }

    private fun handleOnConfirmTaskReject() {
        // With no reason selected, nothing is sent or reported; only a warning is logged.
        val selectedReason = state.value.selectedRejectReason ?: run {
            log.w("Cannot confirm task reject: no reason selected")
            return
        }

        // Determine final reason text
        val finalReason = if (selectedReason.isOther && state.value.rejectReasonComment.isNotBlank()) {
            "Другое: ${state.value.rejectReasonComment}"
        } else {
            selectedReason.title
        }

        log.d("Confirming task reject with reason: $finalReason")
        // commentLength is the raw character count of the comment, including surrounding spaces,
        // and is 0 for any reason that is not "other".
        analytics.rejectConfirmClicked(
            IctRejectInfo(
                reasonId = selectedReason.id,
                reasonIsOther = selectedReason.isOther,
                commentLength = if (selectedReason.isOther) state.value.rejectReasonComment.length else 0,
            )
        )

        launch {
            // The start mark is read later by elapsedMs for both the success and the failure
            // durations.
            val started = analytics.requestStarted()
            // Separates a failure of the use case itself from a failure in the UI steps that
            // follow it.
            var stateChanged = false

            try {
                log.d("Calling changeTaskStateUseCase...")
                val useCase = changeTaskStateUseCase
                useCase(
                    taskId = taskId,
                    newState = "impossible",
                    text = finalReason
                )
                analytics.taskStateChanged(
                    durationMs = started.elapsedMs(),
                    targetState = IctTaskTargetState.IMPOSSIBLE,
                    rejectReasonId = selectedReason.id,
                )
                // Set right after the success event, so an exception in the later steps is not
                // reported as a failed state change.
                stateChanged = true

                // Task state changed — return to the list.
                analytics.screenLeftBy(IctCloseReason.REJECTED)

                log.d("changeTaskStateUseCase completed successfully")

                // Close bottom sheet
                log.d("Hiding bottom sheet...")
                handleOnHideTaskRejectBottomSheet()

                // Show success message
                log.d("Showing snackbar...")
                showTaskRejectedSnackbar()

                // Reload task details
                log.d("Reloading task data...")
                // Reloads with the TASK_STATE_CHANGE trigger so the reload is told apart from
                // other loads.
                loadData(trigger = IctLoadTrigger.TASK_STATE_CHANGE)

                log.d("Task reject completed")

                // Navigate back to tasks list
                delay(2000.milliseconds)
                // Emitted only after the 2000 ms pause that follows the snackbar. If the coroutine
                // is cancelled during the pause, the Back route is never sent.
                route(IctTaskComponent.Route.Back)
            } catch (e: Exception) {
                // Rethrown so coroutine cancellation propagates instead of being handled as a
                // rejection error.
                if (e is CancellationException) throw e
                log.e("Error in changeTaskStateUseCase: ${e.message}", e)
                // Only failures before the state change count as a failed change, so an error
                // later in the success path is not reported. A CancellationException is rethrown
                // before any of this.
                if (!stateChanged && e !is CancellationException) {
                    analytics.taskStateChangeFailed(
                        durationMs = started.elapsedMs(),
                        targetState = IctTaskTargetState.IMPOSSIBLE,
                        rejectReasonId = selectedReason.id,
                        errorType = e.analyticsErrorType(),
                    )
                    analytics.errorShown(IctErrorReason.TASK_ACTION_FAILED)
                }
                // An exception before the state change closes the sheet and shows the rejection
                // error. One thrown after the state had already changed is only logged.
                if (stateChanged) return@launch
                // The sheet is closed on failure too, so the error snackbar is shown without the
                // dialog.
                handleOnHideTaskRejectBottomSheet()
                showSnackbar(
                    properties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        text = getString(Res.string.ict_task_rejection_failed)
                    ),
                    duration = SnackbarDuration.Short
                )
            }
        }
    }

}
