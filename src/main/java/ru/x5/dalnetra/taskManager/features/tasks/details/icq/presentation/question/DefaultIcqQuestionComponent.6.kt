package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqAutosaveTrigger
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqBackSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqExitSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqNavigationDirection
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqQuestionCloseReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqQuestionLeaveReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.BackStep
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.IcqDismissSource

// Submit retry, back navigation, exit and exit-dialog handling.
// Members used here but declared elsewhere in the class:
//   private fun getAnalytics(): IcqQuestionAnalytics
//   private fun isBusyOrBlocked(): Boolean
//   private suspend fun submit()
//   private fun showAutosaveErrorDialog(errorType: String, pendingAction: IcqAutosaveTrigger, onRetry: () -> Unit)
//   private fun pushHistory(questionId: String)
//   private suspend fun autosave(question: UiQuestion, trigger: IcqAutosaveTrigger): Throwable?
//   private suspend fun loadQuestion(questionId: String, direction: IcqNavigationDirection, leaveReason: IcqQuestionLeaveReason, commitHistory: () -> Unit): Boolean
internal class DefaultIcqQuestionComponent :
    DefaultBaseScreenComponent<IcqQuestionComponent.Intent, IcqQuestionComponent.State, IcqQuestionComponent.Effect, IcqQuestionComponent.Route>,
    IcqQuestionComponent {

    private var isExiting = false

    private var submitRetry: () -> Unit = {}

    private val history = ArrayDeque<String>()

    private fun resubmit() {
        // isSubmitting is set synchronously before the launch, so a second call made before
        // submit() runs returns here.
        if (isExiting || state.value.isSubmitting) return
        updateState {
            it.copy(isLoading = true, isSubmitting = true)
        }
        launch {
            submit()
        }
    }

    private fun retrySubmit() {
        if (isExiting) return
        // A retry counts only while the dialog is visible, so a stale tap cannot start another
        // submit.
        if (!state.value.isSubmitErrorDialogVisible) return
        analytics.submitErrorDialogRetryClicked()
        hideSubmitErrorDialog()
        submitRetry()
    }

    private fun dismissSubmitErrorDialog() {
        // Dismissal is logged only for a visible dialog. Hiding it again has no effect.
        if (state.value.isSubmitErrorDialogVisible) {
            analytics.submitErrorDialogDismissed()
        }
        hideSubmitErrorDialog()
    }

    private fun showSubmitErrorDialog(errorType: String, onRetry: () -> Unit) {
        if (isExiting) return
        // Only the latest retry action is kept, and retrySubmit runs it.
        submitRetry = onRetry
        updateState {
            it.copy(isSubmitErrorDialogVisible = true)
        }
        analytics.submitErrorDialogOpened(errorType)
    }

    private fun hideSubmitErrorDialog() {
        updateState {
            it.copy(isSubmitErrorDialogVisible = false)
        }
    }

    private fun goBack(source: IcqBackSource, fromRetry: Boolean = false) {
        val current = state.value.question
        // With no question loaded, exit at once without a dialog. The click is not logged again
        // while already exiting.
        if (current == null) {
            if (!isExiting) {
                analytics.exitClicked(source.toExitSource())
            }
            exitSurvey()
            return
        }
        if (isBusyOrBlocked()) return
        val step = state.value.backStep
        // If there is no previous question, going back means leaving the survey, which asks for
        // confirmation first.
        if (step !is BackStep.Question) {
            requestExit(source.toExitSource())
            return
        }
        // A retry from the autosave dialog re-enters here, so the back click is not logged twice.
        if (!fromRetry) {
            analytics.backClicked(source)
        }
        updateState {
            it.copy(isLoading = true)
        }
        launch {
            val autosaveError = autosave(current, IcqAutosaveTrigger.BACK)
            if (autosaveError != null) {
                updateState {
                    it.copy(isLoading = false)
                }
                showAutosaveErrorDialog(
                    autosaveError.analyticsErrorType(),
                    IcqAutosaveTrigger.BACK,
                ) {
                    // This re-runs every guard above, so a retry after the state has changed may
                    // exit or do nothing.
                    goBack(source = source, fromRetry = true)
                }
                return@launch
            }
            loadQuestion(
                questionId = step.questionId,
                direction = IcqNavigationDirection.BACKWARD,
                leaveReason = IcqQuestionLeaveReason.BACK,
                commitHistory = {
                    if (history.lastOrNull() == current.id) {
                        history.removeLast()
                    }
                    pushHistory(step.questionId)
                },
            )
        }
    }

    private fun IcqBackSource.toExitSource(): IcqExitSource =
        when (this) {
            IcqBackSource.FOOTER -> IcqExitSource.TOOLBAR
            IcqBackSource.SYSTEM -> IcqExitSource.SYSTEM
        }

    private fun requestExit(source: IcqExitSource) {
        if (isExiting) return
        if (state.value.question == null) {
            analytics.exitClicked(source)
            exitSurvey()
            return
        }
        // This avoids reopening the dialog and logging the exit twice.
        if (state.value.isExitDialogVisible) return
        analytics.exitClicked(source)
        updateState {
            it.copy(isExitDialogVisible = true)
        }
        analytics.exitDialogOpened()
    }

    private fun hideExitDialog() {
        updateState {
            it.copy(isExitDialogVisible = false)
        }
    }

    private fun dismissExitDialog(source: IcqDismissSource) {
        if (state.value.isExitDialogVisible) {
            analytics.exitDialogDismissed(source)
        }
        hideExitDialog()
    }

    private fun exitSurvey() {
        if (isExiting) return
        // This is set before anything else so that repeated exit calls, retries and new dialogs
        // (showSubmitErrorDialog, requestExit) are ignored from here on.
        isExiting = true
        hideDialog()
        hideExitDialog()
        hideSubmitErrorDialog()
        analytics.screenLeftBy(IcqQuestionCloseReason.EXIT)
        val current = state.value.question
        if (current == null) {
            route(IcqQuestionComponent.Route.Exit)
            return
        }
        analytics.questionHidden(IcqQuestionLeaveReason.EXIT, current.body)
        launch {
            // Best-effort exit request: the screen closes even if it fails or times out.
            runCatching {
                // A timeout also throws a CancellationException, but the coroutine is still active
                // then, so the check below passes and routing continues. Only real cancellation
                // skips the route.
                withTimeout(1000L) {
                    exitSurveyRequest(current)
                }
            }.onFailure {
                Logger.e("", it)
                // Stop here if this coroutine itself was cancelled.
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }
            route(IcqQuestionComponent.Route.Exit)
        }
    }

    private companion object
}
