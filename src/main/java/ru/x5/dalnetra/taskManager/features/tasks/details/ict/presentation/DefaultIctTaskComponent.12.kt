package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_document_queued_to_printer
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_rejection_failed
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_rejection_failed_commend_added
import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctErrorReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadTrigger
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctRejectInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctSubtaskTargetState

class DefaultIctTaskComponent(
    private val taskId: String,
    private val log: Logger,
) : DefaultBaseScreenComponent<IctTaskComponent.Intent, IctTaskComponent.State, IctTaskComponent.Effect, IctTaskComponent.Route>(),
    IctTaskComponent {

    /**
     * Requires both a selected reason and a rejecting subtask id; otherwise nothing is sent and
     * only a warning is logged.
     */
    private fun handleOnConfirmSubtaskReject() {
        val reason = state.value.selectedSubtaskRejectReason
        val subtaskId = state.value.currentRejectingSubtaskId

        if (reason != null && subtaskId != null) {
            // The free-text comment replaces the title only for the "other" reason with a
            // non-blank comment; a blank comment falls back to the reason title.
            val finalReason = if (reason.isOther && state.value.subtaskRejectReasonComment.isNotBlank()) {
                "Другое: ${state.value.subtaskRejectReasonComment}"
            } else {
                reason.title
            }

            log.d { "Confirming subtask reject: subtask=$subtaskId, reason=$finalReason" }

            val reject = IctRejectInfo(
                reason.id,
                reason.isOther,
                if (reason.isOther) state.value.subtaskRejectReasonComment.length else 0,
            )
            analytics.subtaskRejectConfirmClicked(subtaskRef(subtaskId), reject)

            launch {
                // Started before the call so the elapsed time in success and failure events covers
                // the whole state change.
                val request = analytics.requestStarted()
                // Once the state change is reported, later failures are not tracked as a failed change
                var stateChangeTracked = false
                try {
                    log.d { "Calling changeSubtaskStateUseCase..." }
                    // The "impossible" state string matches IctSubtaskTargetState.IMPOSSIBLE
                    // reported to analytics below.
                    changeSubtaskStateUseCase.invoke(
                        taskId,
                        subtaskId,
                        "impossible",
                        finalReason
                    )
                    analytics.subtaskStateChanged(elapsedMs(request), subtaskId, IctSubtaskTargetState.IMPOSSIBLE, reject)
                    stateChangeTracked = true

                    log.d { "changeSubtaskStateUseCase completed successfully" }

                    // Hide sheet
                    log.d { "Hiding bottom sheet..." }
                    // The sheet is hidden before the snackbar and reload, on both the success and
                    // error paths.
                    handleOnHideSubtaskRejectBottomSheet()

                    // Show rejected snackbar
                    log.d { "Showing snackbar..." }
                    showSubtaskRejectedSnackbar()

                    // Reload task data
                    log.d { "Reloading task data..." }
                    loadData(IctLoadTrigger.SUBTASK_REJECT)

                    log.d { "Subtask reject completed" }
                } catch (e: Exception) {
                    log.e(e) { "Error in changeSubtaskStateUseCase: ${e.message}" }
                    if (!stateChangeTracked && e !is CancellationException) {
                        analytics.subtaskStateChangeFailed(
                            elapsedMs(request), subtaskId, IctSubtaskTargetState.IMPOSSIBLE, reject, e.analyticsErrorType(),
                        )
                        analytics.errorShown(IctErrorReason.SUBTASK_ACTION_FAILED)
                    }
                    // Hide sheet even on error
                    handleOnHideSubtaskRejectBottomSheet()
                    // Show error snackbar
                    showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.ERROR,
                            title = getString(Res.string.ict_subtask_rejection_failed)
                        ),
                        SnackbarDuration.Short
                    )
                }
            }
        } else {
            log.w { "Cannot confirm subtask reject: no reason selected or no subtaskId" }
        }
    }

    private suspend fun showSubtaskRejectedSnackbar() {
        showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = getString(Res.string.ict_subtask_rejection_failed_commend_added)
            ),
            SnackbarDuration.Long
        )
    }

    private suspend fun showPrintSuccessSnackbar() {
        showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,
                title = getString(Res.string.ict_document_queued_to_printer)
            ),
            SnackbarDuration.Short
        )
    }

    /**
     * The title may be null, since the message is passed through unchanged.
     */
    private fun showPrintErrorSnackbar(message: String?) {
        showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = message,
            ),
            SnackbarDuration.Short
        )
    }

}
